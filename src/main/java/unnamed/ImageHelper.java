package unnamed;

/** Made where an image was missing; a new helper holds no image, so there is nothing to free. */
public final class ImageHelper {
    public void release() {
    }

    public void dispose() {
    }

    public void close() {
    }
}
