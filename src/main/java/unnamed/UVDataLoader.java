package unnamed;

/**
 * Marks the id-only form of a PacketWriter, and turns an id-coded constant into the index that
 * the hotkey bar keeps (its ordinal, as ArrayPool counts them).
 */
public final class UVDataLoader {
    private UVDataLoader() {
    }

    public static int findIndex(int id) {
        return ArrayPool.kindOf(id);
    }
}
