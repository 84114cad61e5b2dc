package unnamed;

/** A Lua data file of the client that could not be used: the file, and what was wrong with it. */
public final class ScriptException2 extends RuntimeException {
    public final String path;

    public ScriptException2(String path, String message) {
        super(path + ": " + message);
        this.path = path;
    }
}
