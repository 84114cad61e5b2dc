package unnamed;

public final class Constants extends ResourcesBase {
    /**
     * Zero value named UNSET.
     */
    public static final int UNSET = 0;
}
