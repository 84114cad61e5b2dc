package unnamed;

/** A resource that is held until finalize releases it. */
public final class NativeHandle {
    public boolean released;

    @Override
    public void finalize() {
        released = true;
    }
}
