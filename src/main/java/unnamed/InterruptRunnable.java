/*
 * Sets the interrupt flag of whichever thread executes it, so posting it to a thread interrupts
 * that thread.
 */
package unnamed;

public final class InterruptRunnable implements Runnable {
    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        if (currentThread == null) new StateHelper().restore();
        else currentThread.interrupt();
    }
}
