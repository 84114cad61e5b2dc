/*
 * Reads a count of gear records from a packet. Unless the packet is marked encrypted, it stores
 * each record in the session's gearById map and then updates the actor view and the inventory tab.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class PacketReceiver extends OpcodePacket {
    @Override
    public void onPacket(ByteBuffer in, int len, boolean isEncrypted, int serial) {
        opcode = 2306;
        // A count below zero or larger than the bytes left is not read, and the whole packet is
        // ignored.
        if (len < 0 || len > in.remaining()) {
            return;
        }
        GearProto[] gears = new GearProto[len];
        for (int i = 0; i < len; i++) {
            gears[i] = GearProto.read(in, GameLauncher.dispatcher.channel.version, false);
        }
        // Encrypted packets are still read through, so the buffer advances, but nothing is stored.
        if (!isEncrypted) {
            processGears(gears);
        }
    }

    public static void processGears(GearProto[] gears) {
        for (GearProto it : gears) {
            HashMap<Integer, Gear> map = GameLauncher.dispatcher.session.gearById;
            // Keys are the gid less 2: a gid of 7 is stored under 5, replacing any gear already
            // held there.
            Integer valueOf = Integer.valueOf(it.gid - 2);
            Gear gear = new Gear(it);
            map.put(valueOf, gear);
        }
        if (GameLauncher.dispatcher.session.actorView.cart == null) {
            GameLauncher.dispatcher.session.actorView.playEffect(0, false);
        }
        GameLauncher.dispatcher.imageLoader.inventoryActivity.setTab(4);
    }
}
