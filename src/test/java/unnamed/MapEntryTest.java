/*
 * Checks that items and zeny given at launch reach the client session once the map is entered: the
 * test waits until the gear list fills, then checks the first gear's id and count and the
 * session's zeny.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Entering the map: the packets that the map server sends with its acceptance are applied. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class MapEntryTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theInventoryAndZenyArriveWithTheMap() throws Exception {
        InGame.enter("--item", "501:3", "--zeny", "1234");
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        Gear gear = GameLauncher.dispatcher.session.gears.get(0);
        // The InGame log is the failure message, shown if there is no gear at 0.
        assertNotNull(InGame.log(), gear);
        assertEquals(501, gear.id);
        assertEquals(3, gear.count);
        assertEquals(1234, GameLauncher.dispatcher.session.zeny);
    }
}
