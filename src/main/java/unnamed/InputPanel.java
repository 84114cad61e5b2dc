package unnamed;

/**
 * An input panel that can be locked against typing.
 */
public final class InputPanel {
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
