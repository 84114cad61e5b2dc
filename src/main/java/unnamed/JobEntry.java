package unnamed;

/** A job and its mounted form, and the state-flag bits that show the mounted one. */
public final class JobEntry {
    public final int mask;
    public final Difficulty baseJob;
    public final Difficulty promoted;

    public JobEntry(int mask, Difficulty baseJob, Difficulty promoted) {
        this.mask = mask;
        this.baseJob = baseJob;
        this.promoted = promoted;
    }
}
