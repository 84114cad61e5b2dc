package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The party from the start: made from the action menu, a player invited, the leader handed on, a member expelled and the party left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class PartyTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** The action menu from the HUD's ACTION button and the game menu's first entry. */
    static AbilityActivity actionMenu(Dispatcher activity) {
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        activity.findViewById(R.id.button1).performClick();
        InGame.idle();
        ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        InGame.idle();
        return ui.abilityActivity;
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        InGame.idle();
    }

    static ListView members() {
        return GameLauncher.dispatcher.imageLoader.partyScreen.list;
    }

    /** Taps the member in this row of the party window and takes this entry of its menu. */
    static void memberMenu(int row, int item) {
        members().performItemClick(members().getAdapter().getView(row, null, members()), row, row);
        InGame.idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(menu.getListView().getAdapter().getView(item, null, menu.getListView()), item, item);
        InGame.idle();
    }

    static String row(int position) {
        return ((android.widget.TextView) members().getAdapter().getView(position, null, members()).findViewById(R.id.textView1))
                .getText().toString();
    }

    @Test
    public void aPartyIsMadeJoinedLedExpelledAndLeft() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend", "--other", "Ally");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        // Not in a party: the party button offers to organize one, named in the input box.
        actionMenu(activity).panelView.findViewById(R.id.Button04).performClick();
        InGame.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) input.findViewById(R.id.edit_text)).setText("Heroes");
        input.findViewById(R.id.button).performClick();
        InGame.awaitLog("PARTY_CREATE name=Heroes");
        InGame.waitFor(() -> "Heroes".equals(GameLauncher.dispatcher.session.slots.name));
        // In the party, the button opens its window: the leader (checked) and its map.
        actionMenu(activity).panelView.findViewById(R.id.Button04).performClick();
        InGame.idle();
        assertTrue(ui.partyScreen.isAttached());
        assertTrue(ui.partyScreen.title.getText().toString().endsWith(" (Hero)"));
        assertEquals("Hero (field)", row(0));
        // Friend comes into view and is chosen; the action menu's invite asks, and Friend accepts.
        choose(activity, server);
        invite(activity);
        assertEquals("Friend (field)", row(1));
        // Friend is in the party now: the invite is off for it.
        assertFalse(actionMenu(activity).panelView.findViewById(R.id.Button03).isEnabled());
        // The leader expels Friend, and invites it again.
        memberMenu(1, 1);
        InGame.awaitLog("Friend leaves");
        InGame.waitFor(() -> members().getCount() == 1);
        assertEquals(1, members().getCount());
        invite(activity);
        // Friend is made the leader.
        memberMenu(1, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        InGame.awaitLog("PARTY_LEADER unit=9001");
        InGame.waitFor(() -> row(0).startsWith("Friend"));
        assertEquals("Friend (field)", row(0));
        assertEquals("Hero (field)", row(1));
        // Hero leaves by expelling itself: the window closes and the party button offers a new one.
        memberMenu(1, 1);
        InGame.awaitLog("Hero leaves");
        InGame.waitFor(() -> !ui.partyScreen.isAttached());
        assertFalse(ui.partyScreen.isAttached());
        assertNull(GameLauncher.dispatcher.session.slots.name);
        actionMenu(activity).panelView.findViewById(R.id.Button04).performClick();
        InGame.idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Friend comes into view beside the player; a tap on the player's own unit, which is chosen
     * first, hands the choice on to the nearest other unit: Friend.
     */
    static void choose(Dispatcher activity, Object server) throws Exception {
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0 && world.selectedUnit.unit == me);
        server.getClass().getMethod("comeIntoView", String.class).invoke(server, "Friend");
        InGame.waitFor(() -> world.renderer.overlays.get(9001).isSelectable());
        WorldTest.tap(activity.joystickView, world, me.x, me.y);
        InGame.waitFor(() -> world.selectedUnit.unit.id == 9001);
    }

    /** The action menu's invite for the chosen player, Friend, who accepts and shows in the party window. */
    static void invite(Dispatcher activity) throws Exception {
        android.view.View invite = actionMenu(activity).panelView.findViewById(R.id.Button03);
        assertTrue(invite.isShown() && invite.isEnabled());
        invite.performClick();
        InGame.awaitLog("Friend joins Heroes");
        InGame.waitFor(() -> members().getCount() == 2);
        GameLauncher.dispatcher.imageLoader.partyScreen.attach();
    }

    /** Friend, with a party of its own, invites the player (0x02C6): the back key answers No (255 with 0), Yes joins its party. */
    @Test
    public void anInvitationIsRefusedByTheBackKeyAndYesJoinsTheInvitersParty() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        for (String answer : new String[] {"no", "yes"}) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            server.getClass().getMethod("inviteToParty", String.class).invoke(server, "Friend");
            InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("(Friend's party) msg 95", shadowOf(ask).getMessage().toString());
            if (answer.equals("no")) {
                ask.onBackPressed();
            } else {
                answer(DialogInterface.BUTTON_POSITIVE);
            }
            InGame.awaitLog("PARTY_REPLY id=9001 answer=" + answer);
        }
        InGame.waitFor(() -> "Friend's party".equals(GameLauncher.dispatcher.session.slots.name));
        // In the party now, the party button opens its window, which lists the inviter and the player.
        actionMenu(activity).panelView.findViewById(R.id.Button04).performClick();
        InGame.waitFor(() -> members().getCount() == 2);
        assertEquals("Friend (field)", row(0));
        assertEquals("Hero (field)", row(1));
    }

    @Test
    public void aNewPartysSharingShowsAndAMembersMarkerAndHpBarFollowItsJoiningAndLeaving() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // The party is made: its experience is shared evenly, which the chat tells.
        actionMenu(activity).panelView.findViewById(R.id.Button04).performClick();
        InGame.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) input.findViewById(R.id.edit_text)).setText("Heroes");
        input.findViewById(R.id.button).performClick();
        InGame.awaitLog("party sharing: experience 1");
        VendingTest.awaitChat("msg 292 - msg 293 : msg 289");
        // Friend joins: its marker on the minimap where it stands, and its hp bar.
        ClientSession me = GameLauncher.dispatcher.session;
        choose(activity, server);
        invite(activity);
        java.util.HashMap<Integer, PartyMinimapMarker> markers = GameLauncher.selection.rswMap.minimap.markers;
        InGame.waitFor(() -> markers.containsKey(9001) && GameLauncher.selection.getActorView(9001).bar != null);
        assertEquals(new android.graphics.Point(me.x + 2, me.y), markers.get(9001).position);
        assertEquals(30, GameLauncher.objects.getActorSprite(9001).hp);
        assertTrue(GameLauncher.selection.getActorView(9001).bar != null);
        // Expelled, Friend leaves the minimap.
        memberMenu(1, 1);
        InGame.awaitLog("Friend leaves");
        InGame.waitFor(() -> !markers.containsKey(9001));
        assertFalse(markers.containsKey(9001));
    }
}
