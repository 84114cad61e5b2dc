package unnamed;

/**
 * The state behind the game menu's restart and back buttons: prepare and refresh before the menu
 * moves on, dismiss before the restart is sent. It keeps only whether it is open.
 */
public final class ClickSource {
    public boolean open;

    public final void prepare() {
        this.open = false;
    }

    public final void refresh() {
        this.open = true;
    }

    public final void dismiss() {
        this.open = false;
    }
}
