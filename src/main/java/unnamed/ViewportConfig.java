package unnamed;

/**
 * The client's answer to the server's view request (packet -28635): the screen's width and height
 * in pixels, its density and the window scale. It goes out under the request's own id.
 */
public final class ViewportConfig extends AbstractShortHolder {
    public ViewportConfig(int width, int height, float density, float windowScale) {
        value = -28635;
        buffer.putInt(width);
        buffer.putInt(height);
        buffer.putFloat(density);
        buffer.putFloat(windowScale);
    }
}
