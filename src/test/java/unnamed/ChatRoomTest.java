package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 16: a chat room from the start; the game menu's Chat entry opens the room form. The other
 * player is the stand-in's own (--other Friend).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ChatRoomTest {
    private Object server;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    private Object standIn(String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
    }

    private static int members(ChatRoomActivity room) {
        return room.listView.getAdapter() == null ? -1 : room.listView.getAdapter().getCount();
    }

    @Test
    public void aRoomIsMadeJoinedWithItsPasswordSpokenInLeftAndClosed() throws Exception {
        InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        server = field.get(null);
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        ChatroomCreateActivity form = ui.chatroomCreateActivity;
        GameLauncher.dispatcher.findViewById(R.id.button1).performClick();
        android.widget.ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        InGame.idle();
        form.nameEdit.setText("Tea room");
        form.passwordEdit.setText("secret");
        form.capacityEdit.setText("5");
        form.panelView.findViewById(R.id.button1).performClick();
        InGame.awaitLog("ROOM_CREATE title=Tea room limit=5 password=secret");
        // The room window opens with its owner in the list; the sign shows over the owner's unit.
        ChatRoomActivity room = ui.chatRoomActivity;
        InGame.waitFor(() -> room.isAttached() && members(room) == 1);
        assertEquals(1, members(room));
        ActorView me = GameLauncher.selection.getActorView(GameLauncher.dispatcher.session.id);
        InGame.waitFor(() -> me.cache != null && me.cache.pending != null);
        assertEquals("Tea room (1/5)", ((TextView) me.cache.pending).getText().toString());
        // Another player joins with the password and speaks in the room.
        assertFalse((Boolean) standIn("joinRoom", "Friend", "Hero", "wrong"));
        assertTrue((Boolean) standIn("joinRoom", "Friend", "Hero", "secret"));
        InGame.waitFor(() -> members(room) == 2);
        assertEquals(2, members(room));
        standIn("roomSay", "Friend", "hi there");
        InGame.waitFor(() -> room.outputView.getText().toString().contains("Friend : hi there"));
        assertTrue(room.outputView.getText().toString().contains("Friend : hi there"));
        room.inputField.setText("welcome");
        room.sendButton.performClick();
        InGame.awaitLog("ROOM_CHAT text=welcome");
        InGame.waitFor(() -> room.outputView.getText().toString().contains("Hero : welcome"));
        assertTrue(room.outputView.getText().toString().contains("Hero : welcome"));
        // The member leaves and leaves the list; closing the window closes the room and its sign.
        standIn("leaveRoom", "Friend");
        InGame.waitFor(() -> members(room) == 1);
        assertEquals(1, members(room));
        room.panelView.findViewById(R.id.button6).performClick();
        InGame.awaitLog("room 1 closed");
        InGame.waitFor(() -> me.cache.pending == null);
        assertNull(me.cache.pending);
        assertNull(GameLauncher.dispatcher.session.chatRoom);
        assertFalse(room.isAttached());
    }

    @Test
    public void anotherPlayersPublicRoomIsJoinedFromItsSignGetsANewLimitAndIsLeft() throws Exception {
        InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        server = field.get(null);
        server.getClass().getMethod("openRoom", String.class, String.class, int.class, String.class)
                .invoke(server, "Friend", "Open house", 4, "");
        InGame.waitFor(() -> {
            ActorView friend = GameLauncher.selection.getActorView(9001);
            return friend != null && friend.cache != null && friend.cache.pending != null;
        });
        EntryCache sign = GameLauncher.selection.getActorView(9001).cache;
        assertEquals("Open house (1/4)", ((TextView) sign.pending).getText().toString());
        // A tap on the sign asks to join; OK sends the request and the room window opens with both.
        sign.layout.performClick();
        InGame.idle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.awaitLog("ROOM_JOIN room=1 password=");
        ChatRoomActivity room = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
        InGame.waitFor(() -> room.isAttached() && members(room) == 2);
        assertEquals(2, members(room));
        InGame.waitFor(() -> ((TextView) sign.pending).getText().toString().equals("Open house (2/4)"));
        assertEquals("Open house (2/4)", ((TextView) sign.pending).getText().toString());
        // The owner makes room for six: the room tells its members (0x00DF), and its sign shows the new limit.
        server.getClass().getMethod("changeRoomLimit", String.class, int.class).invoke(server, "Friend", 6);
        InGame.awaitLog("room 1 limit 6 to Hero");
        VendingTest.awaitSign("Open house (2/6)");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.extraStatus != null);
        assertEquals(1, GameLauncher.dispatcher.session.extraStatus.value);
        // Closing the window leaves the room: the player is out of it, and the sign stays with one fewer.
        room.panelView.findViewById(R.id.button6).performClick();
        InGame.awaitLog("-> out of room 1");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.chatRoom == null
                && ((TextView) sign.pending).getText().toString().equals("Open house (1/6)"));
        assertNull(GameLauncher.dispatcher.session.chatRoom);
        assertFalse(room.isAttached());
        assertEquals("Open house (1/6)", ((TextView) sign.pending).getText().toString());
        // The sign stands over Friend, and is hidden once Friend is off the screen.
        ActorView friend = GameLauncher.selection.getActorView(9001);
        InGame.waitFor(() -> WorldTest.standsOver(sign.layout, friend));
        assertTrue(WorldTest.standsOver(sign.layout, friend));
        // The camera zoomed in close, as two fingers spreading do (Entity.setX), leaves Friend off the screen.
        GameLauncher.selection.entity.setX(25);
        InGame.waitFor(() -> sign.layout.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, sign.layout.getVisibility());
    }
}
