package unnamed;

/**
 * Receives the offset command packet (a short command and a base); the files give it no handler
 * and nothing shows what it changes, so it is taken and dropped.
 */
public final class CommandExecutor {

    private CommandExecutor() {
    }

    public static void execute(int command, int base, int flags) {
    }
}
