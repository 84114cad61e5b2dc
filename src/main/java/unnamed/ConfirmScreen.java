package unnamed;

/**
 * The mercenary's status panel (statusmercenary): shown again after the mercenary's stats change,
 * cleared while its hotkey is refilled. It keeps only whether it is showing.
 */
public final class ConfirmScreen {
    public boolean shown;

    public final void show() {
        this.shown = true;
    }

    public final void clear() {
        this.shown = false;
    }
}
