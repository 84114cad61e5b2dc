package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Map loading: the loading dialog's bar follows RswMap's progress, and the dialog closes with the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class MapLoadingTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theLoadingBarFollowsTheMap() throws Exception {
        Dispatcher activity = InGame.enter();
        InGame.waitFor(() -> !GameLauncher.mainHolder.loading.isShowing());
        assertEquals(100, activity.imageLoader.progressBar.getProgress());
        assertFalse(GameLauncher.mainHolder.loading.isShowing());
    }
}
