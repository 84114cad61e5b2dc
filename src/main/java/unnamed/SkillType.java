package unnamed;

/**
 * The kinds of ground skill units (walls, portals, zones, traps), in the order the handlers'
 * switches count them. DUMMY_SKILL and HIDDEN_TRAP show nothing of their own. HT_TRAPBOOM is a
 * trap that has gone off.
 */
public enum SkillType {
    MG_SAFETYWALL, MG_FIREWALL, AL_WARP, AL_WARP_READY, PR_BENEDICTIO, AL_SANCTUARY, PR_MAGNUS,
    AL_PNEUMA, DUMMY_SKILL, WZ_FIREPILLAR, WZ_FIREPILLAR_BOMB, HIDDEN_TRAP, WZ_ICEWALL,
    WZ_QUAGMIRE, HT_BLASTMINE, HT_SKIDTRAP, HT_ANKLESNARE, AS_VENOMDUST, HT_LANDMINE,
    HT_SHOCKWAVE, HT_SANDMAN, HT_FLASHER, HT_FREEZINGTRAP, HT_CLAYMORETRAP, HT_TALKIEBOX,
    HT_TRAPBOOM
}
