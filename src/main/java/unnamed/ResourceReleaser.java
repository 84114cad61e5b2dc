package unnamed;

/**
 * Counts the resources it was asked to release.
 */
public final class ResourceReleaser {
    public int released;

    public void release() {
        released++;
    }
}
