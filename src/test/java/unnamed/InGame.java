package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.roworkshop.andro.rushro2.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.tools.ToolProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The test path into the game: the README's start, from the launcher activity through the
 * client-folder screen, Connect, login as test/test, a new character on slot 0 and Start, into the
 * game screen, against the stand-in servers (stubs/server) started in the test's own process on
 * free ports. Under build/start.sh (start.clientdir set) it uses that folder and the stand-in
 * that the script started.
 */
final class InGame {
    private static Object server;
    private static ByteArrayOutputStream log;
    private static ActivityController<Dispatcher> started;

    /** Runs the start as far as the login screen with these stand-in arguments and hands back the activity. */
    static Dispatcher login(String... standInArgs) throws Exception {
        // A map load that an earlier test left running ends first, so that its steps and dialogs
        // don't fall into this start.
        waitFor(() -> java.util.Arrays.stream(GameLauncher.mainHolder.thread.getStackTrace())
                .noneMatch(frame -> frame.getMethodName().equals("load")));
        // So does the task queue of the test before (a character list that it still draws).
        TaskQueueThread tasks = GameLauncher.taskQueue;
        waitFor(() -> tasks == null || tasks.queue.isEmpty() && tasks.thread.getState() != Thread.State.RUNNABLE);
        String folder = System.getProperty("start.clientdir");
        if (folder == null) {
            close();
            log = new ByteArrayOutputStream();
            String[] args = new String[standInArgs.length + 6];
            System.arraycopy(new String[] {"--login", "0", "--char", "0", "--map", "0"}, 0, args, 0, 6);
            System.arraycopy(standInArgs, 0, args, 6, standInArgs.length);
            server = standIn(new PrintStream(log, true, StandardCharsets.UTF_8), args);
            int loginPort = (int) server.getClass().getMethod("port", int.class).invoke(server, 0);
            folder = Files.createTempDirectory("clientdata").toString();
            Process make = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/clientdata/MakeClientData.java",
                    folder, "127.0.0.1", String.valueOf(loginPort)).inheritIO().start();
            assertEquals(0, make.waitFor());
        }
        started = Robolectric.buildActivity(Dispatcher.class).setup();
        Dispatcher activity = started.get();
        idle();
        ((EditText) activity.findViewById(R.id.clientDirPath)).setText(folder);
        activity.findViewById(R.id.clientDirOk).performClick();
        idle();
        // The server list's Connect, then the login screen: test / test.
        LoginScreen.editText1 = null;
        CharacterSelectPager.backgroundPanel = null;
        activity.findViewById(R.id.button1).performClick();
        waitFor(() -> LoginScreen.editText1 != null);
        return activity;
    }

    /** The start as far as character select, logged in as test / test. */
    static Dispatcher select(String... standInArgs) throws Exception {
        Dispatcher activity = login(standInArgs);
        LoginScreen.autoCompleteTextView1.setText("test");
        LoginScreen.editText1.setText("test");
        LoginScreen.button1.performClick();
        waitFor(() -> CharacterSelectPager.backgroundPanel != null);
        return activity;
    }

    /** Runs the start into the game screen with these stand-in arguments and hands back the activity. */
    static Dispatcher enter(String... standInArgs) throws Exception {
        Dispatcher activity = select(standInArgs);
        // A free slot opens the create popup; its create button makes the character there.
        CharacterSelectPager pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        clickSlot(0);
        waitFor(() -> HostScreen.dialog != null && HostScreen.dialog.isShowing());
        CharacterSelectPager.characterAdapter.nameInput.setText("Hero");
        CharacterSelectPager.characterAdapter.createButton.performClick();
        waitFor(() -> pager.slots[0].duration == 0);
        clickSlot(0);
        // Start: the char server hands over to the map server, whose map worker shows the game screen.
        CharacterSelectPager.startButton.performClick();
        waitFor(() -> GameLauncher.dispatcher.ready);
        for (int i = 0; i < 3 && activity.findViewById(R.id.RelativeLayout1) == null; i++) {
            waitFor(() -> activity.findViewById(R.id.RelativeLayout1) != null);
        }
        assertNotNull("the game screen", activity.findViewById(R.id.RelativeLayout1));
        return activity;
    }

    /** The stand-in's log so far (build/start.sh's stand-in: its log file). */
    static String log() throws Exception {
        return log != null ? log.toString(StandardCharsets.UTF_8)
                : new String(Files.readAllBytes(Path.of("target/server.log")), StandardCharsets.UTF_8);
    }

    /** Whether the app logged an error for this incoming packet, in PacketHandlerTable's "Packet 0x%04x: " form. */
    static boolean errorFor(int opcode) {
        String prefix = String.format("Packet 0x%04x: ", opcode);
        return ShadowLog.getLogsForTag("AndRO").stream().anyMatch(line -> line.msg.startsWith(prefix));
    }

    /** Waits, letting the UI thread run, until the stand-in has logged this text; fails if it does not. */
    static void awaitLog(String text) throws Exception {
        waitFor(() -> {
            try {
                return log().contains(text);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(log(), log().contains(text));
    }

    static void close() throws Exception {
        // The activity of the test before ends as an app that is closed does, so that its game
        // view's frames stop.
        if (started != null) {
            // The app lets go of its connection first, so that the stand-in's close is no lost
            // connection whose dialog would fall into the next test.
            Dispatcher app = started.get();
            app.disconnect();
            waitFor(() -> app.connection == null);
            try {
                started.pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity that the test ended already
            }
            started = null;
        }
        stopServer();
    }

    /** The stand-in stops, as a server that goes away does. */
    static void stopServer() throws Exception {
        if (server != null) {
            server.getClass().getMethod("close").invoke(server);
            server = null;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the UI thread run, its clock moving on as the real one does, until done holds (20 s at
     * most), for the stand-in's answers and the app's delayed steps; a view that is not made yet
     * (a null on the way) counts as not done.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !holds(done); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        idle();
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    static void clickSlot(int position) throws Exception {
        ((CharacterViewHolder) CharacterSelectPager.recyclerView.findViewHolderForAdapterPosition(position)).rootView.performClick();
        idle();
    }

    /** Compiles the stand-in from its one source file and starts it with these arguments. */
    static Object standIn(PrintStream out, String... args) throws Exception {
        Path classes = Files.createTempDirectory("standin");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", classes.toString(), "stubs/server/StandInServer.java"));
        Class<?> type = new URLClassLoader(new URL[] {classes.toUri().toURL()}, null).loadClass("StandInServer");
        Object server = type.getConstructor(PrintStream.class, String[].class).newInstance(out, args);
        type.getMethod("start").invoke(server);
        return server;
    }
}
