package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Hotkeys from the start: the item menu's Hotkey puts the potion on the bar, a tap there uses
 * it, its long-press menu zooms and deletes it, and the bar is there again at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class HotkeyTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** The long-press menu of the hotkey, and its entry at this position. */
    static void menu(HotkeyItem hotkey, int entry) {
        hotkey.root.performLongClick();
        InGame.idle();
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        list.performItemClick(null, entry, entry);
        InGame.idle();
    }

    @Test
    public void aPotionOnTheBarIsUsedZoomedKeptAndDeleted() throws Exception {
        InventoryActivity inventory = InventoryTest.open();
        InventoryTest.choose(inventory, 1, 0, "Hotkey");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        assertEquals(1, ui.hotkeys.size());
        HotkeyItem hotkey = ui.hotkeys.get(0);
        assertSame(ui.rootLayout, hotkey.root.getParent());
        hotkey.root.performClick();
        InGame.awaitLog("ITEM_USE index=2");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.get(0).count == 2);
        menu(hotkey, 1);
        assertEquals(HotkeyItem.SMALL_SIZE.x, hotkey.size.x);
        // The next start shows the bar as it was left.
        InventoryTest.open();
        ui = GameLauncher.dispatcher.imageLoader;
        assertEquals(1, ui.hotkeys.size());
        hotkey = ui.hotkeys.get(0);
        assertEquals(501, hotkey.id);
        assertEquals(HotkeyItem.SMALL_SIZE.x, hotkey.size.x);
        assertSame(ui.rootLayout, hotkey.root.getParent());
        menu(hotkey, 2);
        assertEquals(0, ui.hotkeys.size());
        assertEquals(null, hotkey.root.getParent());
        assertEquals(0, GameLauncher.passwordStore.getCount("nhotkeys" + ImageLoader2.getHotkeyKey(), -1));
    }
}
