package unnamed;

/** A point of an RSM mesh given as three floats, such as its pivot offset. */
public final class SlotNode {
    public final float[] values;

    public SlotNode(float[] values) {
        this.values = values;
    }
}
