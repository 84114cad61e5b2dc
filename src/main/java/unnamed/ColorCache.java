package unnamed;

import java.util.HashMap;

/**
 * Colours kept by key; invalidate drops them all.
 */
public final class ColorCache {
    public final HashMap<String, Integer> colors = new HashMap<>();

    public void invalidate() {
        colors.clear();
    }
}
