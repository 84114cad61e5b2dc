package unnamed;

/** Notes the code of a missing buffer; -1 for one missing without a code. */
public final class BufferFallback {
    public int code;

    public void report(int code) {
        this.code = code;
    }

    public void onMissing() {
        report(-1);
    }
}
