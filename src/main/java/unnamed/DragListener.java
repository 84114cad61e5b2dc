package unnamed;

/** Follows drags on the scene for its controller; nothing reads a drag from it yet. */
public final class DragListener {
    public final TouchController controller;

    public DragListener(TouchController controller) {
        this.controller = controller;
    }
}
