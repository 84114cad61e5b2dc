package unnamed;

/** The value that packet 223 sets for the player, shown by the extra panel. */
public final class ExtraStatus {
    public int value;
}
