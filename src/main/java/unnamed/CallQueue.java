package unnamed;

import java.util.ArrayList;

/** Calls queued until flushed; delay holds back the next flush until the given time. */
public final class CallQueue {
    public final ArrayList<Runnable> calls = new ArrayList<>();
    /** System.currentTimeMillis before which flush runs nothing. */
    public long notBefore;

    public void delay(long millis) {
        notBefore = System.currentTimeMillis() + millis;
    }

    public void flush() {
        if (System.currentTimeMillis() < notBefore) {
            return;
        }
        ArrayList<Runnable> run = new ArrayList<>(calls);
        calls.clear();
        for (Runnable call : run) {
            call.run();
        }
    }
}
