package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each kind of request goes out under an id of its own, and the stand-in reads it at its length. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class PacketIdsTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void twoKindsOfRequestNeverShareAnId() {
        // As the app builds them: sit (JoystickSurfaceView), item drop (ImageOwner), party leader
        // (MaxLengthClickListener), walk (tryMove), trade add (ImageOwner), mail read
        // (ListItemClickListener2), a skill on a unit (UnitInteractionHandler), the turn (moveTowards).
        List<PacketRecord> kinds = Arrays.asList(new PacketRecord(5001, 3, null), new PacketRecord((short) 2, (short) 1, 3),
                new PacketRecord(7, 20), new PacketRecord((short) 10, (short) 12, 20), new PacketRecord(2, 1, 29),
                new PacketRecord(1, 5, 18), new PacketRecord(28, 1, 5001), new PacketRecord(1, 3, 1, null));
        HashSet<Short> ids = new HashSet<>();
        for (PacketRecord kind : kinds) {
            ids.add(kind.getValue());
        }
        assertEquals(kinds.size(), ids.size());
    }

    @Test
    public void theStandInStaysInStepAfterATurnAndAWalk() throws Exception {
        InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        UnitInteractionHandler handler = GameLauncher.selection.renderer.handler;
        handler.moveTowards(new IntPoint(me.x - 5, me.y - 5));
        int x = me.x + 3;
        handler.tryMove(0, x, me.y, 1, 0, 0);
        InGame.awaitLog("WALK x=" + x + " y=" + me.y);
        assertTrue(InGame.log(), InGame.log().contains("TURN"));
    }
}
