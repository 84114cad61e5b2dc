package unnamed;

/** The create-character preview's facings under the name its page reads them by. */
public final class ColorTable {

    private ColorTable() {
    }

    /** The eight facings, as GameConstants.getTable() gives them. */
    public static int[] getColorTable() {
        return GameConstants.getTable();
    }
}
