package unnamed;

/**
 * The code keeps enum constants as 1-based ints (0 stands for no constant); switches test the
 * constant's 0-based ordinal.
 */
public final class Ordinals {
    private Ordinals() {
    }

    /** Returns the ordinal of the 1-based constant; 0 throws, as a null enum would. */
    public static int of(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
