package unnamed;

import java.nio.ByteBuffer;

/**
 * Handles opcode 183, an NPC's menu: the NPC's id, then its choices as one ':'-separated text,
 * which a ColorParser of its own lists.
 */
public final class NpcMenuReader extends OpcodePacket {

    @Override
    public final void decode(ByteBuffer buffer, int available, boolean skip, int flags) {
        opcode = 183;
        int npcId = buffer.getInt();
        byte[] text = new byte[available];
        buffer.get(text);
        if (skip) {
            return;
        }
        new ColorParser(GameLauncher.dispatcher.imageLoader).showChoices(npcId, DigestHolder.decodeString(text, available, 3));
    }
}
