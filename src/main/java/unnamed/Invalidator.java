package unnamed;

/** Whether what it stands for is still valid. */
public final class Invalidator {
    public boolean valid = true;

    public void invalidate() {
        valid = false;
    }
}
