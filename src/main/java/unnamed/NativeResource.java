package unnamed;

/**
 * A resource of the native side; it holds no native memory, so finalizing it frees nothing.
 */
public final class NativeResource {
    @Override
    public void finalize() {
    }
}
