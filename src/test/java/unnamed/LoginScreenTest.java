package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The login screen and the way back to it, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class LoginScreenTest {

    @After
    public void tearDown() throws Exception {
        InGame.close();
    }

    @Test
    public void theCloseButtonSaysCloseAndEndsTheApp() throws Exception {
        Dispatcher activity = InGame.login();
        assertEquals("Close", LoginScreen.button3.getText().toString());
        LoginScreen.button3.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLostConnectionSaysSoAndOkGoesBackToTheLoginScreen() throws Exception {
        InGame.enter();
        InGame.close();
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disconnected from map-server", shadowOf(dialog).getMessage().toString());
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
