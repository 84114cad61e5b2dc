/*
 * Packet handler that sets its opcode, parses size gear entries for the configured version and
 * passes them to ListLoader unless keep is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemListReader extends OpcodePacket
{

    @Override
    public final void handle(ByteBuffer buffer, int size, boolean keep, int id)
    {
        opcode = 0x01f0;

        GearProto[] list = new GearProto[size];

        // 아이템 목록을 모두 읽습니다.

        for (int i = 0; i < size; ++i)
        {
            list[i] = GearProto.parse(buffer, GameLauncher.settings.version, false);
        }

        // Entries are parsed even when keep is true, so the buffer is read the same in both cases.
        if (keep) return;

        ListLoader.loadGears(list);
    }
}
