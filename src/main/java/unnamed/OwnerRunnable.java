/*
 * Keeps the ByteBufferUtils it was built with and, when run, reads that object's state through an
 * OwnerView cast.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final ByteBufferUtils owner;

    public OwnerRunnable(ByteBufferUtils owner, int ignored) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        OwnerState state = ((OwnerView) owner).state;
    }
}
