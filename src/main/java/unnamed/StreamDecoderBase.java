package unnamed;

/** Base of the bit stream decoders: the channels, their frames and the key table. */
public abstract class StreamDecoderBase {
    public int channels;
    public SprFrame2[] frameList;
    public ByteQuadKey[] keys;
}
