package unnamed;

/**
 * A panel with the dialog that asks for a number.
 */
public class ImageContainer {
    public NpcInputDialog npcDialog;
}
