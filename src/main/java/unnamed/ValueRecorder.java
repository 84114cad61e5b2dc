package unnamed;

/** Keeps the last value recorded. */
public class ValueRecorder {
    public long value;

    public void record(long value) {
        this.value = value;
    }

    public void reset() {
        value = 0;
    }
}
