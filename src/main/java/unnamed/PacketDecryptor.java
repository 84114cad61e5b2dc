package unnamed;

/**
 * Base of the packet scramblers: a subclass gives the byte-combining steps, the position and
 * counter steps and its round count; the base keeps the header length, the two opcodes, the key
 * index and the values that setup hands it.
 */
public abstract class PacketDecryptor {
    public int headerLength;
    public int opcodeIn;
    public int opcodeOut;
    public int keyIndex;

    public int seedA;
    public int seedB;
    public byte[] maskBytes = new byte[4];
    public int keyA;
    public int keyB;
    public int[] sizes;
    public int[] ids;
    public byte[] key;

    public abstract byte combineA(byte first, byte second);

    public abstract byte combineB(byte first, byte second);

    public abstract byte combineC(byte first, byte second);

    public abstract byte combineD(byte first, byte second);

    public abstract byte combineE(byte first, byte second);

    public abstract byte combineF(byte first, byte second);

    public abstract int getRounds();

    public abstract void scramblePosition(FrameBuffer buffer);

    public abstract void updateCounter(FrameBuffer buffer);

    public abstract void adjustOffset(FrameBuffer buffer);

    /** Keeps the scrambler's constants: two seeds, four mask bytes, two keys, the size and id tables and the key. */
    public void setup(int seedA, int seedB, byte mask0, byte mask1, byte mask2, byte mask3, int keyA, int keyB, int[] sizes, int[] ids, byte[] key) {
        this.seedA = seedA;
        this.seedB = seedB;
        this.maskBytes = new byte[] {mask0, mask1, mask2, mask3};
        this.keyA = keyA;
        this.keyB = keyB;
        this.sizes = sizes;
        this.ids = ids;
        this.key = key;
    }
}
