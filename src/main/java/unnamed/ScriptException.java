/*
 * Unchecked exception holding a boolean flag beside a message or cause; constructors without a
 * flag argument leave it false.
 */
package unnamed;

public final class ScriptException extends RuntimeException {
    public boolean flag;

    /**
     * The message constructor sets flag false first; it is then overwritten with f.
     */
    public ScriptException(String s, boolean f) {
        this(s);
        flag = f;
    }

    public ScriptException(Throwable ex) {
        super(ex);
    }

    public ScriptException(Throwable ex, boolean f) {
        super(ex);
        flag = f;
    }

    public ScriptException(Throwable ex, String message, boolean f) {
        super(message);
        // The cause is attached only when one is given.
        if (ex != null) {
            initCause(ex);
        }

        flag = f;
    }

    public ScriptException(String s) {
        this(null, s, false);
    }
}
