package unnamed;

import java.util.HashMap;

/**
 * The look data of a job: the job line it belongs to (getType, compared with the line constants
 * below), whether it is a baby job (mini sprites, baby falcon and wolf), whether it is the mounted
 * form of a job, and its monster flags. The line constants are MonsterData of their own, with no
 * job.
 */
public final class MonsterData {
    public static final MonsterData NOVICE = new MonsterData(null), SWORDMAN = new MonsterData(null),
            MAGE = new MonsterData(null), ARCHER = new MonsterData(null), MERCHANT = new MonsterData(null),
            THIEF = new MonsterData(null), NINJA = new MonsterData(null), GUNSLINGER = new MonsterData(null),
            WIZARD = new MonsterData(null), SAGE = new MonsterData(null), HUNTER = new MonsterData(null),
            BARDDANCER = new MonsterData(null), PRIEST = new MonsterData(null), MONK = new MonsterData(null),
            BLACKSMITH = new MonsterData(null), ALCHEMIST = new MonsterData(null),
            ASSASSIN = new MonsterData(null), SOUL_LINKER = new MonsterData(null),
            SUPER_NOVICE = new MonsterData(null);

    private static final HashMap<Difficulty, MonsterData> BY_JOB = new HashMap<>();

    /** The job, or null for a line constant. */
    public final Difficulty job;
    public int mobFlags;
    /** The data that follows this one; none is linked yet. */
    public MonsterData next;

    private MonsterData(Difficulty job) {
        this.job = job;
    }

    /** The data of this job, made on first use. */
    public static synchronized MonsterData of(Difficulty job) {
        MonsterData data = BY_JOB.get(job);
        if (data == null) {
            data = new MonsterData(job);
            BY_JOB.put(job, data);
        }
        return data;
    }

    /** The job line: the line constant whose name the job's name holds, SUPER_NOVICE for super novices. */
    public MonsterData getType() {
        if (job == null) {
            return this;
        }
        String name = job.name();
        if (name.startsWith("SUPER_")) {
            return SUPER_NOVICE;
        }
        if (name.contains("BARD") || name.contains("DANCER")) {
            return BARDDANCER;
        }
        name = name.replace("BABY_", "").replace("_HIGH", "");
        switch (name) {
            case "NOVICE": return NOVICE;
            case "SWORDMAN": return SWORDMAN;
            case "MAGE": return MAGE;
            case "ARCHER": return ARCHER;
            case "MERCHANT": return MERCHANT;
            case "THIEF": return THIEF;
            case "NINJA": return NINJA;
            case "GUNSLINGER": return GUNSLINGER;
            case "WIZARD": return WIZARD;
            case "SAGE": return SAGE;
            case "HUNTER": return HUNTER;
            case "PRIEST": return PRIEST;
            case "MONK": return MONK;
            case "BLACKSMITH": return BLACKSMITH;
            case "ALCHEMIST": return ALCHEMIST;
            case "ASSASSIN": return ASSASSIN;
            case "SOUL_LINKER": return SOUL_LINKER;
            default: return null;
        }
    }

    /** A baby job, drawn with the mini sprites. */
    public boolean isMini() {
        return job != null && job.name().contains("BABY");
    }

    /** A baby job, whose falcon and wolf have a baby sprite. */
    public boolean hasBaby() {
        return isMini();
    }

    /** No job in the project shows its falcon as an owl. */
    public boolean isOwl() {
        return false;
    }

    /** The mounted form of a job. */
    public boolean isAlt() {
        return job != null && job.base != null;
    }

    public MonsterData getNext() {
        return next;
    }

    /** The job of this data; the variant picks none, each data has one job. */
    public Difficulty getChild(int variant) {
        return job;
    }
}
