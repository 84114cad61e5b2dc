package unnamed;

import java.util.HashMap;

/**
 * The character jobs by their job code. A mounted job names the job it is the mount of, and
 * getAlternate moves between the two. The game-master look has no job code of its own in the
 * project, so it shows with the novice code.
 */
public enum Difficulty {
    NOVICE(0), SWORDMAN(1), MAGE(2), ARCHER(3), ACOLYTE(4), MERCHANT(5), THIEF(6), KNIGHT(7),
    PRIEST(8), WIZARD(9), BLACKSMITH(10), HUNTER(11), ASSASSIN(12), KNIGHT2(13, KNIGHT),
    CRUSADER(14), MONK(15), SAGE(16), ROGUE(17), ALCHEMIST(18), BARD(19), DANCER(20),
    CRUSADER2(21, CRUSADER), WEDDING(22), SUPER_NOVICE(23), GUNSLINGER(24), NINJA(25), XMAS(26),
    SUMMER(27), HANBOK(28), OKTOBERFEST(29), SUMMER2(30), NOVICE_HIGH(4001), SWORDMAN_HIGH(4002),
    MAGE_HIGH(4003), ARCHER_HIGH(4004), ACOLYTE_HIGH(4005), MERCHANT_HIGH(4006), THIEF_HIGH(4007),
    LORD_KNIGHT(4008), HIGH_PRIEST(4009), HIGH_WIZARD(4010), WHITESMITH(4011), SNIPER(4012),
    ASSASSIN_CROSS(4013), LORD_KNIGHT2(4014, LORD_KNIGHT), PALADIN(4015), CHAMPION(4016),
    PROFESSOR(4017), STALKER(4018), CREATOR(4019), CLOWN(4020), GYPSY(4021),
    PALADIN2(4022, PALADIN), BABY(4023), BABY_SWORDMAN(4024), BABY_MAGE(4025), BABY_ARCHER(4026),
    BABY_ACOLYTE(4027), BABY_MERCHANT(4028), BABY_THIEF(4029), BABY_KNIGHT(4030),
    BABY_PRIEST(4031), BABY_WIZARD(4032), BABY_BLACKSMITH(4033), BABY_HUNTER(4034),
    BABY_ASSASSIN(4035), BABY_KNIGHT2(4036, BABY_KNIGHT), BABY_CRUSADER(4037), BABY_MONK(4038),
    BABY_SAGE(4039), BABY_ROGUE(4040), BABY_ALCHEMIST(4041), BABY_BARD(4042), BABY_DANCER(4043),
    BABY_CRUSADER2(4044, BABY_CRUSADER), SUPER_BABY(4045), TAEKWON(4046), STAR_GLADIATOR(4047),
    STAR_GLADIATOR2(4048, STAR_GLADIATOR), SOUL_LINKER(4049), RUNE_KNIGHT(4054), WARLOCK(4055),
    RANGER(4056), ARCH_BISHOP(4057), MECHANIC(4058), GUILLOTINE_CROSS(4059), RUNE_KNIGHT_T(4060),
    WARLOCK_T(4061), RANGER_T(4062), ARCH_BISHOP_T(4063), MECHANIC_T(4064),
    GUILLOTINE_CROSS_T(4065), ROYAL_GUARD(4066), SORCERER(4067), MINSTREL(4068), WANDERER(4069),
    SURA(4070), GENETIC(4071), SHADOW_CHASER(4072), ROYAL_GUARD_T(4073), SORCERER_T(4074),
    MINSTREL_T(4075), WANDERER_T(4076), SURA_T(4077), GENETIC_T(4078), SHADOW_CHASER_T(4079),
    RUNE_KNIGHT2(4080, RUNE_KNIGHT), RUNE_KNIGHT_T2(4081, RUNE_KNIGHT_T),
    ROYAL_GUARD2(4082, ROYAL_GUARD), ROYAL_GUARD_T2(4083, ROYAL_GUARD_T), RANGER2(4084, RANGER),
    RANGER_T2(4085, RANGER_T), MECHANIC2(4086, MECHANIC), MECHANIC_T2(4087, MECHANIC_T),
    BABY_RUNE(4096), BABY_WARLOCK(4097), BABY_RANGER(4098), BABY_BISHOP(4099), BABY_MECHANIC(4100),
    BABY_CROSS(4101), BABY_GUARD(4102), BABY_SORCERER(4103), BABY_MINSTREL(4104),
    BABY_WANDERER(4105), BABY_SURA(4106), BABY_GENETIC(4107), BABY_CHASER(4108),
    BABY_RUNE2(4109, BABY_RUNE), BABY_GUARD2(4110, BABY_GUARD), BABY_RANGER2(4111, BABY_RANGER),
    BABY_MECHANIC2(4112, BABY_MECHANIC), SUPER_NOVICE_E(4190), SUPER_BABY_E(4191), KAGEROU(4211),
    OBORO(4212), REBELLION(4215), SUMMONER(4218),
    GAMEMASTER(0);

    public final int code;
    public final int id;
    public final int value;
    /** For a mounted job, the job it is mounted from; otherwise null. */
    public final Difficulty base;

    private static final HashMap<Integer, Difficulty> BY_CODE = new HashMap<>();

    static {
        for (Difficulty job : values()) {
            BY_CODE.putIfAbsent(job.code, job);
        }
    }

    Difficulty(int code) {
        this(code, null);
    }

    Difficulty(int code, Difficulty base) {
        this.code = code;
        this.id = code;
        this.value = code;
        this.base = base;
    }

    /** The job with this code, or null when there is none. */
    public static Difficulty fromCode(int code) {
        return BY_CODE.get(code);
    }

    public static Difficulty fromId(int id) {
        return fromCode(id);
    }

    public static Difficulty forId(int id) {
        return fromCode(id);
    }

    public static Difficulty fromValue(int value) {
        return fromCode(value);
    }

    public static Difficulty of(int id) {
        return fromCode(id);
    }

    /**
     * The mounted form of this job when mounted is true, the unmounted form otherwise; this job
     * when it already is that form, null when the job has no mount.
     */
    public Difficulty getAlternate(boolean mounted) {
        if (!mounted) {
            return base != null ? base : this;
        }
        if (base != null) {
            return this;
        }
        for (Difficulty job : values()) {
            if (job.base == this) {
                return job;
            }
        }
        return null;
    }

    /** The job's look data. */
    public MonsterData getMonster() {
        return MonsterData.of(this);
    }

    public MonsterData getData() {
        return getMonster();
    }
}
