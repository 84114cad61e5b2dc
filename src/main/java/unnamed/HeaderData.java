package unnamed;

/** The header of an RSM model file, and the meshes, position frames and keyframes read after it. */
public final class HeaderData {
    public final byte[] magic = new byte[4];
    public byte versionMajor;
    /** Major plus minor in tenths: bytes 1 and 5 give 1.5. */
    public double version;
    public int animInterval;
    public final byte[] reserved = new byte[16];
    public int textureCount;
    public KeyBuffer[] textures;
    public final byte[] modelName = new byte[40];
    public LayoutBuffers[] meshes;
    public FloatArrayHolder[] positionFrames;
    public int keyframeCount;
    public FrameNode[] keyframes;
}
