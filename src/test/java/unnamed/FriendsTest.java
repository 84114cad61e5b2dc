/*
 * Robolectric tests that play the friend features against the game run by InGame with a second
 * player named Friend, and check both the widgets and the log lines the server writes. Each test
 * enters the game, then reads InGame's private static field "server" by reflection to push
 * requests such as askFriend from the server side, or drives the client through PartyTest's
 * helpers, the action menu and the chat button. friendMenu taps a friend row and then an entry of
 * the menu dialog that the friends screen holds. InGame.close runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Friends from the start: the chosen player added from the action menu, listed online with the chat, messaged and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class FriendsTest {
    /**
     * Runs after every test, failed ones too, so that InGame.close is always reached.
     */
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** Taps the friend in this row and takes this entry of its menu (0 Message, 1 Delete). */
    static void friendMenu(ListView list, int row, int item) {
        // The row view comes from the adapter with no view to reuse, and is handed to
        // performItemClick along with its position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // idle runs the main looper's pending work, so the friends screen's menu dialog is up
        // before it is read.
        InGame.idle();
        // The menu is read from the friends screen's own dialog field, not taken as the latest
        // AlertDialog, and it must be showing before its entry is clicked.
        AlertDialog menu = GameLauncher.dispatcher.imageLoader.friendsScreen.dialog;
        assertTrue(menu.isShowing());
        menu.getListView().performItemClick(menu.getListView().getAdapter().getView(item, null, menu.getListView()), item, item);
        InGame.idle();
    }

    @Test
    public void aPlayerIsAddedListedOnlineMessagedAndRemoved() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        // The server field is private and static, so setAccessible is needed first, and get takes
        // null because there is no instance.
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        PartyTest.choose(activity, server);
        // The unit must be chosen before the action menu is read, or its friend button would not
        // target Friend.
        InGame.waitFor(() -> "Friend".equals(GameLauncher.selection.selectedUnit.unit.getSprite().name));
        // The action menu's friend button for the chosen player.
        View add = PartyTest.actionMenu(activity).panelView.findViewById(R.id.Button01);
        assertTrue(add.isShown() && add.isEnabled());
        add.performClick();
        InGame.awaitLog("FRIEND_ADD name=Friend");
        // The chat button shows the friends window with the chat: Friend, online.
        activity.findViewById(R.id.imageview_chat).performClick();
        InGame.idle();
        assertTrue(ui.friendsScreen.isAttached());
        ListView list = ui.friendsScreen.listView;
        // Both must hold: exactly one row in the list and the first session menu visible.
        InGame.waitFor(() -> list.getCount() == 1 && GameLauncher.dispatcher.session.menus[0].visible);
        // The row's first child is the RadioButton that carries the name, and it is checked while
        // the friend is online.
        RadioButton row = (RadioButton) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        assertEquals("Friend", row.getText().toString());
        assertTrue(row.isChecked());
        // Message fills the whisper name; the whisper goes to Friend.
        friendMenu(list, 0, 0);
        ChatState chat = ui.chatState;
        InGame.waitFor(() -> "Friend".equals(chat.dstInput.getText().toString()));
        chat.chatInput.setText("hi friend");
        // Enter is sent as a down and then an up event, and only after that pair does the whisper
        // go out.
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.awaitLog("whisper delivered to Friend");
        // Delete drops Friend from the list.
        friendMenu(list, 0, 1);
        InGame.awaitLog("FRIEND_REMOVE id=9001 target=9001");
        InGame.waitFor(() -> list.getCount() == 0);
        assertEquals(0, list.getCount());
        // The chat button hides the window again.
        activity.findViewById(R.id.imageview_chat).performClick();
        InGame.idle();
        assertFalse(ui.friendsScreen.isAttached());
    }

    @Test
    public void aFriendRequestShowsTheAskerAndYesListsThem() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The server is held as an Object, so askFriend is looked up by name and invoked through
        // reflection.
        server.getClass().getMethod("askFriend", String.class).invoke(server, "Friend");
        // The dialog shown before the request is kept, so the wait ends only on a new dialog,
        // compared by identity.
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Shadows.shadowOf(asked).getMessage().toString().startsWith("(Friend) "));
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.awaitLog("FRIEND_REPLY id=9001 target=9001 answer=yes");
        activity.findViewById(R.id.imageview_chat).performClick();
        InGame.idle();
        ListView list = GameLauncher.dispatcher.imageLoader.friendsScreen.listView;
        InGame.waitFor(() -> list.getCount() == 1);
        assertEquals("Friend", ((RadioButton) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theFriendButtonIsOffForAFriend() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        PartyTest.choose(activity, field.get(null));
        PartyTest.actionMenu(activity).panelView.findViewById(R.id.Button01).performClick();
        // After the friend is added, the wait lasts until the session holds exactly one menu.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.menus.length == 1);
        AbilityActivity menu = PartyTest.actionMenu(activity);
        assertTrue(menu.isAttached());
        View add = menu.panelView.findViewById(R.id.Button01);
        assertTrue(add.isShown());
        // The button still shows, but it is disabled, because the chosen player is already a
        // friend.
        assertFalse(add.isEnabled());
    }
}
