package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game menu, the action menu and a panel that closes and opens again, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class GameMenuTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void eachMenuEntryOpensItsWindowAndAPanelOpensAgain() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        DraggableDialogPanel[] windows = {ui.abilityActivity, ui.bankActivity, ui.chatroomCreateActivity, ui.characterView,
                ui.inventoryActivity, ui.clickSource, ui.profileView, ui.questScreen, ui.pagerActivity,
                ui.statusActivity, ui.skillScreen};
        for (int i = 0; i < windows.length; i++) {
            // The HUD action button opens the game menu; an entry closes it and opens its window.
            activity.findViewById(R.id.button1).performClick();
            InGame.idle();
            assertTrue(ui.panel.isAttached());
            ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
            assertEquals(EnumLookupUtils.menuName(i + 1), ((GameMenuItem) menu.getItemAtPosition(i)).title);
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            InGame.idle();
            assertFalse(ui.panel.isAttached());
            assertTrue(EnumLookupUtils.menuName(i + 1), windows[i].isAttached());
            windows[i].dismiss();
            assertFalse(windows[i].isAttached());
        }
        // The options menu's first button shows the in-game settings.
        ui.clickSource.attach();
        ui.clickSource.panelView.findViewById(R.id.button1).performClick();
        InGame.idle();
        assertFalse(ui.clickSource.isAttached());
        assertTrue(ui.inGameSettingsScreen.alertDialog.isShowing());
        ui.inGameSettingsScreen.dismiss();
        // The party button asks whether to make a party.
        ui.abilityActivity.attach();
        ui.abilityActivity.panelView.findViewById(R.id.Button04).performClick();
        InGame.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The action menu's buttons: each opens its window.
        int[] buttons = {R.id.Button10, R.id.Button13, R.id.Button06, R.id.Button11, R.id.Button05};
        DraggableDialogPanel[] opened = {ui.inventoryActivity, ui.vendingActivity, ui.skillScreen, null, null};
        for (int i = 0; i < buttons.length; i++) {
            ui.abilityActivity.attach();
            ui.abilityActivity.panelView.findViewById(buttons[i]).performClick();
            InGame.idle();
            if (opened[i] != null) {
                assertTrue(String.valueOf(i), opened[i].isAttached());
                opened[i].dismiss();
            }
        }
        // The guild button asks whether to create a guild.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The top-right button shows the menu in its dialog; closed by the button or the back key,
        // it shows again.
        for (int i = 0; i < 3; i++) {
            ui.getShopImageView().performClick();
            InGame.idle();
            assertTrue(ui.panel.alertDialog.isShowing());
            if (i == 0) {
                ui.getShopImageView().performClick();
            } else {
                ui.panel.alertDialog.cancel();
            }
            InGame.idle();
            assertFalse(ui.panel.isAttached());
        }
    }
}
