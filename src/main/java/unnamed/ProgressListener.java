package unnamed;

/** Told how far a long read has come: current of total bytes, and that as a percentage. */
public abstract class ProgressListener {
    public abstract void onProgress(long current, long total, int percent);

    /** Works out the percentage, 0 while the total is unknown. */
    public void onProgress(long current, long total) {
        onProgress(current, total, total > 0 ? (int) (current * 100 / total) : 0);
    }
}
