package unnamed;

/**
 * Mutable holder for two strings; neither field is checked for null.
 */
public final class StringPair {

    /** First string field. */
    public String first;

    /** Second string field. */
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
