/*
 * Parses a frame exactly as ListLoader does, then stores opcode 2453 whatever opcode was passed
 * in.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferFrameParser extends ListLoader {
    @Override
    public final void parse(ByteBuffer buffer, int opcode, boolean shouldExit, int serial) {
        super.parse(buffer, opcode, shouldExit, serial);
        this.opcode = 2453;
    }
}
