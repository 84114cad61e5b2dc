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
        InGame.close();
    }

    @Test
    public void aGuildInvitationIsAnsweredYes() throws Exception {
        InGame.enter("--other", "Master");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", "Knights");
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(invitation.isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(invitation).getMessage().toString().startsWith("(Knights) "));
        invitation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.idle();
        assertFalse(invitation.isShowing());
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
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            server.getClass().getMethod("askAlliance", String.class).invoke(server, "Master");
            InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(org.robolectric.Shadows.shadowOf(asked).getMessage().toString().startsWith("(Master) "));
            asked.getButton(button).performClick();
            InGame.idle();
            InGame.awaitLog(button == DialogInterface.BUTTON_POSITIVE ? "ALLIANCE_REPLY id=9001 answer=yes" : "ALLIANCE_REPLY id=9001 answer=no");
        }
        InGame.awaitLog("alliance with Master refused");
    }

    /** The text of a view in this row of a page's list. */
    static String cell(ListView list, int row, int id) {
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
        InGame.awaitLog("GUILD_CREATE account=");
        InGame.waitFor(() -> "Knights".equals(GameLauncher.dispatcher.session.guildName));
        assertEquals("Hero", GameLauncher.dispatcher.session.name);
        // In the guild, the button opens its window, whose pages ask for and show the guild.
        PartyTest.actionMenu(activity).button05.performClick();
        InGame.idle();
        GuildPagerFragment guild = ui.guildPagerFragment;
        assertTrue(guild.isAttached());
        InGame.waitFor(() -> guild.guildMembersFragment.listView.getAdapter().getCount() == 1
                && guild.renderTarget.listView.getAdapter().getCount() == 2 && "Hero".equals(guild.textRenderer.masterView.getText().toString()));
        assertEquals("Knights", guild.textView.getText().toString());
        assertEquals("Knights", guild.textRenderer.nameView.getText().toString());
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
        assertEquals("Do you want to create a Guild?", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anotherGuildIsShownAfterLeavingOne() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Master");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        for (String name : new String[] {"Knights", "Lancers"}) {
            server.getClass().getMethod("inviteToGuild", String.class, String.class).invoke(server, "Master", name);
            InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
            InGame.waitFor(() -> name.equals(GameLauncher.dispatcher.session.guildName));
            // The window's member page shows no one until this guild's members come, then its one member.
            PartyTest.actionMenu(activity).button05.performClick();
            ListView members = GameLauncher.dispatcher.imageLoader.guildPagerFragment.guildMembersFragment.listView;
            assertTrue(members.getAdapter() == null || members.getAdapter().isEmpty());
            InGame.waitFor(() -> members.getAdapter().getCount() == 1);
            assertEquals("Hero", cell(members, 0, R.id.textView1));
            assertEquals("Member", cell(members, 0, R.id.textView4));
            GameLauncher.dispatcher.imageLoader.guildPagerFragment.textRenderer.leaveButton.performClick();
            InGame.idle();
            ((EditText) org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("bye");
            PartyTest.answer(DialogInterface.BUTTON_POSITIVE);
            InGame.waitFor(() -> !GameLauncher.dispatcher.imageLoader.guildPagerFragment.isAttached());
        }
    }
}
