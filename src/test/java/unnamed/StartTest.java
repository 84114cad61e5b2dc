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
        Dispatcher activity = Robolectric.buildActivity(Dispatcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void choose(Dispatcher activity, String folder) {
        ((EditText) activity.findViewById(R.id.clientDirPath)).setText(folder);
        activity.findViewById(R.id.clientDirOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheClientFolderScreen() throws Exception {
        Dispatcher activity = start();
        assertSame(activity, GameLauncher.dispatcher);
        assertNotNull(activity.findViewById(R.id.clientDirPath));
        writePng(activity, "target/start.png");
    }

    @Test
    public void thePlaceholderFolderLeadsToTheServerList() throws Exception {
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
        assertEquals(1, servers.getAdapter().getCount());
        writePng(activity, "target/start-servers.png");
        if (System.getProperty("start.clientdir") != null) {
            // Run by build/start.sh beside the stand-in servers: Connect, then log in as test/test.
            activity.findViewById(R.id.button1).performClick();
            for (int i = 0; i < 50 && LoginScreen.editText1 == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            writePng(activity, "target/start-login.png");
            LoginScreen.autoCompleteTextView1.setText("test");
            LoginScreen.editText1.setText("test");
            LoginScreen.button1.performClick();
            waitFor(() -> CharacterSelectPager.backgroundPanel != null);
            writePng(activity, "target/start-charselect.png");
            // A free slot opens the create popup; its create button makes the character there.
            CharacterSelectPager pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
            clickSlot(0);
            waitFor(() -> HostScreen.dialog != null && HostScreen.dialog.isShowing());
            writePng(HostScreen.dialog.getWindow().getDecorView(), "target/start-create.png");
            CharacterSelectPager.characterAdapter.nameInput.setText("Hero");
            CharacterSelectPager.characterAdapter.createButton.performClick();
            waitFor(() -> pager.slots[0].duration == 0);
            assertEquals(0, pager.slots[0].duration);
            clickSlot(0);
            writePng(activity, "target/start-created.png");
            // Start plays the selected character: the char server hands over to the map server.
            CharacterSelectPager.startButton.performClick();
            waitFor(() -> GameLauncher.dispatcher.ready);
            assertTrue(GameLauncher.dispatcher.ready);
            // The map worker loads the map, then shows the game screen.
            for (int i = 0; i < 3 && activity.findViewById(R.id.RelativeLayout1) == null; i++) {
                waitFor(() -> activity.findViewById(R.id.RelativeLayout1) != null);
            }
            assertNotNull(activity.findViewById(R.id.RelativeLayout1));
            writePng(activity, "target/start-map.png");
            // In game: Enter in the chat field sends the line; the map server's echo shows in the chat view.
            ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
            chat.chatInput.setText("hello");
            chat.chatInput.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
            waitFor(() -> chat.chatView.getText().toString().contains("hello"));
            assertTrue(chat.chatView.getText().toString().contains("hello"));
            // A target three cells off sends the walk request; the move answer sets the player walking there.
            ClientSession me = GameLauncher.dispatcher.session;
            int x = me.x + 3;
            GameLauncher.selection.renderer.handler.tryMove(0, x, me.y, 1, 0, 0);
            waitFor(() -> me.pendingSegment != null);
            writePng(activity, "target/start-ingame.png");
            assertEquals(x, me.renderState.pointD.x);
        }
    }

    @Test
    public void aFolderWithoutTheServerListShowsTheReadersError() throws Exception {
        Dispatcher activity = start();
        choose(activity, Files.createTempDirectory("empty").toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Resource not found"));
        assertNotNull(activity.findViewById(R.id.clientDirPath));
    }

    /** Lets the UI thread run until done holds (10 s at most), for the stand-in's answers. */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickSlot(int position) throws Exception {
        ((CharacterViewHolder) CharacterSelectPager.recyclerView.findViewHolderForAdapterPosition(position)).rootView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void writePng(Dispatcher activity, String path) throws Exception {
        writePng(activity.getWindow().getDecorView().getRootView(), path);
    }

    static void writePng(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
