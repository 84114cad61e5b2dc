package unnamed;

/** Holds the panel whose input dialog an NPC choice is read from. */
public final class ScreenHolder {
    public ImageContainer panel;
}
