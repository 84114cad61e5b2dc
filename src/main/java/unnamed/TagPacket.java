package unnamed;

import java.nio.ByteBuffer;

public final class TagPacket extends OpcodePacket {
    @Override
    public final void handlePacket(ByteBuffer packet, int packetLength, boolean serverMode, int clientVersion) {
        super.opcode = 0xE1;
        // Both fields are read before the serverMode check, so the buffer position advances the
        // same way in either mode.
        packet.getInt();
        String name = StringTable.readString(packet, 24, 3);

        if (serverMode) {
            return;
        }

        TagSet tagSet = GameLauncher.dispatcher.session.tagSet;

        // The member who left the chat room leaves its list. With no tag set, the chat room is not
        // refreshed.
        if (tagSet == null) {
            return;
        }

        for (StringKey tag : tagSet.keys) {
            if (tag.value.equals(name)) {
                tagSet.keys.remove(tag);
                break;
            }
        }

        ChatRoomActivity chatRoom = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
        chatRoom.updateContacts();
    }
}
