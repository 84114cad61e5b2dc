package unnamed;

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

/** A guild's invitation from the start: shown with the guild's name, answered Yes, and the character is a member. */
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
    }
}
