/*
 * Records a change from an old item to a new one, with start and end coordinates, in public
 * mutable fields set once by the constructor.
 */
package unnamed;

public final class ChangeInfo {
    public int fromX;
    public int fromY;
    public AnimatedItem newHolder;
    public AnimatedItem oldHolder;
    public int toX;
    public int toY;

    public ChangeInfo(AnimatedItem oldHolder, AnimatedItem newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public final String toString() {
        // Prints every field in a fixed order: holders first, then fromX, fromY, toX, toY.
        return new StringBuilder("ChangeInfo{oldHolder=").append(this.oldHolder).append(", newHolder=").append(this.newHolder).append(", fromX=").append(this.fromX).append(", fromY=").append(this.fromY).append(", toX=").append(this.toX).append(", toY=").append(this.toY).append('}').toString();
    }
}
