/*
 * Central static state and entry points for a game client that runs from a server picked out of a
 * server list. connectServer installs the packet handler table and code page, then initScripts
 * reads this server type's script program from a raw resource, runs it in a ScriptVm, checks the
 * installed app version and calls loadTables. connectLogin, connectChar and connectMap each open
 * the next connection through actionDispatcher, with logoutTask as both callbacks. addUnit,
 * removeUnit and reset keep objects.placements and the renderer's overlays in step, while logout
 * and reset tear the session down. Most state lives in static fields shared by every method here.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.Cipher;

import org.keplerproject.luajava.CPtr;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Nearly all members are static; the one object in instance supplies accountId, mapPort,
 * frameList, character, entry and protocolVersion to connectChar and connectMap.
 */
public final class GameLauncher {

    /**
     * Serves as the Android context for dialogs and layouts, and supplies raw resources and
     * package info.
     */
    public static Dispatcher dispatcher;
    /**
     * Owns the current socket and handler table; every connect, connectMulti and disconnect call
     * goes through it.
     */
    public static ActionDispatcher2 actionDispatcher;
    public static CommandDispatcher commandDispatcher;

    public static PasswordStore passwordStore;
    public static LoginSession loginSession;
    public static TouchController selection = null;
    public static LabeledValue charServer;
    public static ObjectTable objects;
    public FrameList frameList;
    public CharacterData character;

    /**
     * The script program copied into the VM; null when no record in the raw resource names the
     * current server type.
     */
    public static short[] scriptData;
    public static SoundPlayer soundPlayer = new SoundPlayer();
    public static HandlerContext handlerContext = new HandlerContext();

    public static BitmapCache bitmapCache;
    /** The client folder's quest table (questid2display), read at connect. */
    public static ClientQuestDisplayLoader questDisplay;
    public final HashMap<IntPair, Bitmap> bitmaps = new HashMap<>();

    public static MainActivityHolder mainHolder = new MainActivityHolder();

    public static int status;
    /**
     * errorMessage is given a stage-specific text just before each login, char or map connect
     * attempt.
     */
    public static String errorMessage, clientKey, userName, password;
    public static int serverId, lastServerId;
    public int mapPort, accountId;
    public static int clientId;
    /**
     * loginToken holds the RSA output of connectLogin and keeps its previous value if encryption
     * fails.
     */
    public static byte[] rawBytes, loginToken;
    public byte[] serverListData;
    /** The map server that connectMap connects to, as the char server and MapMoveHandler give it. */
    public final NamedEntry entry = new NamedEntry();
    public static ViewState viewState = new ViewState();
    public static GameLauncher instance;
    public static int mapId, retryCount;

    /**
     * Stores the chosen server, picks its handler table and code page, then either warns about an
     * interrupted patch or loads the scripts and posts a RefreshTask.
     */
    public static void connectServer(ConnectionXmlParser parser, LoginSession session) {
        serverId = parser.id;
        loginSession = session;
        appState = dispatcher.imageLoader;
        if (!session.autoConnect)
            AppFlags.needsPatch = false;

        PacketHandlerTable handlers;
        // Reads as kind == 3 || (kind != 2 && tunnelPort == 0): kind 1 with tunnelPort 0 gets the
        // plain table, kind 2 always gets the encrypted one, and kind 3 always gets the plain one.
        if (session.serverKind == 3 || session.serverKind != 2 && session.tunnelPort == 0) {
            handlers = new DefaultPacketHandlerTable(session.address, session.port);
        } else {
            handlers = new EncryptedPacketHandlerTable(session.tunnelPort, session.type);
        }
        // The dispatcher and its channel get the same table, so both decode packets the same way.
        actionDispatcher.handlerTable = handlers;
        actionDispatcher.channel.handlerTable = handlers;

        if (passwordStore == null) {
            new StateHelper().reset();
            return;
        }

        passwordStore.put("server_name", 0, session.serverName);

        // A codepage of 0 means none was chosen, and then nothing is logged.
        int codepage = 0;
        ClientRegion region = null;
        if (loginSession.regions.length > 0)
            region = loginSession.regions[0];
        // Only the first region is checked, and an RU or TH region takes priority over the locale.
        if (region == ClientRegion.RU) {
            codepage = 1251;
        } else if (region == ClientRegion.TH) {
            codepage = 874;
        } else {
            // Results of codePageFor not listed leave codepage at 0; for example a result of 3
            // gives 936 and logs "windows-936".
            switch (ArrayPool.codePageFor(loginSession.localeId)) {
                case 2:
                    codepage = 932;
                break;
                case 3:
                    codepage = 936;
                break;
                case 4:
                    codepage = 950;
                break;
                case 5:
                    codepage = 874;
                break;
                case 14:
                    codepage = 1251;
                break;
                case 15:
                    codepage = 1258;
                break;
                case 17:
                    codepage = 1145;
                break;
            }
        }
        if (codepage != 0)
            DigestHolder.log("windows-" + codepage);

        if (session.serverName == null) {
            new StringTable().reload();
            return;
        }
        // For a server named "Foo" the game folder is baseDir + "/foo".
        AppFlags.gameDir = AppFlags.baseDir + "/" + session.serverName.toLowerCase();
        // When the lock file is present, the scripts are not loaded and the only way on is the
        // dialog's clear action.
        if (new File(AppFlags.gameDir, "andro_grf.lock").exists()) {
            new AlertDialog.Builder(dispatcher)
                .setTitle("Fatal Error")
                .setMessage("Game client directory is corrupted. Probably you closed the app during patching.")
                .setPositiveButton("Clear game client directory", ClearDirectoryListener.INSTANCE)
                .show();
        } else {
            initScripts();
            // The server's scripts are in: the login screen comes next.
            dispatcher.post(new RefreshTask());
        }
    }

    /**
     * Resets itemRecord, loads the Lua library, moves its working directory into the game folder,
     * then builds and runs the script program before loading the tables.
     */
    public static void initScripts() {
        DigestHolder.logLine(AppFlags.gameDir + "/");
        itemRecord = new ItemRecord();
        LuaState.loadlibrary(false);
        LuaStateFactory.chdir(AppFlags.gameDir);

        if (dispatcher == null) {
            new CPtr().equals(new Object());
            return;
        }

        byte[] raw = dispatcher.readRaw(R.raw.apkdata);
        ServerType serverType = loginSession.type;
        if (serverType == null) {
            new UnitOverlayController().refresh();
            return;
        }
        String type = serverType.toString();
        boolean found = false;
        short[] data = null;
        // Header fields are read as little-endian.
        ByteBuffer buf = ByteBuffer.wrap(raw);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // records: masked length, chunk key and name length, then an optional masked server type name
        for (int i = 0; i < raw.length;) {
            buf.position(i);
            // Each header field is unmasked with its own XOR constant.
            int len = (buf.getShort() & 0xffff) ^ 46279;
            int key = (buf.get() & 0xff) ^ 105;
            int namelen = (buf.get() & 0xff) ^ 55;
            // A record with no name is applied for every server type, and the table built so far
            // is passed on.
            if (namelen == 0) {
                data = ScriptVm.readShortTable(buf, key, data);
            }

            else {
                byte[] nameb = new byte[namelen];
                buf.get(nameb, 0, namelen);
                for (int j = 0; j < nameb.length; j++)
                    nameb[j] = (byte) (nameb[j] ^ (j > 0 ? (nameb[j - 1] << 1) : namelen));
                if (new String(nameb).equals(type)) {
                    data = ScriptVm.readShortTable(buf, key, data);
                    found = true;
                }
            }

            i += len;
        }

        // Unnamed chunks alone do not count, so without a matching named record scriptData becomes
        // null and nothing runs.
        scriptData = found ? data : null;
        if (scriptData != null) {
            // The VM is created once and then reused across servers through ScriptHolder.
            if (ScriptHolder.vm == null)
                ScriptHolder.vm = new ScriptVm();
            // Copying and running happen under the VM's lock, so other code holding that lock
            // never sees a partly copied program.
            synchronized (ScriptHolder.vm) {
                // The program array must be at least as long as scriptData.
                System.arraycopy(scriptData, 0, ScriptHolder.vm.program, 0, scriptData.length);
                ScriptHolder.vm.run(7, 1000000);
            }
        }

        try {
            PackageInfo packageInfo = dispatcher.getPackageInfo();
            // For example, a required 30 against an installed 28 throws; only
            // NameNotFoundException is caught below, so the remaining steps are skipped.
            if (loginSession.requiredVersion > packageInfo.versionCode)
                throw new ScriptException("Please update AndRO on your server's website.");
            dispatcher.send(new VersionInfo(packageInfo.versionCode, packageInfo.versionName));
        }

        catch (PackageManager.NameNotFoundException e) {}

        if (dispatcher == null) {
            new StateHelper().refreshState();
            return;
        }
        dispatcher.send(new ByteSink(loginSession.serverName));

        // The cache outlives a server switch; loadTables needs it to exist.
        if (bitmapCache == null)
            bitmapCache = new BitmapCache();
        loadTables();
    }

    /**
     * Reads the tables of the server's client folder that the screens show and nothing else
     * loads: the messages, the state icons, the quests and the items.
     */
    public static void loadTables() {
        dispatcher.imageLoader.strings.reload();
        dispatcher.imageLoader.numberFormatter = new NumberFormatter(AppFlags.assetRoot);
        // State icons are merged into the existing items map rather than replacing it.
        bitmapCache.items.putAll(new StateIconLoader(AppFlags.assetRoot).items);
        questDisplay = new ClientQuestDisplayLoader(AppFlags.assetRoot);
        dispatcher.imageLoader.nameTable = new NameTable2(AppFlags.assetRoot);
    }

    /**
     * Returns a positive number parsed from the device serial when there is one; otherwise returns
     * an id kept under "ii" in passwordStore, making a random one the first time.
     */
    public static long getDeviceId() {
        try {
            long id = Long.parseLong("android_id");
            if (id > 0)
                return id;
        }

        catch (NumberFormatException ignored) {}

        try {
            // Serials that are not decimal numbers throw and fall through, as do zero and negative
            // values.
            long id = Long.parseLong(Build.SERIAL);
            if (id > 0)
                return id;
        }

        catch (NumberFormatException ignored) {}

        if (passwordStore == null) {
            new VectorPath().getFillAlpha();
            return -25045L;
        }

        // A stored 0 means no id yet; the stored int is widened to long.
        long id = passwordStore.getInt("ii", 0);
        if (id == 0) {
            Random r = new Random(System.currentTimeMillis());
            // nextInt may be negative, and a negative id is stored and returned as it is.
            id = r.nextInt();
            if (passwordStore == null) {
                new InputPanel().setLocked(false);
                return -15559L;
            }
            passwordStore.putInt("ii", (int) id);
        }

        return id;
    }

    /**
     * Decodes a name that may contain up to two " : " separators followed by a '/' or '|' marker,
     * decoding each side with its own DigestHolder mode.
     */
    public static final String decodeName(byte[] src) {
        byte[] sep = {32, 58, 32};
        int i = 0;
        // Stops after two separators or once the byte at i is '/'; for "A : /x" the first
        // separator moves i to 4, where '/' ends the loop.
        for (int parts = 0; parts < 2 && src[i] != '/'; parts++) {
            // find the next " : " separator from the current position
            int found = -1;
            for (int start = i; start <= src.length - sep.length; start++) {
                int k = 0;
                while (k < sep.length && src[start + k] == sep[k])
                    k++;
                if (k == sep.length) {
                    found = start;
                    break;
                }
            }
            // Without a further separator, i keeps its last value.
            if (found == -1)
                break;
            i = found + sep.length;
        }

        String decoded = null;
        // Continuing the example, "A : " is decoded in mode 3 and "x" in mode 4; the '/' itself is
        // dropped.
        if (src[i] == '/') {
            byte[] rhid = new byte[i];
            for (int j = 0; j < i; j++)
                rhid[j] = src[j];
            int rest = src.length - i - 1;
            byte[] rightSide = new byte[rest];
            for (int j = i + 1; j < src.length; j++)
                rightSide[j - i - 1] = src[j];
            decoded = DigestHolder.decode(rhid, i, 3) + DigestHolder.decode(rightSide, rest, 4);
        } else if (src[i] == '|' && loginSession != null && loginSession.decodeCharset) {
            byte[] left = Arrays.copyOfRange(src, 0, i);
            // The two bytes after '|' are a hexadecimal code page id, and the text starts after
            // them.
            byte[] codepage = Arrays.copyOfRange(src, i + 1, i + 3);
            byte[] rightSide = Arrays.copyOfRange(src, i + 3, src.length);

            // "86" parses to 134, which CODE_PAGES maps to gb2312; non-hex digits throw
            // NumberFormatException, which is not caught here.
            int page = Integer.parseInt(new String(codepage), 16);
            String charset = null;
            // Id 0 and unknown ids leave charset null, which leads to the mode-2 fallback below.
            for (IdNamePair pair : CODE_PAGES) {
                if (pair.id == page) {
                    charset = pair.name;
                    break;
                }
            }

            if (charset != null) {
                try {
                    // The decoder from newDecoder reports malformed input as
                    // CharacterCodingException instead of replacing it, so bad bytes reach the
                    // fallback.
                    CharBuffer chars = Charset.forName(charset).newDecoder().decode(ByteBuffer.wrap(rightSide));
                    decoded = DigestHolder.decode(left, left.length, 3) + chars;
                }

                catch (IllegalCharsetNameException | UnsupportedCharsetException | CharacterCodingException e) {
                    decoded = null;
                }
            }

            if (decoded == null)
                decoded = DigestHolder.decode(left, left.length, 3) + DigestHolder.decode(rightSide, rightSide.length, 2);
        }

        else {
            decoded = DigestHolder.decode(src, src.length, 3);
        }

        return decoded;
    }

    /**
     * Builds a one-line summary of server, character, map and position, writing "none" for each
     * part that is absent; instance must be set whenever a session exists.
     */
    public static String describeState() {
        return " server=" + ((loginSession != null) ? (loginSession.serverName + " (" + loginSession.host + ":" + loginSession.loginPort + ")") : "none") +
                " character=" + (dispatcher != null && dispatcher.session != null ?
                (dispatcher.session.name + "(" + dispatcher.session.id + ":" + instance.mapPort + "), " +
                        Difficulty.fromCode(dispatcher.session.classId).toString()) :
                "none") +
                " map=" + ((selection != null && selection.rswMap != null) ? selection.rswMap.name : "none") +
                " position=" + ((dispatcher != null && dispatcher.session != null) ?
                ("" + dispatcher.session.x + "," + dispatcher.session.y) : "none");
    }

    /**
     * Replaces any unit with the same id, registers its overlay, plays an entry effect for newly
     * shown player characters, and selects it if nothing is selected.
     */
    public final void addUnit(UnitValue unit, boolean notify) {
        int id = unit.id;
        // removeUnit rejects the player's own id, so adding a unit with that id fails here.
        removeUnit(id);
        HashMap<Integer, UnitValue> units = objects.placements;
        if (units == null) {
            new ErrorReporter().flush();
            return;
        }
        units.put(unit.id, unit);
        UnitOverlayController overlay = UnitOverlayController.create(unit);
        HashMap<Integer, UnitOverlayController> overlays = selection.renderer.overlays;
        if (overlays == null) {
            new VectorPath().setStrokeWidth(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        overlays.put(unit.id, overlay);

        // The entry effect plays only when notify is set and the unit is a PC.
        if (notify && unit.kind == ActionKind.PC) {
            if (overlay == null) {
                new StateHelper().reset();
                return;
            }
            overlay.playEffect(null, EffectType.ENTRY2, null, null, 1, 0L, -1L);
        }

        // The first unit added while nothing is selected becomes the selection.
        if (selection.selectedUnit == null)
            selection.selectUnit(overlay, false);
    }

    /**
     * Keeps only the sessions of one server type from serverListData; connects directly when
     * doReload is set and exactly one session is left, otherwise shows the server picker.
     */
    public final void reloadServers(boolean doReload) {
        if (passwordStore == null) {
            new ErrorReporter().reportError(new ErrorInfo());
            return;
        }

        passwordStore.save();

        int filterIndex = -1;
        ConnectionXmlParser parser = new ConnectionXmlParser(serverListData);
        ServerType serverType = ServerType.fromName("RushRO2");
        // A type name the enum does not know throws AudioException.
        if (serverType == null)
            throw new AudioException();
        ArrayList<LoginSession> filtered = new ArrayList<>();
        ArrayList<LoginSession> sessions = parser.sessions;
        if (sessions == null) {
            new DialogHost().setVisible(false, true);
            return;
        }
        for (LoginSession session : sessions) {
            if (serverType != session.type)
                continue;
            filtered.add(session);
        }
        // The parser's list is replaced, so the picker's controller sees only the filtered
        // sessions.
        parser.sessions = filtered;

        // With zero or several matches filterIndex stays -1, and the picker is shown even when
        // doReload is set.
        if (filtered.size() == 1)
            filterIndex = 0;

        if (doReload && filterIndex != -1) {
            if (parser.sessions == null) {
                new SceneRenderer().render();
                return;
            }
            connectServer(parser, parser.sessions.get(filterIndex));
        }

        else {
            Dispatcher d = dispatcher;
            View view = XmlLayout.inflate(d, R.layout.select_login_server);
            if (d == null) {
                new TaskRunner().run();
                return;
            }
            d.setContentView(view);
            dispatcher.dialogManager.controller = new MainScreenController(dispatcher, parser);
        }
    }

    /**
     * Drops a unit and its overlay; removing an id that is not present leaves the map as it is.
     */
    public final void removeUnit(int id) {
        ObjectTable table = objects;
        UnitValue unitValue = table.player;
        if (unitValue != null && id == unitValue.id) {
            ErrorLogger.log("Cannot process request to delete self");
            // throw null raises a NullPointerException, so deleting the player's own unit always
            // ends the call with an exception.
            throw null;
        }
        HashMap<Integer, UnitValue> units = table.placements;
        if (units == null) {
            new StateHelper().mutate();
            return;
        }
        units.remove(id);
        if (selection.renderer == null) {
            new VectorPath().getTrimPathOffset();
            return;
        }
        selection.renderer.removeOverlay(id);
    }

    /**
     * Closes the connection, releases the dialogs and posts a RefreshTask on mainHolder.
     */
    public static void logout() {
        SocketSession socket = actionDispatcher.socket;
        if (socket != null) {
            // The socket's closeTask is cleared before the connection changes, the same step
            // connectMap and connectChar take.
            socket.closeTask = null;
        }
        actionDispatcher.disconnect();

        DialogManager dialogManager = dispatcher.dialogManager;
        if (dialogManager == null) {
            new AlphaHelper().setRootAlpha(3);
            return;
        }
        dialogManager.release();
        Dialog dialog = dispatcher.dialogManager.pendingDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference keeps a later logout from dismissing the same dialog again.
            dispatcher.dialogManager.pendingDialog = null;
        }

        TaskQueueThread queue = mainHolder;
        RefreshTask task = new RefreshTask();
        if (queue == null) {
            new StateHelper().mutate();
            return;
        }
        queue.post(task);
    }

    public static void connectMap() {
        if (loginSession.type != ServerType.MOTR && loginSession.type != ServerType.MOTR_home) {

        }
        errorMessage = "Failed to connect to map-server";

        SocketSession socket = actionDispatcher.socket;
        if (socket != null) {
            socket.closeTask = null;
        }
        // The session host is used when hasHost is set, otherwise entry.name; the port is masked
        // to 0..65535, so a stored -1 becomes 65535.
        actionDispatcher.connect((loginSession.hasHost ? loginSession.host : instance.entry.name), instance.entry.mapPort & 0xffff, ConnectionType.MAP, logoutTask, logoutTask,
                new ConnectParams(instance.accountId, instance.mapPort, instance.frameList.version, instance.character.slot));
    }

    /**
     * Stores the credentials and opens the login connection with the packets this server type's
     * ordinal calls for, then sends the crash log and builds loginToken.
     */
    public static void connectLogin(LoginSession session, String user, String pass) {
        ConnectionType connectionType = ConnectionType.LOGIN;
        userName = user;
        password = pass;
        errorMessage = "Failed to connect to login-server";

        ServerType type = session.type;
        if (type == null) {
            new UnitOverlayController().hide();
            return;
        }
        int ordinal = type.ordinal();
        // Ordinals 11 and 59 send a fixed 16-byte packet ahead of the credentials.
        if (ordinal == 11) {
            Writable[] packets = {new PacketWriter(DigestHolder.hexToBytes("2b0a2404e5ac21137cd5798df0618967")),
                    new PacketWriter(user, pass, session.majorVersion, session.minorVersion, 6)};
            if (actionDispatcher == null) {
                new SessionMonitor().reset();
                return;
            }
            actionDispatcher.connectMulti(session.host, session.loginPort, connectionType, logoutTask, logoutTask, packets);
        } else if (ordinal == 59) {
            Writable[] packets = {new PacketWriter(DigestHolder.hexToBytes("9d22d1bc39ee6c7c1a5cc80dd0f476a9")),
                    new PacketWriter(user, pass, session.majorVersion, session.minorVersion, 6)};
            if (actionDispatcher == null) {
                new TransformGroup().setPivotY(3e-45F);
                return;
            }
            actionDispatcher.connectMulti(session.host, session.loginPort, connectionType, logoutTask, logoutTask, packets);
        } else if (ordinal == 3 || ordinal == 4) {
            // Ordinals 3 and 4 open a LOCKER connection that carries only the device id, truncated
            // from long to int.
            Writable[] packets = {new PacketWriter(null, null, (int) getDeviceId())};
            if (actionDispatcher == null) {
                new StringTable().select(-1);
                return;
            }
            actionDispatcher.connectMulti(session.host, session.loginPort, ConnectionType.LOCKER, logoutTask, logoutTask, packets);
        } else if (ordinal != 1 && loginSession.useHandshake) {
            actionDispatcher.connect(session.host, session.loginPort, connectionType, logoutTask, logoutTask,
                    new HandshakePacket(user, pass, session.majorVersion, session.minorVersion));
        } else {
            // The last argument is 5 for ordinal 1 and 6 for every other type that reaches this
            // branch.
            PacketWriter packet = new PacketWriter(user, pass, session.majorVersion, session.minorVersion, ordinal == 1 ? 5 : 6);
            if (actionDispatcher == null) {
                new InputPanel().setLocked(false);
                return;
            }
            actionDispatcher.connect(session.host, session.loginPort, connectionType, logoutTask, logoutTask, packet);
        }

        // The last run's crash log goes to the login server on its connection (0x1007, then 0x1005).
        new CrashReportSender(dispatcher).run();

        // encrypt the client identity and credentials into the login token
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(new byte[]{ /* placeholder: X.509-encoded RSA public key */ }));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            // Package name, locale, client id, user name and password are joined with NUL
            // separators and encoded in the platform default charset before encryption.
            loginToken = rsa.doFinal((dispatcher.getPackageInfo().packageName + "\0" + StringTable.getLocale() + "\0" + clientId + "\0" + userName + "\0" + password).getBytes());
        }

        catch (Exception e) {
            // On any failure the error is only printed; the connection has already been started.
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen char server and connects to it, using server.text as the host unless the
     * session has its own, and server.order as the port.
     */
    public static void connectChar(LabeledValue server) {
        charServer = server;
        // The character select screen that the char server's lists fill (OpcodePacketReader 19, 20).
        if (dispatcher.imageLoader.characterSelectPager == null) {
            // The pager is created only once and then reused on later char connections.
            dispatcher.imageLoader.characterSelectPager = new CharacterSelectPager();
        }
        errorMessage = "Failed to connect to char-server";

        SocketSession socket = actionDispatcher.socket;
        if (socket != null) {
            socket.closeTask = null;
        }
        actionDispatcher
            .connect((loginSession.hasHost ? loginSession.host : server.text), server.order, ConnectionType.CHAR, logoutTask, logoutTask,
                    new ActionMessage(instance.accountId, instance.frameList.version, instance.frameList.bytes, instance.protocolVersion));
    }

    /**
     * Clears every unit and overlay, cancels the dialog worker, closes the login and server
     * dialogs and drops the player; objects, selection.renderer and the dialog manager must all
     * exist.
     */
    public final synchronized void reset() {
        for (UnitValue unit : objects.placements.values()) {
            if (unit == null) {
                continue;
            }
            selection.renderer.removeOverlay(unit.id);
        }

        dispatcher.dialogManager.worker.cancel();

        Dialog loginDlg = dispatcher.dialogManager.loginPanel.dialog;
        if (loginDlg != null)
            loginDlg.dismiss();
        Dialog srvDlg = dispatcher.dialogManager.serverPanel.dialog;
        if (srvDlg != null)
            srvDlg.dismiss();

        if (objects.player != null) {
            objects.player.setActive(false);
        }
        if (selection.renderer.actorView != null) {
            // The actor view is switched to mode 1 and marked clean before the renderer lets go of
            // it.
            selection.renderer.actorView.setMode(1);
            selection.renderer.actorView.dirty = false;
        }
        selection.renderer.overlays.clear();
        selection.renderer.loadouts.clear();
        selection.renderer.actorView = null;
        objects.placements.clear();
        objects.player = null;
    }

    /**
     * Maps the code page ids used after '|' in decodeName to charset names; id 0 has no name and
     * therefore always falls back.
     */
    public static final IdNamePair[] CODE_PAGES = {new IdNamePair(0, null), new IdNamePair(128, "shift_jis"), new IdNamePair(129, "windows-949"), new IdNamePair(134, "gb2312"), new IdNamePair(136, "big5"), new IdNamePair(161, "windows-1253"), new IdNamePair(162, "windows-1254"), new IdNamePair(163, "windows-1258"), new IdNamePair(177, "windows-1255"), new IdNamePair(178, "windows-1256"), new IdNamePair(186, "windows-1257"), new IdNamePair(204, "windows-1251"), new IdNamePair(222, "windows-874"), new IdNamePair(238, "windows-1250")};

    public static ItemRecord itemRecord;
    /**
     * Passed as both callbacks to every connect call in this class.
     */
    public static LogoutTask logoutTask = new LogoutTask();
    /** The server's protocol options, as the packet readers and writers ask for them. */
    public static SettingsManager settings = new SettingsManager();
    /** The background thread that loading and socket work is posted to. */
    public static TaskQueueThread taskQueue;
    /** The app's own settings file, where SettingsManager keeps the options. */
    public static SharedPreferences prefs;
    public static int serviceId, versionCode, mode;
    public static String mapName;
    /** The cell that the player's character stands on. */
    public static Point position = new Point();
    public static FileRecorder recorder;
    /** The records that the record packets register by id. */
    public static RecordRegistry registry = new RecordRegistry();

    /** Local time in ms, as the packets that carry the client's clock send it. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The last step of the startup chain, once ModuleInitRunnable has built every screen: shows
     * the client-folder screen, the first one the player sees.
     */
    public static void finishLoading() {
        // Sets appState the same way connectServer does, before the client-folder screen is shown.
        appState = dispatcher.imageLoader;
        View screen = XmlLayout.inflate(dispatcher, R.layout.select_client_dir);
        dispatcher.setContentView(screen);
        // The listener is given the screen to work with, and no reference to it is kept here.
        new ClientDirClickListener(screen);
    }
    /**
     * The default of 2 is sent in the ActionMessage built by connectChar.
     */
    public int protocolVersion = 2;
    /** The state of the screens for the connected server; MainScreenController drops it on disconnect. */
    public static ImageLoader2 appState;
}
