package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The unit records besides PacketDecoder4's, from the start (InGame): ProtocolPacket's and PacketReader4's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class UnitPacketsTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theUnitsThatTheOtherRecordsCarryAppearAtTheirCellsAsPlayers() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        // The units in sight come with each walk.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        WorldTest.tap(activity.joystickView, world, me.x, me.y + 1);
        InGame.waitFor(() -> WorldTest.at(world, 60005, 3, 15) && WorldTest.at(world, 60006, 18, 4));
        assertTrue(InGame.log(), WorldTest.at(world, 60005, 3, 15) && WorldTest.at(world, 60006, 18, 4));
        // Neither record carries a class: each is a player of class 0.
        assertEquals(ActionKind.PC, world.renderer.overlays.get(60005).unit.kind);
        assertEquals(ActionKind.PC, world.renderer.overlays.get(60006).unit.kind);
    }
}
