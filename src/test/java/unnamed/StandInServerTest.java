/*
 * Starts login, char and map servers in this process through InGame.standIn, each given 0 as its
 * port argument, and checks the app's login by the trace lines they print into log. The first test
 * builds the login packet with PacketWriter and sends it over a raw socket. readPacket then
 * collects the reply until the DefaultPacketHandlerTable can split one packet off, and handing
 * that reply to the table must make the app log in at the char server. The second test reaches the
 * same login through the UI, from the launcher activity via the client-folder and server-list
 * screens. Both tests reset static GameLauncher state and close the server in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import android.widget.EditText;

import com.roworkshop.andro.rushro2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's login against the stand-in servers (stubs/server), through the app's own writer, table and handler. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    @Test
    public void loginIsDecodedAndItsAcceptanceTakesTheAppToTheCharServer() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server prints its trace into log through an autoflushing PrintStream, so each
        // println shows in log.toString() while the server threads still run; the polling waits
        // below depend on this.
        Object server = InGame.standIn(new PrintStream(log, true, StandardCharsets.UTF_8), "--login", "0", "--char", "0", "--map", "0");
        try {
            // The server is typed as Object here, so its port method is called by reflection; the
            // value for index 0 is the port that both the socket and the handler table use.
            int loginPort = (int) server.getClass().getMethod("port", int.class).invoke(server, 0);
            // Fresh static launcher, session and dispatcher, so the handlers run by table.handle
            // work on this test's objects and not on ones left from another test.
            GameLauncher.instance = new GameLauncher();
            GameLauncher.loginSession = new LoginSession();
            GameLauncher.actionDispatcher = new ActionDispatcher2();

            // The app's login packet, laid out as ActionDispatcher2 writes it to the socket.
            ByteBuffer request = ByteBuffer.allocate(0x100).order(ByteOrder.LITTLE_ENDIAN);
            // User and password "test", version 55 and edition 1 are the values the server's log
            // line must echo below as version=55 user=test edition=1.
            RarUtils.write(new PacketWriter("test", "test", 55, (byte) 1, 6), request);
            PacketHandlerTable table = new DefaultPacketHandlerTable("127.0.0.1", loginPort);
            // The dispatcher and its channel each hold a handler table; both get the same one,
            // built for this server's address and port, so packets reach the same handlers
            // whichever of them routes them.
            GameLauncher.actionDispatcher.handlerTable = table;
            GameLauncher.actionDispatcher.channel.handlerTable = table;
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), loginPort)) {
                // Only the bytes written so far, up to position, are sent, not the whole
                // 0x100-byte buffer.
                socket.getOutputStream().write(request.array(), 0, request.position());
                ByteBuffer answer = readPacket(socket.getInputStream(), table);
                assertTrue(log.toString(), log.toString().contains("[login] 0x0064 LOGIN version=55 user=test edition=1"));
                // The opcode is the first little-endian short; masking with 0xffff reads it
                // unsigned before it is compared with 0x0AC4.
                assertEquals(0x0AC4, answer.getShort(0) & 0xffff);
                // RankPacketHandler(4): RankUpdater keeps the account and connects to the char server listed.
                table.handle(answer);
            }
            // accountId is read after handle, so it is the account the handler kept from the
            // reply; the authCode value is left unchecked.
            String charLogin = "[char] 0x1280 CHAR_LOGIN account=" + GameLauncher.instance.accountId + " authCode=";
            // The char-server login happens on other threads, so the log is polled every 100 ms
            // for at most 50 rounds, about five seconds, and the assertion then prints the whole
            // log if the line never came.
            for (int i = 0; i < 50 && !log.toString().contains(charLogin); i++) {
                Thread.sleep(100);
            }
            assertTrue(log.toString(), log.toString().contains(charLogin));
        } finally {
            // Closing in finally stops the servers even when an assertion has failed.
            server.getClass().getMethod("close").invoke(server);
        }
    }

    @Test
    public void fromTheStartTheLoginScreenLogsInToTheStandIn() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Object server = InGame.standIn(new PrintStream(log, true, StandardCharsets.UTF_8), "--login", "0", "--char", "0", "--map", "0");
        try {
            int loginPort = (int) server.getClass().getMethod("port", int.class).invoke(server, 0);
            Path folder = Files.createTempDirectory("clientdata");
            // The running JDK's java launcher runs MakeClientData.java as a source file, with the
            // folder and the login server's address and port; exit code 0 is required before the
            // activity starts.
            Process make = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/clientdata/MakeClientData.java",
                    folder.toString(), "127.0.0.1", String.valueOf(loginPort)).inheritIO().start();
            assertEquals(0, make.waitFor());
            // setup takes the activity through its creation lifecycle, and idle lets the startup
            // work it posted to the main looper show the client-folder screen.
            Dispatcher activity = Robolectric.buildActivity(Dispatcher.class).setup().get();
            idle();
            ((EditText) activity.findViewById(R.id.clientDirPath)).setText(folder.toString());
            activity.findViewById(R.id.clientDirOk).performClick();
            idle();
            // The server list's Connect button: the login screen follows.
            activity.findViewById(R.id.button1).performClick();
            // LoginScreen's static fields are set only once that screen is built, which can take
            // several looper rounds; up to 50 rounds of idling and a 100 ms sleep wait for
            // editText1.
            for (int i = 0; i < 50 && LoginScreen.editText1 == null; i++) {
                idle();
                Thread.sleep(100);
            }
            LoginScreen.autoCompleteTextView1.setText("test");
            LoginScreen.editText1.setText("test");
            LoginScreen.button1.performClick();
            // The click sends the login from other threads, so the log is polled for the login
            // opcode line.
            for (int i = 0; i < 50 && !log.toString().contains("[login] 0x0064 LOGIN"); i++) {
                Thread.sleep(100);
            }
            assertTrue(log.toString(), log.toString().contains("[login] 0x0064 LOGIN"));
        } finally {
            server.getClass().getMethod("close").invoke(server);
        }
    }

    /**
     * Runs the tasks waiting on the main looper, so UI work posted by startup or a click has
     * happened before the next step.
     */
    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Reads from the socket until the table can split one whole packet off. */
    private static ByteBuffer readPacket(InputStream in, PacketHandlerTable table) throws Exception {
        // The reply must fit in these 0x1000 bytes; each byte read is appended at the buffer's
        // position.
        ByteBuffer received = ByteBuffer.allocate(0x1000).order(ByteOrder.LITTLE_ENDIAN);
        int size;
        // Each round splits a flipped duplicate, so received keeps its own position and limit for
        // the next put. The order is set again because duplicate() returns a big-endian view.
        // split returns 0 while no whole packet is there, and otherwise the first packet's length.
        while ((size = table.split(received.duplicate().order(ByteOrder.LITTLE_ENDIAN).flip())) == 0) {
            // One byte at a time, so nothing after the first packet is taken off the socket.
            int b = in.read();
            // read returns -1 at end of stream, which fails here with this message.
            assertTrue("the stand-in closed the connection", b >= 0);
            received.put((byte) b);
        }
        // Flipping sets the limit to the bytes read and the position to 0; the limit is then cut
        // to size, so the returned buffer holds exactly one packet.
        ByteBuffer packet = received.flip().order(ByteOrder.LITTLE_ENDIAN);
        packet.limit(size);
        return packet;
    }
}
