/*
 * Builds 0x00b0 status packets by hand and hands them straight to a DefaultPacketHandlerTable,
 * with no socket. The handler must store each value in the field of the Dispatcher's session that
 * the packet's StatType code selects. A code outside StatType must leave the session as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A status packet routed by opcode through the handler table to the player's session. */
@RunWith(RobolectricTestRunner.class)
public class StatusPacketTest {
    private static ByteBuffer status(int type, int value) {
        // Layout: opcode 0x00b0 as a short, the type code as a short, the value as an int, all
        // little-endian, 8 bytes in total; flip leaves position 0 and limit 8 for the handler.
        ByteBuffer packet = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        packet.putShort((short) 0x00b0).putShort((short) type).putInt(value);
        return packet.flip();
    }

    @Test
    public void statusValuesReachTheSessionByTheirCode() {
        Dispatcher activity = Robolectric.buildActivity(Dispatcher.class).setup().get();
        // The handler writes into activity.session, so a session built on a zeroed 256-byte
        // CharacterData buffer is put there first.
        activity.session = new ClientSession(new CharacterData(ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN)), 7, 0, 0);
        PacketHandlerTable table = new DefaultPacketHandlerTable("127.0.0.1", 0);

        // HP code with 345 sets hp, and the MAXHP code with 500 sets maxHp.
        table.handle(status(StatType.HP.code, 345));
        table.handle(status(StatType.MAXHP.code, 500));
        assertEquals(345, activity.session.hp);
        assertEquals(500, activity.session.maxHp);

        // An unknown code is logged and changes nothing.
        table.handle(status(9999, 1));
        // hp is still the 345 set earlier, so code 9999 wrote nothing there.
        assertEquals(345, activity.session.hp);
    }
}
