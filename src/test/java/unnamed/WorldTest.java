package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The world, from the start (InGame): the frame loop, units, walking, fighting, warping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class WorldTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theFrameLoopHandsEachFrameToTheRenderer() throws Exception {
        InGame.enter();
        TouchController world = GameLauncher.selection;
        world.surface.sessionData = null;
        InGame.waitFor(() -> world.surface.sessionData != null && world.surface.sessionData.tracks != null);
        assertNotNull(world.projMatrix);
        assertNotNull(world.surface.sessionData.tracks);
    }
}
