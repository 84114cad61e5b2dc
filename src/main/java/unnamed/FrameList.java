package unnamed;

/**
 * Nothing shown here keeps index or count consistent with values.
 */
public final class FrameList {
    public LabeledValue[] values;
    public int index;
    public int count;
}
