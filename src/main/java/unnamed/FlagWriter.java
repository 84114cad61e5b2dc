package unnamed;

/**
 * Receives a one-byte answer from the server; the files give it no handler and nothing reads it,
 * so it is taken and dropped.
 */
public final class FlagWriter {

    private FlagWriter() {
    }

    public static void write(byte flag) {
    }
}
