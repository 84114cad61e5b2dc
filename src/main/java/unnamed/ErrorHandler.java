package unnamed;

/** Counts the errors handed to it. */
public final class ErrorHandler {
    public int errors;

    public void handle() {
        errors++;
    }
}
