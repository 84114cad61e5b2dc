package unnamed;

/** The ordinal of an int-coded enum constant, as ArrayPool gives it. */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    /** The constant's value minus one. */
    public static int ordinalOf(int value) {
        return ArrayPool.kindOf(value);
    }
}
