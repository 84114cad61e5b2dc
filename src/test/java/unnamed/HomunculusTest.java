/*
 * Robolectric tests drive a homunculus through the game. Each test enters the game through InGame,
 * summons the homunculus with the chat command "@homun", and waits for its data to reach the
 * session before acting. The tests then check the status window, feeding, renaming, deleting,
 * hotkey command mode and the tap menu's title. Replies arrive asynchronously, so each step waits
 * on the server's log or on session state before asserting. close tears down the activity and
 * server after every test, so the next enter starts fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The homunculus from the start against the stand-in map server ("@homun" gives one). Its window
 * opens from the first choice of its tap menu (DialogClickListener, as UnitInteractionHandler's
 * menu hands it on).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class HomunculusTest {
    @After
    public void close() throws Exception {
        // Without this, the next test's login would meet the previous activity, its connection and
        // a running server.
        InGame.close();
    }

    /** Enters with two crumbs, gets a homunculus and opens its window through its menu. */
    private static StatusHomunActivity window() throws Exception {
        // The item argument gives the character two of item 1000, so one feeding later leaves one.
        InGame.enter("--item", "1000:2");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText("@homun");
        // The chat box sends its line on the Enter key's key-up event, not on key-down.
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ClientSession session = GameLauncher.dispatcher.session;
        // A nonzero stats id means the homunculus data has arrived; before that, the menu choice
        // would have nothing to act on.
        InGame.waitFor(() -> session.header != null && session.header.stats.id != 0);
        // Choice 0 of the tap menu opens the window, and the dialog argument is not needed for it.
        // The server's MENU_ANSWER line shows the choice was sent.
        new DialogClickListener().onClick(null, 0);
        InGame.awaitLog("MENU_ANSWER code=0");
        StatusHomunActivity window = GameLauncher.dispatcher.imageLoader.statusHomunActivity;
        assertTrue(window.isAttached());
        return window;
    }

    @Test
    public void theWindowShowsTheHomunculusWithItsBars() throws Exception {
        StatusHomunActivity window = window();
        assertEquals("Homunculus", window.nameEdit.getText().toString());
        assertEquals("3", window.textLevel.getText().toString());
        assertEquals(120, window.hpBar.getMax());
        // The bars are checked against the server's values: 90 of 120 HP and 30 of 40 SP.
        assertEquals(90, window.hpBar.getProgress());
        assertEquals(40, window.spBar.getMax());
        assertEquals(30, window.spBar.getProgress());
        assertEquals(40, window.hungerBar.getProgress());
    }

    @Test
    public void feedingTakesACrumbAndFillsTheHungerBar() throws Exception {
        StatusHomunActivity window = window();
        window.feedButton.performClick();
        InGame.awaitLog("-> fed 1000");
        // waitFor gives up silently after 20 s, so the assertEquals below is what actually fails
        // the test if the bar never reaches 50.
        InGame.waitFor(() -> window.hungerBar.getProgress() == 50);
        assertEquals(50, window.hungerBar.getProgress());
        // The two crumbs from the item argument drop to one.
        assertTrue(InGame.log().contains("item index=2 left=1"));
    }

    @Test
    public void renamingSendsTheNameOnceAndLocksTheField() throws Exception {
        StatusHomunActivity window = window();
        window.nameEdit.setText("Buddy");
        window.renameButton.performClick();
        InGame.awaitLog("HOMUN_RENAME name=Buddy");
        InGame.awaitLog("-> homunculus Buddy");
        // The test takes header.direction becoming 1 as the point where the rename reply has been
        // applied, before it checks the field.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.header.direction == 1);
        assertEquals("Buddy", window.nameEdit.getText().toString());
        assertFalse(window.nameEdit.isEnabled());
        assertEquals(View.INVISIBLE, window.renameButton.getVisibility());
    }

    @Test
    public void deletingAsksThenTheHomunculusLeaves() throws Exception {
        StatusHomunActivity window = window();
        // The id is read before deleting, so the world lookup below can be made after the header
        // changes.
        int id = GameLauncher.dispatcher.session.header.stats.id;
        window.deleteButton.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming sends menu answer 1, which the server logs next.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.awaitLog("MENU_ANSWER code=1");
        InGame.awaitLog("homunculus " + id + " deleted");
        // A null placement means the object has been removed from the world.
        InGame.waitFor(() -> GameLauncher.objects.getPlacement(id) == null);
        assertNull(GameLauncher.objects.getPlacement(id));
    }

    @Test
    public void itsHotkeyTurnsTheTouchesToItsCommandsAndBack() throws Exception {
        window();
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        // Taps are turned into cells through the projection matrix and the player's position, so
        // both must be set before tapping.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // The stand-in's slime follows the player to the cell beside it, away from the homunculus
        // (a tap beside a unit is a tap on it).
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 1, me.y + 1);
        // Once the player has moved to y 11, the slime (60002) stands at cell 8,11.
        InGame.waitFor(() -> WorldTest.at(world, 60002, 8, 11) && me.y == 11);
        HotkeyItem hotkey = screens.hotkeys.stream().filter(h -> h.type == 5).findFirst().orElseThrow();
        hotkey.root.performClick();
        // An armed hotkey shows as hasTarget on the screen and as a colour filter on its icon.
        assertTrue(screens.hasTarget);
        assertTrue(hotkey.icon.getColorFilter() != null);
        // A tap on the slime is now the homunculus's attack, and one on the ground its move, each
        // kept in its command; the player neither attacks nor walks.
        PageHeader homunculus = me.header;
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, 8, 11);
        // The attack is stored as state 4 with the slime as owner, instead of being sent as the
        // player's attack.
        assertEquals(4, homunculus.state);
        assertEquals(60002, homunculus.owner);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 3, me.y + 3);
        assertEquals(2, homunculus.mode);
        assertEquals(me.x - 3, homunculus.x);
        assertEquals(me.y + 3, homunculus.y);
        assertFalse(InGame.log().contains("ATTACK"));
        // This counts the occurrences of WALK: one occurrence splits the log into two parts. The
        // only walk is the earlier tap that moved the player.
        assertEquals(1, InGame.log().split("WALK").length - 1);
        hotkey.root.performClick();
        // A second click disarms the hotkey and clears the filter.
        assertFalse(screens.hasTarget);
        assertNull(hotkey.icon.getColorFilter());
    }

    @Test
    public void aTapOnItShowsItsAttackAndDefenceInTheMenuTitle() throws Exception {
        // No item argument is needed here, since only the menu title is checked.
        InGame.enter();
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText("@homun");
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> me.header != null && me.header.stats.id != 0 && world.projMatrix != null
                && world.entity.position[0] != 0);
        // A tap beside the homunculus counts as a tap on it, which opens its menu.
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x + 1, me.y);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The title joins two formatted messages carrying the homunculus's attack and defence
        // values.
        assertEquals("msg 586: 12 12; msg 587: 8", Shadows.shadowOf(menu).getTitle().toString());
    }
}
