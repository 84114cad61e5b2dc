package unnamed;

/**
 * A data file that could not be parsed: the cause and which file kind (1 the metal process item
 * list).
 */
public final class ParseError extends Exception {
    public final int kind;

    public ParseError(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
