/*
 * Holds, per skill id, the visual and sound settings a skill uses when it is cast and when it
 * hits. These are the effects for the skill itself, for casting, for the first and second hit and
 * for a pillar, plus a sound file name, a motion mode, an X and Y range, and an ordered chain of
 * Link entries. The static initializer fills a fixed table once, when the class is first
 * initialized. Each entry starts from the constructor's defaults or from
 * GameConstants.createSkillInfo(), then overrides only the fields that differ. Several ids can
 * point at one shared instance, and ids never assigned stay null, so lookups must check for null.
 */
package unnamed;

/**
 * Instances are plain mutable records; beginSpell and addLink return this so setup calls can be
 * chained.
 */
public final class SkillInfo {
  // Indexed by skill id.
  public static final SkillInfo[] SKILLS = new SkillInfo[13000];
  /**
   * Main effect of the skill; the constructor defaults it to BASH, and many table entries set it
   * to null to clear that default.
   */
  public EffectType effect;
  /**
   * Sound file name; the table here assigns it only for id 16, and the constructor never sets it,
   * so constructed instances start with null.
   */
  public String soundFile;
  /**
   * First hit effect on a target; the constructor leaves it null, so an entry built with new
   * SkillInfo() carries one only if it assigns it.
   */
  public EffectType hitEffect;
  /** The motion the caster plays when the skill goes off. */
  public int mode;

  /**
   * Switches the cast effect to BEGINSPELL and clears effect, then returns this so more setup
   * calls can follow.
   */
  public final SkillInfo beginSpell() {
    this.castEffect = EffectType.BEGINSPELL;
    // The two writes touch different fields, so their order does not matter; afterwards only
    // castEffect is set of the pair.
    this.effect = null;
    return this;
  }

  /**
   * X and Y range; the constructor defaults them to 16 and 17, and entries override one or both,
   * for example id 151 uses 4 by 1.
   */
  public int rangeX;
  public int rangeY;
  /**
   * Ordered Link chain, null until the first addLink call; addLink replaces this array rather than
   * editing it in place, so readers must handle null.
   */
  public Link[] links;
  /**
   * Pillar effect; the table here sets it only for id 80.
   */
  public EffectType pillarEffect;
  /**
   * Effect used while casting; the constructor copies effect into it, so both start as BASH.
   */
  public EffectType castEffect;

  static {
    // SKILLS is declared above this block, and Java runs static initializers in textual order, so
    // the array already exists when these stores run. skill and link are scratch variables: each
    // block reassigns them before storing.
    SkillInfo skill;
    Link link;

    skill = new SkillInfo();
    // Entries built with the constructor start with effect and castEffect at BASH, so blocks like
    // this one null both to drop those defaults.
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 6;
    skill.rangeX = 6;
    skill.addLink(new Link(EffectType.SPRINKLESAND, 1));
    SKILLS[149] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 6;
    skill.rangeX = 6;
    skill.addLink(new Link(EffectType.THROWITEM3));
    SKILLS[152] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeX = 4;
    skill.rangeY = 1;
    // No addLink call here, so links stays null for id 151.
    SKILLS[151] = skill;

    skill = new SkillInfo();
    // Only effect is cleared, so castEffect keeps the constructor's BASH for id 153.
    skill.effect = null;
    skill.addLink(new Link(EffectType.CARTREVOLUTION, 1));
    SKILLS[153] = skill;

    skill = new SkillInfo();
    skill.effect = EffectType.LOUD;
    SKILLS[155] = skill;

    // These entries start from GameConstants.createSkillInfo() instead of the constructor, and
    // only the fields assigned below are changed.
    skill = GameConstants.createSkillInfo();
    skill.rangeY = 12;
    skill.hitEffect = EffectType.HOLYHIT;
    SKILLS[156] = skill;

    skill = GameConstants.createSkillInfo();
    skill.rangeY = 12;
    skill.effect = EffectType.ENERGYCOAT;
    SKILLS[157] = skill;

    skill = new SkillInfo();
    skill.rangeY = 12;
    skill.rangeX = 12;
    skill.hitEffect = EffectType.HIT2;
    SKILLS[5] = skill;
    // Ids 5 and 46 share this one instance, so a later change made through either id shows up
    // under both.
    SKILLS[46] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 12;
    skill.rangeX = 12;
    // Replaces the constructor's default second hit effect, HIT1, with FIREHIT.
    skill.secondHitEffect = EffectType.FIREHIT;
    skill.addLink(new Link(EffectType.MAGNUMBREAK));
    SKILLS[7] = skill;

    skill = new SkillInfo();
    skill.effect = EffectType.FIRSTAID;
    SKILLS[142] = skill;

    skill = new SkillInfo();
    skill.addLink(new Link(EffectType.PROVOKE, 1));
    SKILLS[6] = skill;

    skill = new SkillInfo();
    skill.effect = EffectType.ENDURE;
    SKILLS[8] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = EffectType.FIREHIT;
    // Cleared explicitly, so this entry has no second hit effect whatever createSkillInfo set.
    skill.secondHitEffect = null;
    SKILLS[18] = skill;

    skill = GameConstants.createSkillInfo();
    SKILLS[27] = skill;
    SKILLS[12] = skill;
    // Ids 27, 12 and 11 all share one instance left exactly as createSkillInfo returned it.
    SKILLS[11] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.SOULSTRIKE));
    skill.secondHitEffect = EffectType.HIT1;
    SKILLS[13] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.ICEARROW, 1));
    skill.secondHitEffect = EffectType.COLDHIT;
    SKILLS[14] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.FIREARROW, 1));
    skill.secondHitEffect = EffectType.FIREHIT;
    SKILLS[19] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.LIGHTBOLT, 1));
    skill.secondHitEffect = EffectType.WINDHIT;
    SKILLS[20] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.FROSTDIVER));
    skill.hitEffect = EffectType.FROSTDIVER2;
    skill.secondHitEffect = EffectType.COLDHIT;
    SKILLS[15] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.STONECURSE, 1));
    // Only entry in the table that sets a sound file.
    skill.soundFile = "_stonecurse.wav";
    SKILLS[16] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.FIREBALL));
    skill.secondHitEffect = EffectType.FIREHIT;
    SKILLS[17] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.THUNDERSTORM, 1));
    SKILLS[21] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = EffectType.HEAL3;
    skill.addLink(new Link(EffectType.EXIT, 1));
    SKILLS[28] = skill;

    skill = GameConstants.createSkillInfo();
    skill.rangeX = 17;
    skill.rangeY = 1;
    skill.addLink(new Link(EffectType.INCAGILITY, 1));
    SKILLS[29] = skill;
    // Ids 29 and 690 share this 17 by 1 instance.
    SKILLS[690] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.DECAGILITY, 1));
    SKILLS[30] = skill;

    skill = GameConstants.createSkillInfo();
    skill.effect = EffectType.AQUA;
    SKILLS[31] = skill;

    skill = GameConstants.createSkillInfo();
    skill.effect = EffectType.SIGNUM;
    SKILLS[32] = skill;

    skill = GameConstants.createSkillInfo();
    skill.effect = EffectType.ANGELUS;
    SKILLS[33] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.DECAGILITY, 1));
    // Stores a fresh instance for id 30 again with the same link; this later store is the one the
    // table keeps.
    SKILLS[30] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.BLESSING, 1));
    SKILLS[34] = skill;
    // Ids 34 and 689 share this instance.
    SKILLS[689] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.CURE, 1));
    SKILLS[35] = skill;

    skill = new SkillInfo();
    skill.rangeY = 12;
    skill.rangeX = 12;
    skill.hitEffect = EffectType.COIN;
    SKILLS[42] = skill;

    skill = new SkillInfo();
    skill.effect = EffectType.INCAGIDEX;
    skill.addLink(new Link(EffectType.CONCENTRATION));
    SKILLS[45] = skill;

    skill = new SkillInfo();
    skill.rangeY = 12;
    skill.rangeX = 12;
    skill.hitEffect = EffectType.HIT1;
    skill.addLink(new Link(EffectType.ARROW_EFFECT, 1));
    SKILLS[47] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.STEAL, 1));
    SKILLS[50] = skill;

    skill = new SkillInfo();
    skill.hitEffect = EffectType.HIT2;
    SKILLS[52] = skill;

    skill = new SkillInfo();
    skill.hitEffect = EffectType.HIT2;
    skill.addLink(new Link(EffectType.DETOXICATION, 1));
    SKILLS[53] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 12;
    skill.rangeX = 12;
    // effect was nulled just above and is now set to PIERCESELF; the later write wins, while
    // castEffect stays null.
    skill.effect = EffectType.PIERCESELF;
    skill.hitEffect = EffectType.PIERCE;
    skill.secondHitEffect = null;
    SKILLS[56] = skill;

    skill = new SkillInfo();
    skill.rangeY = 12;
    skill.rangeX = 12;
    // The chained assignment sets castEffect first and then effect, both to BRANDISH2.
    skill.effect = skill.castEffect = EffectType.BRANDISH2;
    skill.addLink(new Link(EffectType.BRANDISHSPEAR, 1));
    skill.secondHitEffect = null;
    SKILLS[57] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 12;
    skill.rangeX = 12;
    skill.effect = EffectType.SPEARSTABSELF;
    skill.hitEffect = EffectType.BOWLINGBASH;
    skill.secondHitEffect = null;
    SKILLS[58] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 6;
    skill.rangeX = 6;
    skill.effect = EffectType.SPEARBMRSELF;
    skill.addLink(new Link(EffectType.SPEARBMR));
    skill.hitEffect = EffectType.HIT4;
    skill.secondHitEffect = null;
    SKILLS[59] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.effect = EffectType.TWOHANDQUICKEN;
    SKILLS[60] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeX = 5;
    skill.rangeY = 12;
    SKILLS[61] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 12;
    skill.rangeX = 12;
    skill.effect = EffectType.BOWLINGSELF;
    skill.secondHitEffect = EffectType.BOWLINGBASH;
    SKILLS[62] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.IMPOSITIO, 1));
    SKILLS[66] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.SUFFRAGIUM, 1));
    SKILLS[67] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.ASPERSIO, 1));
    skill.hitEffect = EffectType.HOLYHIT;
    SKILLS[68] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.BENEDICTIO, 1));
    SKILLS[69] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.SANCTUARY, 2));
    SKILLS[70] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.SLOWPOISON, 1));
    SKILLS[71] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.RECOVERY, 1));
    SKILLS[72] = skill;

    skill = GameConstants.createSkillInfo();
    skill.effect = EffectType.KYRIE;
    SKILLS[73] = skill;

    skill = GameConstants.createSkillInfo();
    // Both hitEffect and effect end up as MAGNIFICAT through one chained assignment.
    skill.hitEffect = skill.effect = EffectType.MAGNIFICAT;
    SKILLS[74] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = skill.effect = EffectType.GLORIA;
    SKILLS[75] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.LEXDIVINA, 1));
    SKILLS[76] = skill;

    skill = GameConstants.createSkillInfo();
    skill.effect = EffectType.TURNUNDEAD;
    skill.hitEffect = EffectType.HOLYHIT;
    SKILLS[77] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.LEXAETERNA, 1));
    SKILLS[78] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.MAGNUS, 2));
    skill.hitEffect = EffectType.HOLYHIT;
    skill.secondHitEffect = null;
    SKILLS[79] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = EffectType.FIREHIT;
    // Only entry in the table that sets a pillar effect.
    skill.pillarEffect = EffectType.FIREPILLAR;
    SKILLS[80] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = EffectType.FIREHIT;
    skill.effect = EffectType.SIGHTRASHER;
    SKILLS[81] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.METEORSTORM, 2));
    skill.hitEffect = EffectType.HIT1;
    skill.secondHitEffect = null;
    // Overrides whatever rangeY createSkillInfo supplied, leaving rangeX as it came.
    skill.rangeY = 0;
    SKILLS[83] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.YUFITEL));
    skill.hitEffect = EffectType.YUFITELHIT;
    SKILLS[84] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.WATERBALL2));
    SKILLS[86] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.LORD, 2));
    skill.hitEffect = EffectType.WINDHIT;
    skill.secondHitEffect = null;
    SKILLS[85] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.ICEWALL, 2));
    SKILLS[87] = skill;

    skill = GameConstants.createSkillInfo();
    skill.hitEffect = EffectType.FROSTDIVER2;
    link = new Link(EffectType.FROSTDIVER2);
    // ORs one bit into the link's existing flags, so any bits the Link constructor already set are
    // kept.
    link.flags |= 0x4000;
    skill.addLink(link);
    SKILLS[88] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.STORMGUST, 2));
    skill.hitEffect = EffectType.COLDHIT;
    skill.secondHitEffect = null;
    SKILLS[89] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.EARTHSPIKE, 1));
    skill.hitEffect = EffectType.EARTHHIT;
    skill.secondHitEffect = EffectType.EARTHHIT;
    SKILLS[90] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.HEAVENSDRIVE, 2));
    skill.hitEffect = EffectType.EARTHHIT;
    skill.secondHitEffect = EffectType.EARTHHIT;
    SKILLS[91] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.hitEffect = EffectType.LOCKON;
    SKILLS[93] = skill;

    skill = GameConstants.createSkillInfo();
    skill.addLink(new Link(EffectType.REPAIRWEAPON, 1));
    SKILLS[108] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeY = 12;
    SKILLS[109] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.rangeX = 12;
    skill.addLink(new Link(EffectType.CRASHEARTH, 2));
    SKILLS[110] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.effect = EffectType.HASTEUP;
    SKILLS[111] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.PERFECTION));
    SKILLS[112] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    link = new Link(EffectType.OVERTHRUST);
    // Sets firstEffect on the link as well as passing the same effect to its constructor.
    link.firstEffect = EffectType.OVERTHRUST;
    skill.addLink(link);
    SKILLS[113] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.effect = EffectType.MAXPOWER;
    SKILLS[114] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    // Only effect is nulled here, so castEffect keeps BASH while this entry gains a link and a hit
    // effect.
    skill.addLink(new Link(EffectType.SKIDTRAP, 2));
    skill.rangeY = 4;
    skill.rangeX = 4;
    skill.hitEffect = EffectType.BOWLINGBASH;
    SKILLS[115] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.addLink(new Link(EffectType.REMOVETRAP, 1));
    skill.rangeY = 4;
    skill.rangeX = 4;
    SKILLS[124] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.rangeY = 4;
    skill.rangeX = 4;
    skill.secondHitEffect = EffectType.FLASHER;
    SKILLS[120] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.rangeY = 4;
    skill.rangeX = 4;
    SKILLS[125] = skill;
    SKILLS[123] = skill;
    SKILLS[122] = skill;
    SKILLS[121] = skill;
    SKILLS[119] = skill;
    SKILLS[118] = skill;
    SKILLS[117] = skill;
    // Eight ids, 116 to 125 except 120 and 124, share this one 4 by 4 instance with no links.
    SKILLS[116] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.hitEffect = EffectType.BLITZBEAT;
    skill.secondHitEffect = null;
    SKILLS[129] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.DETECTING, 2));
    SKILLS[130] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.SPRINGTRAP, 1));
    SKILLS[131] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.effect = EffectType.SONICBLOW;
    skill.addLink(new Link(EffectType.SONICBLOW2));
    skill.secondHitEffect = EffectType.SONICBLOWHIT;
    SKILLS[136] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.hitEffect = EffectType.GRIMTOOTHATK;
    skill.addLink(new Link(EffectType.GRIMTOOTH));
    SKILLS[137] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.ENCHANTPOISON, 1));
    SKILLS[138] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.POISONREACT, 1));
    SKILLS[139] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    skill.castEffect = null;
    skill.addLink(new Link(EffectType.VENOMDUST, 2));
    skill.hitEffect = EffectType.VENOMDUST;
    SKILLS[140] = skill;

    skill = new SkillInfo();
    skill.effect = null;
    // Unlike most constructor-built entries, castEffect is replaced with BEGINSPELL7 instead of
    // being cleared.
    skill.castEffect = EffectType.BEGINSPELL7;
    link = new Link(EffectType.SPLASHER, 1);
    link.flags |= 0x2000;
    // Links keep insertion order: SPLASHER goes to index 0 and ENCHANTPOISON to index 1, each
    // carrying a different extra flag bit.
    skill.addLink(link);
    link = new Link(EffectType.ENCHANTPOISON, 1);
    link.flags |= 0x4000;
    skill.addLink(link);
    SKILLS[141] = skill;
  }

  /**
   * Declared after the static block; instance fields belong to each object, so their position does
   * not affect the stores above.
   */
  public EffectType secondHitEffect;

  /**
   * Sets the defaults every new SkillInfo() starts with; hitEffect, pillarEffect, soundFile, links
   * and mode keep Java's null or zero.
   */
  public SkillInfo() {
    this.effect = EffectType.BASH;
    this.rangeX = 16;
    this.rangeY = 17;
    // Copied after effect is assigned so both equal BASH; swapping these two lines would leave
    // castEffect null.
    this.castEffect = this.effect;
    this.secondHitEffect = EffectType.HIT1;
  }

  // Appends a link by growing the array by one.
  public final SkillInfo addLink(final Link link) {
    // Example: with two links the new array has length 3; with links null it has length 1, the
    // loop below runs zero times, and links is never read.
    Link[] newLinks = new Link[this.links != null ? this.links.length + 1 : 1];
    int i = 0;
    // Copies indices 0 through length minus 2 in order, leaving only the last slot free.
    while (i < newLinks.length - 1) {
      newLinks[i] = links[i];
      i++;
    }
    // After the loop i equals newLinks.length minus 1, the free last slot; a null argument is
    // stored there as it is.
    newLinks[i] = link;
    // A fresh array replaces the old one, so an array reference taken earlier keeps the old
    // contents; each call copies every current link.
    this.links = newLinks;
    return this;
  }
}
