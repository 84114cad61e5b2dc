/*
 * Copies the size and offsets of an ErrorReporter2 into plain fields and wraps each of its anchors
 * in a LayoutSnapshot, keeping their order.
 */
package unnamed;

import java.util.ArrayList;

public final class LayerSnapshot {

    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public ArrayList<LayoutSnapshot> layers;

    public LayerSnapshot(ErrorReporter2 text) {
        // The list is created before the loop, so an empty anchors list still yields an empty,
        // non-null layers list.
        this.layers = new ArrayList<>();
        this.width = text.width;
        this.height = text.height;
        this.offsetX = text.getOffsetX();
        this.offsetY = text.getOffsetY();

        ArrayList<ConstraintAnchor> list = text.anchors;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ConstraintAnchor anchor = list.get(i);
            this.layers.add(new LayoutSnapshot(anchor));
        }
    }
}
