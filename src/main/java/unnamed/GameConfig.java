package unnamed;

/** Build-time switches. */
public final class GameConfig {

    /** Post the server's templated chat notices. */
    public static final boolean ENABLE_CHAT_MESSAGES = true;

    private GameConfig() {
    }
}
