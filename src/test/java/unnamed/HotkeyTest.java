package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Hotkeys from the start: the item menu's Hotkey puts the potion on the bar, a tap there uses
 * it, its long-press menu zooms and deletes it, and the bar is there again at the next start; the
 * skill level menu's Hotkey puts a skill on the bar, whose tap arms it.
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
        // Zoom's seek bar sizes it (progress + 25 dp); OK closes the dialog.
        menu(hotkey, 1);
        AlertDialog zoom = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) zoom.findViewById(R.id.seekBar1)).setProgress(50);
        InGame.idle();
        int zoomed = (int) GameLauncher.dispatcher.toPixels(75);
        assertEquals(zoomed, hotkey.size.x);
        zoom.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        InGame.idle();
        // The next start shows the bar as it was left.
        InventoryTest.open();
        ui = GameLauncher.dispatcher.imageLoader;
        assertEquals(1, ui.hotkeys.size());
        hotkey = ui.hotkeys.get(0);
        assertEquals(501, hotkey.id);
        assertEquals(zoomed, hotkey.size.x);
        assertSame(ui.rootLayout, hotkey.root.getParent());
        menu(hotkey, 2);
        assertEquals(0, ui.hotkeys.size());
        assertEquals(null, hotkey.root.getParent());
        assertEquals(0, GameLauncher.passwordStore.getCount("nhotkeys" + ImageLoader2.getHotkeyKey(), -1));
    }

    @Test
    public void aSkillFromItsMenuGoesOnTheBarAndATapThereArmsIt() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> GameLauncher.dispatcher.session.itemRegistry.entries.size() == 7);
        activity.findViewById(R.id.imageview_skills).performClick();
        ListView list = ui.skillScreen.listView;
        list.getAdapter().getView(1, null, list).findViewById(R.id.skill_level_button).performClick();
        // The level menu's Hotkey button, before its plus.
        ViewGroup menu = (ViewGroup) ui.progressController.panelView;
        menu.getChildAt(menu.getChildCount() - 2).performClick();
        HotkeyItem hotkey = ui.hotkeys.get(ui.hotkeys.size() - 1);
        assertEquals(3, hotkey.type);
        assertSame(ui.rootLayout, hotkey.root.getParent());
        hotkey.root.performClick();
        assertEquals("Provoke", ui.skillNameView.getText().toString());
        assertEquals(hotkey.amount, ui.target.extraB);
    }

    @Test
    public void aHotkeyPickedUpIsClearedFromTheActionButtonAndStaysGone() throws Exception {
        InventoryActivity inventory = InventoryTest.open();
        InventoryTest.choose(inventory, 1, 0, "Hotkey");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        HotkeyItem hotkey = ui.hotkeys.get(0);
        // Move picks it up; the action button's long press offers to clear it.
        menu(hotkey, 0);
        ui.getTouchView().performLongClick();
        InGame.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        InGame.idle();
        assertEquals(0, ui.hotkeys.size());
        assertEquals(null, hotkey.root.getParent());
        InventoryTest.open();
        assertEquals(0, GameLauncher.dispatcher.imageLoader.hotkeys.size());
    }

    @Test
    public void aUseFromTheBarShowsTheCountLeftOnIt() throws Exception {
        InventoryActivity inventory = InventoryTest.open();
        InventoryTest.choose(inventory, 1, 0, "Hotkey");
        HotkeyItem hotkey = GameLauncher.dispatcher.imageLoader.hotkeys.get(0);
        hotkey.root.performClick();
        InGame.awaitLog("ITEM_USE index=2");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.get(0).count == 2);
        assertEquals("2", hotkey.label.getText().toString());
    }
}
