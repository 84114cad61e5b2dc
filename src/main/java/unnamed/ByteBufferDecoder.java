/*
 * Reads n2 FileHeader4 records from the buffer. When settings.compressed is set, the records are
 * preceded by a selector byte. The array is handed to one of three handlers, chosen by the kind
 * that the selector maps to in ArrayPool type table 4.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder
extends OpcodePacket {
    @Override
    public void decode(ByteBuffer byteBuffer, int n2, boolean bl, int n3) {
        int n4;
        this.opcode = 2826;
        // Without the compressed setting the selector stays 0, so the first entry of table 4 picks
        // the handler.
        byte by = 0;
        if (GameLauncher.settings.compressed) {
            if (byteBuffer == null) {
                new IconDrawableState().getChangingConfigurations();
                return;
            }
            by = byteBuffer.get();
        }
        FileHeader4[] arrfileHeader4 = new FileHeader4[n2];
        for (n4 = 0; n4 < n2; ++n4) {
            // The third argument is true only when the version is at least 20120712.
            arrfileHeader4[n4] = FileHeader4.read(byteBuffer, GameLauncher.settings.version, GameLauncher.settings.version >= 20120712);
        }
        // The records are read even when bl is set, so the buffer is fully consumed, but no
        // handler runs.
        if (bl) {
            return;
        }
        if (by >= 0 && by < ArrayPool.typesOf((int)4).length) {
            n4 = ArrayPool.kindOf(ArrayPool.typesOf((int)4)[by]);
            // Kind 0 goes to BaseExecutorHost, kind 1 to ItemHandler, and kinds 2 and 3 to
            // PacketHandler5. Any other kind drops the records.
            if (n4 != 0) {
                if (n4 != 1) {
                    if (n4 == 2 || n4 == 3) {
                        PacketHandler5.handle(arrfileHeader4);
                    }
                } else {
                    ItemHandler.handle(arrfileHeader4);
                }
            } else {
                BaseExecutorHost.handle(arrfileHeader4);
            }
        }
    }
}
