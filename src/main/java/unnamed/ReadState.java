package unnamed;

/** Whether the server has answered the client's view settings. */
public final class ReadState {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
