package unnamed;

/** A helper step with a time limit; it has no action of its own to perform. */
public class ActionHelper {

    private long time;
    private long timeout;
    private float alpha = 1f;

    public void perform() {
    }

    public void call(long time) {
        this.time = time;
    }

    public void fail(long time) {
        this.time = time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
