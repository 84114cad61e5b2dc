package unnamed;

/** String building on a caller's builder. */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * Appends first then second to the builder and returns its whole content, so text the builder
     * already held comes first.
     */
    public static String build(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
