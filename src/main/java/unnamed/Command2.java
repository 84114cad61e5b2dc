package unnamed;

/**
 * A command with a state, a code and a schedule time. It sends nothing by itself: the calls that
 * name sending or running only record their value.
 */
public class Command2 {

    private int state;
    private int code;
    private long time;
    private long duration;
    private boolean failed;

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void applyCode(int code) {
        this.code = code;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void schedule(long time) {
        this.time = time;
    }

    public void advance(long delta) {
        this.time += delta;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Clears the duration; the command runs at its time. */
    public void setDelay() {
        this.duration = 0;
    }

    public void record(long value) {
        this.time = value;
    }

    public void log(long value) {
        this.time = value;
    }

    public void sendInt(int value) {
        this.code = value;
    }

    public void sendLong(int value) {
        this.code = value;
    }

    public void fail() {
        failed = true;
    }

    public void fail(int code) {
        this.code = code;
        failed = true;
    }

    /** Starts over: state, code, time and failure are cleared. */
    public void clear() {
        state = 0;
        code = 0;
        time = 0;
        duration = 0;
        failed = false;
    }

    public void dispose() {
        clear();
    }

    public void execute() {
    }

    public void execute(long time) {
        this.time = time;
    }

    public void refresh() {
    }

    public void flush() {
    }

    /** A fresh command has nothing to wait for, so this returns at once. */
    public final void wait(int ticks) {
    }
}
