package unnamed;

/** Facings are coded 1 to 8 (see ArrayPool); this gives their ordinal. */
public final class DirectionUtils {

    private DirectionUtils() {
    }

    /** 1 gives 0 and 8 gives 7. */
    public static int wrap(int direction) {
        return ArrayPool.kindOf(direction);
    }
}
