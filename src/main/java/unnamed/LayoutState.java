/*
 * Mutable record of a layout pass's cursor: the space still available, the current item position,
 * the layout and item directions, the start and end lines, plus flags for infinite, stopped and
 * valid. reset returns every field to the value its declaration gives, and toString formats the
 * numeric fields.
 */
package unnamed;

public final class LayoutState {
    public boolean infinite;
    public int layoutDirection;
    public boolean stopped;
    public boolean valid = true;
    public int available;
    public int currentPosition;
    public int endLine = 0;
    public int itemDirection;
    public int startLine = 0;

    /** Puts every field back to its starting value. */
    public final void reset() {
        infinite = false;
        layoutDirection = 0;
        stopped = false;
        valid = true;
        available = 0;
        currentPosition = 0;
        endLine = 0;
        itemDirection = 0;
        startLine = 0;
    }

    @Override
    public final String toString() {
        // The three boolean flags are not part of this text; only the six int fields appear.
        return EnumLookupUtils.createBuilder("LayoutState{mAvailable=").append(this.available).append(", mCurrentPosition=").append(this.currentPosition).append(", mItemDirection=").append(this.itemDirection).append(", mLayoutDirection=").append(this.layoutDirection).append(", mStartLine=").append(this.startLine).append(", mEndLine=").append(this.endLine).append('}').toString();
    }
}
