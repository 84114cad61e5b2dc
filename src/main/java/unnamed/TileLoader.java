package unnamed;

/** Loads the map's tiles; reset drops what was loaded, and it keeps nothing of its own. */
public final class TileLoader {
    public void reset() {
    }
}
