/*
 * Checks the login screen against a server that InGame runs: picking among listed servers, logging
 * in for a given server type, the Close button, and the way back to login after the connection
 * drops. Most tests start through InGame.login or InGame.enter; the first builds the Dispatcher
 * activity itself over a freshly generated client folder, so tearDown also ends that activity
 * before InGame.close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen and the way back to it, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class LoginScreenTest {

    /**
     * Set only by the first test and null otherwise, so tearDown ends an activity only when this
     * class built one.
     */
    private ActivityController<Dispatcher> serverList;

    @After
    public void tearDown() throws Exception {
        if (serverList != null) {
            serverList.pause().stop().destroy();
        }
        InGame.close();
    }

    @Test
    public void connectTakesTheTappedServerRowWhichShowsHighlighted() throws Exception {
        // A server list of two: the start shows the list only when it holds more than one.
        Path folder = Files.createTempDirectory("clientdata");
        // Runs the client data generator as a separate Java process on the same JDK, and requires
        // exit code 0 before the folder is used.
        Process make = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/clientdata/MakeClientData.java",
                folder.toString()).inheritIO().start();
        assertEquals(0, make.waitFor());
        Path list = folder.resolve("servers.xml");
        // Inserts a second server entry before the closing tag, so the list holds two rows.
        Files.writeString(list, Files.readString(list).replace("</servers>",
                "  <server name=\"Other\" serverName=\"Local\" type=\"RushRO2\" serverKind=\"3\" host=\"127.0.0.1\" loginPort=\"7001\"/>\n</servers>"));
        serverList = Robolectric.buildActivity(Dispatcher.class).setup();
        Dispatcher activity = serverList.get();
        InGame.idle();
        ((EditText) activity.findViewById(R.id.clientDirPath)).setText(folder.toString());
        activity.findViewById(R.id.clientDirOk).performClick();
        InGame.idle();
        ListView servers = activity.findViewById(R.id.listView1);
        // The test does not rely on list order: it finds the row whose session is named Other, and
        // 1 - other is the remaining row.
        int other = ((ListItemViewHolder) servers.getItemAtPosition(0)).loginSession.name.equals("Other") ? 0 : 1;
        servers.performItemClick(servers.getChildAt(other), other, 0);
        InGame.idle();
        // Only the tapped row may show as activated.
        assertTrue(servers.getChildAt(other).isActivated());
        assertFalse(servers.getChildAt(1 - other).isActivated());
        // editText1 is cleared, so the wait below can tell when the login screen has been set up
        // after Connect.
        LoginScreen.editText1 = null;
        activity.findViewById(R.id.button1).performClick();
        InGame.waitFor(() -> LoginScreen.editText1 != null);
        assertEquals("Other", GameLauncher.loginSession.name);
    }

    @Test
    public void aServerOfTheTypeAtOrdinalOneLogsInWithItsDeviceForm() throws Exception {
        InGame.login();
        // The server type is changed after login is reached and before the credentials are
        // entered.
        GameLauncher.loginSession.type = ServerType.Eden3;
        LoginScreen.autoCompleteTextView1.setText("test");
        LoginScreen.editText1.setText("test");
        LoginScreen.button1.performClick();
        InGame.waitFor(() -> CharacterSelectPager.backgroundPanel != null);
        assertNotNull(CharacterSelectPager.backgroundPanel);
    }

    @Test
    public void theCloseButtonSaysCloseAndEndsTheApp() throws Exception {
        Dispatcher activity = InGame.login();
        assertEquals("Close", LoginScreen.button3.getText().toString());
        LoginScreen.button3.performClick();
        // The activity must be finishing right after the click.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLostConnectionSaysSoAndOkGoesBackToTheLoginScreen() throws Exception {
        InGame.enter();
        // Stopping the server while in game must bring up the disconnect dialog.
        InGame.stopServer();
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disconnected from map-server", shadowOf(dialog).getMessage().toString());
        // Cleared for the same reason as in the first test: its return marks the login screen
        // shown again.
        LoginScreen.editText1 = null;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InGame.waitFor(() -> LoginScreen.editText1 != null);
        assertNotNull(GameLauncher.dispatcher.findViewById(R.id.login_container));
        // Token login and the server type's extra button follow the login session, not the player left behind.
        InGame.idle();
        assertNotEquals(View.VISIBLE, LoginScreen.button2.getVisibility());
        assertNotEquals(View.VISIBLE, LoginScreen.button5.getVisibility());
    }
}
