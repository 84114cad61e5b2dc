package unnamed;

/** Graphics settings. */
public final class GraphicsOptions {

    /** Compact graphics: map textures at full scale (1) instead of half (2). */
    public static boolean compact;

    private GraphicsOptions() {
    }
}
