package unnamed;

import java.util.HashMap;

/**
 * The sprites and map pixel data that are loaded, by file name; CacheSyncTask reloads the ones
 * still in use. Lock each map while using it.
 */
public final class ResourceRegistry {
    public static final HashMap<String, FrameSpec> entries = new HashMap<>();
    public static final HashMap<String, PixelData> pixels = new HashMap<>();

    private ResourceRegistry() {
    }
}
