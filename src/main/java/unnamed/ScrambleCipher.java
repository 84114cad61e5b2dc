/*
 * A PacketDecryptor variant that supplies its own byte mixers, position scramble and counter
 * steps, plus fixed values that its constructor hands to the base class. Each combine method folds
 * two bytes through GameConstants.multiplyAdd or subtractProduct with its own pair of constants,
 * and getRounds reports a single round.
 */
package unnamed;

public final class ScrambleCipher extends PacketDecryptor {

    @Override
    public final byte combineA(byte first, byte second) {
        // The cast keeps only the low 8 bits of the int result, so values outside -128..127 wrap
        // around.
        return (byte)GameConstants.multiplyAdd(first, 3, -5, second);
    }

    @Override
    public final int getRounds() {
        return 1;
    }

    @Override
    public final void scramblePosition(FrameBuffer buffer) {
        int oldPos = buffer.offset;
        buffer.offset = EnumLookupUtils.computeOffset(buffer.width, buffer.height, 7, oldPos);
    }

    @Override
    public final byte combineF(byte first, byte second) {
        return (byte)GameConstants.subtractProduct(second, 4, -9, first);
    }

    @Override
    public final byte combineB(byte first, byte second) {
        return (byte)GameConstants.multiplyAdd(second, 7, -2, first);
    }

    @Override
    public final byte combineD(byte first, byte second) {
        return (byte)GameConstants.subtractProduct(first, 2, 9, second);
    }

    @Override
    public final byte combineE(byte first, byte second) {
        return (byte)GameConstants.multiplyAdd(second, 8, 5, first);
    }

    @Override
    public final void updateCounter(FrameBuffer buffer) {
        // Integer division truncates toward zero: offset 10 adds 6, and offset 60 adds -11/6 = -1.
        buffer.width += (49 - buffer.offset) / 6;
    }

    @Override
    public final byte combineC(byte first, byte second) {
        return (byte)GameConstants.multiplyAdd(first, 6, -2, second);
    }

    @Override
    public final void adjustOffset(FrameBuffer buffer) {
        // This subtracts 36 on every call with no lower bound, so offset can go negative.
        buffer.offset -= 36;
    }

    public ScrambleCipher() {
        // headerLength, the two opcodes and keyIndex are set before setup runs, and setup's second
        // array passes the same three values 151, 2325 and 2324 again.
        this.headerLength = 100;
        this.opcodeIn = 2324;
        this.opcodeOut = 2325;
        this.keyIndex = 151;
        this.setup(-1820234638, 675799668, (byte)83, (byte)21, (byte)(-115), (byte)18, 2017061501, 879731929, new int[]{8192, 100, 150, 1079, 2108, 1080, 4098}, new int[]{151, 2325, 2324}, new byte[]{/* key placeholder */});
    }
}
