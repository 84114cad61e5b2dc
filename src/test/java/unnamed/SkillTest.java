/*
 * Covers the skill window, crafting, and two skills whose cast asks a question. Each test waits on
 * session state (the skill registry, gear, or the map's projection and position) before acting. It
 * then drives the views directly and waits for the server's log lines. `CastTest.arm`,
 * `WorldTest.tap` and `NpcTest.awaitMenu` ready a skill, tap a map cell and wait for a dialog
 * newer than the one passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Skills and what they make, from the start against the stand-in map server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class SkillTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    private static void say(String text) {
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText(text);
        // Only an Enter up event is sent and no idle follows, so callers do their own waiting.
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void theSkillWindowListsTheSkillsAndArmsOneAtTheChosenLevel() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        // The list is opened only once the registry holds its seven entries, so the adapter count
        // is already complete.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.itemRegistry.entries.size() == 7);
        activity.findViewById(R.id.imageview_skills).performClick();
        assertTrue(screens.skillScreen.isAttached());
        ListView list = screens.skillScreen.listView;
        assertEquals(7, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Provoke", ((TextView) row.findViewById(R.id.skill_name)).getText().toString());
        assertEquals("Lv 5", ((TextView) row.findViewById(R.id.skill_level)).getText().toString());
        // The level button opens the level menu; its plus raises the level held for the row.
        row.findViewById(R.id.skill_level_button).performClick();
        ProgressController menu = screens.progressController;
        ViewGroup panel = (ViewGroup) menu.panelView;
        // The last child of the level menu's panel is its plus button; one press brings the
        // progress to 1.
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        assertEquals(1, menu.view.getProgress());
        // Tapping the row arms the skill: its name shows, and `target.extraB` takes the level
        // chosen in the menu, 1.
        row.performClick();
        assertEquals("Provoke", screens.skillNameView.getText().toString());
        assertEquals(1, screens.target.extraB);
    }

    @Test
    public void craftingListsTheItemsTakesAMaterialAndMakesTheChosenOne() throws Exception {
        InGame.enter("--item", "1000:2");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        say("@craft");
        GlyphRenderer list = screens.glyphRenderer;
        InGame.waitFor(() -> list.listView.getAdapter() != null);
        // The craft list has four entries, and row 1 is the knife.
        assertEquals(4, list.listView.getAdapter().getCount());
        // The knife: its name shows and the crumbs in the inventory are offered as its material.
        list.listView.performItemClick(null, 1, 1);
        MaterialSelectActivity make = screens.materialSelectActivity;
        assertEquals("Placeholder Knife [3]", make.titleText.getText().toString());
        assertEquals(1, make.listView.getAdapter().getCount());
        // Picking the single offered material fills the first of the `materialNames` slots.
        make.listView.performItemClick(null, 0, 0);
        assertEquals("Placeholder Crumb", make.materialNames[0].getText().toString());
        make.panelView.findViewById(com.roworkshop.andro.rushro2.R.id.btn_ok).performClick();
        // The request lists three material slots, with the unused ones sent as 0.
        InGame.awaitLog("MAKE item=1201 materials=[1000, 0, 0]");
        InGame.awaitLog("made item=1201");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.values().stream().anyMatch(g -> g.id == 1201));
        assertTrue(GameLauncher.dispatcher.session.gears.values().stream().anyMatch(g -> g.id == 1201));
        // The spent material is logged as one left at inventory index 2.
        assertTrue(InGame.log().contains("item index=2 left=1"));
    }

    /**
     * Skills whose cast asks: Feeling asks to keep the place (0x0253), whose OK keeps it and says so
     * (0x020E); Warp Portal lists the memorized maps (0x011C): Memorize keeps field, and on field2
     * the back key cancels and field's pick takes the player back there.
     */
    @Test
    public void feelingKeepsThePlaceAndWarpPortalTakesThePlayerToAMemorizedMap() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        // Taps turn into map cells only once the projection matrix exists and the entity has a
        // non-zero position.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // The last dialog seen before the cast is kept so that the wait can tell when a new one
        // appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        CastTest.arm(6);
        // The skill armed by `arm(6)` is cast on the player's own cell.
        WorldTest.tap(activity.joystickView, world, me.x, me.y);
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog keep = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("msg 1029", shadowOf(keep).getMessage().toString());
        keep.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        InGame.awaitLog("PLACE_KEEP which=0 -> Hero keeps field");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        InGame.waitFor(() -> chat.chatView.getText().toString().contains("msg 838"));
        assertTrue(chat.chatView.getText().toString(), chat.chatView.getText().toString().contains("msg 838"));
        // Nothing memorized yet: the warp offers Memorize alone.
        CastTest.arm(4);
        // The skill armed by `arm(4)` is cast one cell east of the player, so the tap lands on a
        // cell and not on the player.
        WorldTest.tap(activity.joystickView, world, me.x + 1, me.y);
        AlertDialog menu = NpcTest.awaitMenu(keep);
        assertEquals("[Memorize (/memo)]", java.util.Arrays.toString(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(0);
        InGame.awaitLog("-> memorized field 10,10");
        // Through the portal to field2 on this connection; there the warp lists field.
        WorldTest.tap(activity.joystickView, world, 12, 10);
        InGame.waitFor(() -> me.x == 12);
        WorldTest.tap(activity.joystickView, world, 14, 14);
        InGame.awaitLog("-> map change to field2 7,7");
        // A map change replaces `GameLauncher.selection` with a new controller. A non-zero
        // `lastTick` and no `pendingSegment` show that field2 is running and no move is pending.
        InGame.waitFor(() -> GameLauncher.selection != world && WorldTest.loadedAfter("-> map change")
                && GameLauncher.selection.lastTick != 0 && me.pendingSegment == null);
        TouchController field2 = GameLauncher.selection;
        // The warp is cast twice. The first menu is backed out of and the second picks field, and
        // each one logs a `WARP_CHOICE` naming that pick.
        for (String pick : new String[] {"cancel", "field"}) {
            CastTest.arm(4);
            WorldTest.tap(activity.joystickView, field2, me.x + 1, me.y);
            // The previous menu is passed in so the wait returns only a newer one.
            menu = NpcTest.awaitMenu(menu);
            assertEquals("[field, Memorize (/memo)]", java.util.Arrays.toString(shadowOf(menu).getItems()));
            if (pick.equals("cancel")) {
                menu.onBackPressed();
            } else {
                shadowOf(menu).clickOnItem(0);
            }
            InGame.awaitLog("WARP_CHOICE skill=27 map=" + pick);
        }
        // Only the second pick, field, leads to the warp back to 10,10, the place memorized
        // earlier.
        InGame.awaitLog("-> warp to field 10,10");
        InGame.waitFor(() -> GameLauncher.selection != field2 && GameLauncher.selection.rswMap.name.equals("field"));
        assertEquals("field", GameLauncher.selection.rswMap.name);
    }
}
