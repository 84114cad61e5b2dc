package unnamed;

import java.nio.ByteBuffer;

/**
 * The friend list (0x0201): each friend's id, character id (target) and name, 32 bytes a friend.
 * The session's list takes them, their names go to the unit names by id as PacketDispatcher's
 * friend state reads them, and an open friends window shows them.
 */
public final class FriendListReader extends OpcodePacket {

    @Override
    public void handle(ByteBuffer buffer, int count, boolean skip, int unused) {
        this.opcode = 0x0201;
        MenuHolder[] friends = new MenuHolder[count];
        for (int i = 0; i < count; i++) {
            friends[i] = new MenuHolder();
            friends[i].id = buffer.getInt();
            friends[i].target = buffer.getInt();
            friends[i].name = StringTable.readString(buffer, 24, 3);
        }
        if (skip) {
            return;
        }
        for (MenuHolder friend : friends) {
            GameLauncher.bitmapCache.names.put(friend.id, friend.name);
        }
        GameLauncher.dispatcher.session.menus = friends;
        GameLauncher.dispatcher.imageLoader.friendsScreen.updateItems(false);
    }
}
