/*
 * Decodes opcode 722: it reads count FileHeader4 entries using the session version code and hands
 * them to ItemHandler unless discard is set.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ItemDecoder extends OpcodePacket
{
    @Override
    public final void decode(final ByteBuffer byteBuffer, final int count, final boolean discard, final int extra) {
        super.opcode = 722;
        // Fails before allocating when fewer bytes remain than entries, so each entry must take at
        // least one byte.
        if (count > byteBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        final FileHeader4[] array = new FileHeader4[count];
        for (int i = 0; i < count; ++i) {
            array[i] = FileHeader4.read(byteBuffer, GameLauncher.loginSession.versionCode, false);
        }
        if (discard) {
            return;
        }
        ItemHandler.handle(array);
    }
}
