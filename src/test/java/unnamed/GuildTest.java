/*
 * Robolectric tests that play guild membership and alliances against the game run by InGame.
 * Requests from the other side (inviteToGuild, askAlliance, endAlliance, comeIntoView) are pushed
 * by calling the private static server through reflection. The test answers the dialogs they
 * raise, by clicking a button or through PartyTest.answer. Guilds are made through the action
 * menu's button05 and an input dialog, then checked in the pages of GuildPagerFragment with the
 * helpers cell and openGuild. Results are waited for in the log, in the chat and in the session's
 * fields, because they arrive after the clicks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * The guild from the start: an invitation shown with the guild's name and answered Yes; a guild
 * made from the action menu, its window's pages, and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class GuildTest {
    @After
    public void close() throws Exception {
        // Runs after every test so that the game InGame started is closed.
        InGame.close();
    }

    @Test
    public void aGuildInvitationIsAnsweredYes() throws Exception {
        InGame.enter("--other", "Master");
        // The server field is private and static, so it is made accessible and read with a null
        // receiver.
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // The arguments are the inviting player's name and the guild's name.
        server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", "Knights");
        // There may be no dialog at all yet, so the wait checks for null before it asks whether
        // the dialog is showing.
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(invitation.isShowing());
        // The invitation names the guild in parentheses at the start of its message.
        assertTrue(org.robolectric.Shadows.shadowOf(invitation).getMessage().toString().startsWith("(Knights) "));
        invitation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.idle();
        assertFalse(invitation.isShowing());
        // The answer carries the guild as 1, and the join then shows in the log and later in
        // session.guildName.
        InGame.awaitLog("GUILD_JOIN guild=1 answer=yes");
        InGame.awaitLog("Hero joins guild Knights");
        InGame.waitFor(() -> "Knights".equals(GameLauncher.dispatcher.session.guildName));
    }

    @Test
    public void anAllianceRequestShowsTheAskerAndIsAnsweredYesThenNo() throws Exception {
        InGame.enter("--other", "Master");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // The same request is answered twice, Yes first and No second.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // The latest dialog is taken anew on each pass, so the wait on each pass ends only on
            // that pass's request.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            server.getClass().getMethod("askAlliance", String.class).invoke(server, "Master");
            InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(org.robolectric.Shadows.shadowOf(asked).getMessage().toString().startsWith("(Master) "));
            asked.getButton(button).performClick();
            InGame.idle();
            // The expected log line follows the button pressed, so BUTTON_POSITIVE expects
            // answer=yes and BUTTON_NEGATIVE expects answer=no.
            InGame.awaitLog(button == DialogInterface.BUTTON_POSITIVE ? "ALLIANCE_REPLY id=9001 answer=yes" : "ALLIANCE_REPLY id=9001 answer=no");
        }
        // The No answer of the second pass leads to the refusal line.
        InGame.awaitLog("alliance with Master refused");
    }

    /** The text of a view in this row of a page's list. */
    static String cell(ListView list, int row, int id) {
        // getView is passed no view to reuse, so it builds a fresh row, and id picks the TextView
        // in it: textView1 holds the name or position, and textView4 a member's position.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aGuildIsMadeShownAndLeft() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        // In no guild, the guild button asks to make one, named in the input box.
        PartyTest.actionMenu(activity).button05.performClick();
        InGame.idle();
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("Knights");
        input.findViewById(R.id.button).performClick();
        // Only the start of the line is matched, because the account value is not fixed by the
        // test.
        InGame.awaitLog("GUILD_CREATE account=");
        InGame.waitFor(() -> "Knights".equals(GameLauncher.dispatcher.session.guildName));
        assertEquals("Hero", GameLauncher.dispatcher.session.name);
        // In the guild, the button opens its window, whose pages ask for and show the guild.
        PartyTest.actionMenu(activity).button05.performClick();
        InGame.idle();
        GuildPagerFragment guild = ui.guildPagerFragment;
        assertTrue(guild.isAttached());
        // The pages fill in separately, so the wait covers one member, two entries in
        // renderTarget's list and the master's name before any of them are read.
        InGame.waitFor(() -> guild.guildMembersFragment.listView.getAdapter().getCount() == 1
                && guild.renderTarget.listView.getAdapter().getCount() == 2 && "Hero".equals(guild.textRenderer.masterView.getText().toString()));
        assertEquals("Knights", guild.textView.getText().toString());
        assertEquals("Knights", guild.textRenderer.nameView.getText().toString());
        // The level and the count are separated by two spaces.
        assertEquals("Lv 1  1/16", guild.textRenderer.infoView.getText().toString());
        ListView positions = guild.guildPositionsScreen.listView;
        assertEquals(2, positions.getAdapter().getCount());
        assertEquals("Guild Master", cell(positions, 0, R.id.textView1));
        assertEquals("Member", cell(positions, 1, R.id.textView1));
        ListView members = guild.guildMembersFragment.listView;
        assertEquals("Hero", cell(members, 0, R.id.textView1));
        assertEquals("Guild Master", cell(members, 0, R.id.textView4));
        assertEquals("10000 Lv 1", guild.renderTarget.listView.getAdapter().getItem(0));
        assertEquals(0, guild.guildExpulsionsFragment.listView.getAdapter().getCount());
        // Leave, with a reason: the window closes and the guild button offers a new guild.
        guild.textRenderer.leaveButton.performClick();
        InGame.idle();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(leave).getView()).setText("bye");
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        InGame.awaitLog("reason=bye guild=Knights");
        InGame.waitFor(() -> !guild.isAttached());
        assertEquals(0, GameLauncher.dispatcher.session.posX);
        PartyTest.actionMenu(activity).button05.performClick();
        InGame.idle();
        // Once the player has left, the same button again offers to create a guild.
        assertEquals("Do you want to create a Guild?", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anotherGuildIsShownAfterLeavingOne() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Master");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // Each pass ends by leaving, so the second invitation reaches a player in no guild.
        for (String name : new String[] {"Knights", "Lancers"}) {
            server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", name);
            InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
            InGame.waitFor(() -> name.equals(GameLauncher.dispatcher.session.guildName));
            // The window's member page shows no one until this guild's members come, then its one member.
            PartyTest.actionMenu(activity).button05.performClick();
            ListView members = GameLauncher.dispatcher.imageLoader.guildPagerFragment.guildMembersFragment.listView;
            // Right after the window opens, the member page has no adapter yet or an empty one, so
            // members of the guild left earlier are not shown.
            assertTrue(members.getAdapter() == null || members.getAdapter().isEmpty());
            InGame.waitFor(() -> members.getAdapter().getCount() == 1);
            assertEquals("Hero", cell(members, 0, R.id.textView1));
            // A player who joins through an invitation is listed as Member, not Guild Master.
            assertEquals("Member", cell(members, 0, R.id.textView4));
            GameLauncher.dispatcher.imageLoader.guildPagerFragment.textRenderer.leaveButton.performClick();
            InGame.idle();
            ((EditText) org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("bye");
            PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
            InGame.waitFor(() -> !GameLauncher.dispatcher.imageLoader.guildPagerFragment.isAttached());
        }
    }

    /** Opens the guild window from the action menu and waits for its first page. */
    static GuildPagerFragment openGuild(Dispatcher activity) throws Exception {
        // No idle is run here; the wait treats a non-empty master name as the sign that the first
        // page has loaded.
        PartyTest.actionMenu(activity).button05.performClick();
        GuildPagerFragment guild = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
        InGame.waitFor(() -> guild.isAttached() && guild.textRenderer.masterView.getText().length() > 0);
        return guild;
    }

    @Test
    public void aGuildsLinesRightsAlliesAndNoticeShow() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Master");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // Joining Knights through its invitation, the player is told so; then it leaves.
        server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", "Knights");
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        VendingTest.awaitChat("msg 388");
        // The player's unit takes Knights' emblem; Knights' master comes into view under it, and the app asks for its image.
        ClientSession me = GameLauncher.dispatcher.session;
        // After joining, the player's sprite takes the emblem, which shows as maxTile 1.
        InGame.waitFor(() -> GameLauncher.objects.getActorSprite(me.id).maxTile == 1);
        assertEquals(1, GameLauncher.objects.getActorSprite(me.id).maxTile);
        server.getClass().getMethod("comeIntoView", String.class).invoke(server, "Master");
        InGame.awaitLog("EMBLEM_REQUEST guild=1 -> emblem version 1");
        // The emblem request is answered, and the wait lasts until the master's badge has loaded
        // an image.
        InGame.waitFor(() -> GameLauncher.selection.getActorView(9001).tile.loaded);
        assertTrue(GameLauncher.selection.getActorView(9001).tile.imageView.getDrawable() != null);
        // The emblem stands over the master; out of sight and back, its new badge shows the emblem kept, asked for once.
        ActorView master = GameLauncher.selection.getActorView(9001);
        InGame.waitFor(() -> WorldTest.standsOver(master.tile.imageView, master));
        assertTrue(WorldTest.standsOver(master.tile.imageView, master));
        android.widget.ImageView badge = master.tile.imageView;
        VendingTest.standIn("goOutOfView", "Master");
        InGame.waitFor(() -> badge.getParent() == null);
        VendingTest.standIn("comeIntoView", "Master");
        InGame.waitFor(() -> GameLauncher.selection.getActorView(9001) != master && GameLauncher.selection.getActorView(9001).tile.loaded);
        assertTrue(badge.getParent() == null && GameLauncher.selection.getActorView(9001).tile.loaded);
        // Counts the occurrences by splitting: with one request in the middle of the log, split
        // returns two pieces, so the count is 1. The emblem is not asked for again when the master
        // comes back into view.
        assertEquals(1, InGame.log().split("EMBLEM_REQUEST guild=1").length - 1);
        GuildPagerFragment guild = openGuild(activity);
        guild.textRenderer.leaveButton.performClick();
        InGame.idle();
        ((EditText) org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("bye");
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        InGame.waitFor(() -> !guild.isAttached());
        // Heroes, made by the player: the master's rights let the positions be edited.
        PartyTest.actionMenu(activity).button05.performClick();
        InGame.idle();
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("Heroes");
        input.findViewById(R.id.button).performClick();
        InGame.waitFor(() -> "Heroes".equals(GameLauncher.dispatcher.session.guildName));
        openGuild(activity);
        // Since the player made Heroes, the server sends the master's rights.
        InGame.awaitLog("-> the master's rights");
        ListView positions = guild.guildPositionsScreen.listView;
        InGame.waitFor(() -> positions.getAdapter().getCount() == 2);
        android.view.View position = positions.getAdapter().getView(1, null, positions);
        // Row 1 is the Member position, and both of its checkboxes can be edited only because of
        // those rights.
        assertTrue(position.findViewById(R.id.checkBox1).isEnabled() && position.findViewById(R.id.checkBox2).isEnabled());
        // Knights' master asks for an alliance: Yes lists Knights among the allies, and the alliance's end takes it off.
        server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", "Knights");
        server.getClass().getMethod("askAlliance", String.class).invoke(server, "Master");
        InGame.waitFor(() -> org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("(Master) "));
        PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
        TextView relations = guild.textRenderer.relationsView;
        // The relations view reads "Allies: " and then "\nAntagonists: ", so an empty list leaves
        // nothing between the label and the newline.
        InGame.waitFor(() -> relations.getText().toString().startsWith("Allies: Knights\n"));
        assertEquals("Allies: Knights\nAntagonists: ", relations.getText().toString());
        server.getClass().getMethod("endAlliance", String.class).invoke(server, "Master");
        InGame.waitFor(() -> relations.getText().toString().startsWith("Allies: \n"));
        assertEquals("Allies: \nAntagonists: ", relations.getText().toString());
        // Back at character select and into the game again, in Heroes: the guild's notice.
        new SelectionClickListener(GameLauncher.dispatcher.imageLoader.clickSource).onClick(null);
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Disconnected from map-server".equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // backgroundPanel is cleared here, so the wait that follows detects character select being
        // built again instead of the old one.
        CharacterSelectPager.backgroundPanel = null;
        PartyTest.answer(DialogInterface.BUTTON_NEGATIVE);
        // The wait also requires slot 0's duration to be 0 before the slot is clicked.
        InGame.waitFor(() -> CharacterSelectPager.backgroundPanel != null && CharacterSelectPager.characterAdapter.slots[0].duration == 0);
        InGame.clickSlot(0);
        CharacterSelectPager.startButton.performClick();
        InGame.awaitLog("-> notice of Heroes");
        // Entering the game again brings the guild's notice into the chat, with its text first and
        // the master's line after it.
        VendingTest.awaitChat("Welcome to Heroes");
        VendingTest.awaitChat("Master: Hero");
        // and its record: the app is in Heroes, whose window the guild button opens.
        InGame.waitFor(() -> "Heroes".equals(GameLauncher.dispatcher.session.guildName));
        assertEquals("Heroes", GameLauncher.dispatcher.session.guildName);
        assertTrue(openGuild(activity).isAttached());
        // The notice is handled whole: no error is logged, nor reported, for it.
        assertFalse(InGame.errorFor(0x16F));
    }
}
