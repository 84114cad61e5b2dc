package unnamed;

/** Holds the monitor that a thread waits on until a dialog is answered. */
public final class LockHolder {
    public final Object lock = new Object();
}
