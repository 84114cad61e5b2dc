package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Crash reports: an uncaught error shows the crash dialog and writes the log, sent at the next start's login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class CrashReportTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void aCrashIsReportedAtTheNextStart() throws Exception {
        Dispatcher first = Robolectric.buildActivity(Dispatcher.class).setup().get();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("test crash");
        });
        worker.start();
        worker.join();
        InGame.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(String.valueOf(ShadowAlertDialog.getShownDialogs()),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("test crash"));
        File log = new File(first.getFilesDir(), "last_andro_crash.log");
        assertTrue(log.exists());

        // The next start: the log goes to the login server, then the client check and its answer.
        InGame.enter();
        // The report names the player that the game held at the crash, if any.
        InGame.awaitLog(" text=java.lang.IllegalStateException: test crash");
        InGame.awaitLog("0x1005 CLIENT_CHECK");
        InGame.awaitLog("0x1000 -> client info");
        assertTrue(!log.exists());
    }

    @Test
    public void aCrashInTheGameReportsItsMap() throws Exception {
        InGame.enter();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash on the map");
        });
        worker.start();
        worker.join();
        InGame.idle();
        InGame.enter();
        InGame.awaitLog("CRASH_REPORT map=field player=Hero text=java.lang.IllegalStateException: crash on the map");
    }
}
