package unnamed;

/**
 * Per-map lookups that the unit views ask for. No terrain data is held yet, so every cell reads
 * as plain terrain 0.
 */
public class MapHelper {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    public int getTerrain(int x, int y) {
        return 0;
    }
}
