/*
 * Drives the launcher activity Dispatcher under Robolectric with native graphics at a landscape
 * 800 by 480 dp hdpi size, and saves a PNG of each stage under target. start and choose are the
 * shared steps: build the activity, then type a folder into the client-folder field and press its
 * OK button. The main looper is idled after each, so the posted screen changes have run. The tests
 * check the first screen, a generated client folder that gives a one-entry server list, an empty
 * folder that gives the reader's error dialog, and a full run into the game through InGame.enter
 * with chat and walking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: the launcher activity runs the startup chain and shows the client-folder screen;
 * the placeholder client folder leads to the login-server screen, a wrong one to the reader's
 * error. build/start.sh runs it against the stand-in servers and data (start.clientdir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class StartTest {
    private static Dispatcher start() {
        // setup takes the activity through create, start and resume; the idle after it lets the
        // startup work posted to the main looper finish, so the caller sees the first screen.
        Dispatcher activity = Robolectric.buildActivity(Dispatcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void choose(Dispatcher activity, String folder) {
        ((EditText) activity.findViewById(R.id.clientDirPath)).setText(folder);
        // The OK click only posts its screen change, which the following idle runs.
        activity.findViewById(R.id.clientDirOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheClientFolderScreen() throws Exception {
        Dispatcher activity = start();
        // Startup registers the activity as GameLauncher.dispatcher; assertSame requires that very
        // instance.
        assertSame(activity, GameLauncher.dispatcher);
        assertNotNull(activity.findViewById(R.id.clientDirPath));
        writePng(activity, "target/start.png");
    }

    @Test
    public void thePlaceholderFolderLeadsToTheServerList() throws Exception {
        // A folder given with -Dstart.clientdir is used as is; otherwise MakeClientData fills a
        // fresh temp folder, given only the folder argument here.
        String folder = System.getProperty("start.clientdir");
        if (folder == null) {
            File dir = Files.createTempDirectory("clientdata").toFile();
            Process make = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/clientdata/MakeClientData.java", dir.getPath()).inheritIO().start();
            assertEquals(0, make.waitFor());
            folder = dir.getPath();
        }
        Dispatcher activity = start();
        choose(activity, folder);
        ListView servers = activity.findViewById(R.id.listView1);
        assertNotNull(servers);
        // The generated data lists one server, so the list's adapter holds exactly one row.
        assertEquals(1, servers.getAdapter().getCount());
        writePng(activity, "target/start-servers.png");
    }

    @Test
    public void fromTheStartIntoTheGameChatAndWalk() throws Exception {
        Dispatcher activity = InGame.enter();
        writePng(activity, "target/start-map.png");
        // In game: Enter in the chat field sends the line; the map server's echo shows in the chat view.
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        // The line is set and then sent with an Enter key event, as a user's key press would send
        // it.
        chat.chatInput.setText("hello");
        chat.chatInput.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        // The echo comes back from the map server asynchronously, so waitFor polls until the chat
        // view contains the line.
        InGame.waitFor(() -> chat.chatView.getText().toString().contains("hello"));
        assertTrue(chat.chatView.getText().toString().contains("hello"));
        // A target three cells off sends the walk request; the move answer sets the player walking there.
        ClientSession me = GameLauncher.dispatcher.session;
        // The target is three cells further along x on the player's current row, read before the
        // move starts.
        int x = me.x + 3;
        GameLauncher.selection.renderer.handler.tryMove(0, x, me.y, 1, 0, 0);
        // pendingSegment becomes non-null once the move answer has been handled, so the checks
        // below wait for it.
        InGame.waitFor(() -> me.pendingSegment != null);
        writePng(activity, "target/start-ingame.png");
        // The render state's target point must be the x computed before the move, for example 10 +
        // 3 = 13 when the player stood at x 10.
        assertEquals(x, me.renderState.pointD.x);
    }

    @Test
    public void aFolderWithoutTheServerListShowsTheReadersError() throws Exception {
        Dispatcher activity = start();
        // A new empty temp folder has no server list, so reading it fails.
        choose(activity, Files.createTempDirectory("empty").toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog shows the reader's message, which starts with "Resource not found".
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Resource not found"));
        // The client-folder field is still there, so the error keeps the activity on that screen.
        assertNotNull(activity.findViewById(R.id.clientDirPath));
    }

    static void writePng(Dispatcher activity, String path) throws Exception {
        // Draws the whole window, starting from the decor view's root.
        writePng(activity.getWindow().getDecorView().getRootView(), path);
    }

    static void writePng(View view, String path) throws Exception {
        // The bitmap takes the view's laid-out size; a view with width or height 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
