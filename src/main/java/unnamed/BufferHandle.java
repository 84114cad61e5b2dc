package unnamed;

/** A handle that is held until it is released. */
public final class BufferHandle {
    public boolean released;

    public void release() {
        released = true;
    }
}
