/*
 * Records an item and its left, top, right and bottom edges in public mutable fields.
 */
package unnamed;

public final class PreLayoutInfo {
    public int bottom;
    public AnimatedItem holder;
    public int left;
    public int right;
    public int top;

    public PreLayoutInfo(AnimatedItem holder, int left, int top, int right, int bottom) {
        this.holder = holder;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
