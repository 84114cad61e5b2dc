package unnamed;

import java.util.HashMap;

/**
 * The character jobs by their job code. A mounted job names the job it is the mount of, and
 * getAlternate moves between the two. The game-master look has no job code of its own in the
 * project, so it shows with the novice code.
 */
public enum Difficulty {
    // The jobs that the app names, with codes of the app's own (shared with the stand-in server).
    NOVICE(0), KNIGHT(1), KNIGHT2(2, KNIGHT), CRUSADER(3), CRUSADER2(4, CRUSADER), WEDDING(5),
    XMAS(6), SUMMER(7), LORD_KNIGHT(8), LORD_KNIGHT2(9, LORD_KNIGHT), PALADIN(10),
    PALADIN2(11, PALADIN), BABY_KNIGHT(12), BABY_KNIGHT2(13, BABY_KNIGHT), BABY_CRUSADER(14),
    BABY_CRUSADER2(15, BABY_CRUSADER), RUNE_KNIGHT(16), RUNE_KNIGHT_T(17), ROYAL_GUARD(18),
    ROYAL_GUARD_T(19), RANGER(20), RANGER_T(21), MECHANIC(22), MECHANIC_T(23),
    RUNE_KNIGHT2(24, RUNE_KNIGHT), RUNE_KNIGHT_T2(25, RUNE_KNIGHT_T), ROYAL_GUARD2(26, ROYAL_GUARD),
    ROYAL_GUARD_T2(27, ROYAL_GUARD_T), RANGER2(28, RANGER), RANGER_T2(29, RANGER_T),
    MECHANIC2(30, MECHANIC), MECHANIC_T2(31, MECHANIC_T), BABY_RUNE(32), BABY_GUARD(33),
    BABY_RANGER(34), BABY_MECHANIC(35), BABY_RUNE2(36, BABY_RUNE), BABY_GUARD2(37, BABY_GUARD),
    BABY_RANGER2(38, BABY_RANGER), BABY_MECHANIC2(39, BABY_MECHANIC), SUMMONER(40),
    // and one job for each job line that MonsterData names
    SWORDMAN(41), MAGE(42), ARCHER(43), MERCHANT(44), THIEF(45), NINJA(46), GUNSLINGER(47),
    WIZARD(48), SAGE(49), HUNTER(50), BARD(51), DANCER(52), PRIEST(53), MONK(54), BLACKSMITH(55),
    ALCHEMIST(56), ASSASSIN(57), SOUL_LINKER(58), SUPER_NOVICE(59),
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
