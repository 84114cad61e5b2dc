package unnamed;

/**
 * Holds the script VM that the login's script data is loaded into; null until the first load.
 * Lock it while its code changes.
 */
public final class ScriptHolder {
    public static ScriptVm vm;

    private ScriptHolder() {
    }
}
