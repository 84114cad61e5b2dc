/*
 * Stand-in for the game's servers (login, character and map server), so that the app can be run
 * and tested on this machine. It is not the game's server and rebuilds none of it: it listens on
 * 127.0.0.1 only, speaks the packets as the app's own writers and readers lay them out (the app
 * class that writes or reads each one is named beside it), keeps what the app sends in memory and
 * answers from that state.
 *
 * Run:  java stubs/server/StandInServer.java [--login 7000] [--char 7001] [--map 7002]
 *           [--account user:password]... [--no-create] [--slots 9] [--start-map field]
 *           [--x 10] [--y 10] [--zeny 1000] [--item id:amount]...
 * Without --account there is one account, test / test. A login under a name that has no account
 * creates one with that password (unless --no-create); a wrong password is refused. A port of 0
 * takes a free one. New characters start on the placeholder client folder's one map
 * (stubs/clientdata), with the zeny and items given. Each request is logged to stdout as one line: server, opcode, decoded fields.
 *
 * Framing, both ways, as RarUtils.write lays out the app's packets: a little-endian short opcode,
 * for a packet of variable size a short total length (opcode and length included), then the body.
 * A list packet's record count, or a text packet's text length, is what that length leaves after
 * the fixed fields.
 */

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {

    /** DigestHolder's encoding 2 (account fields) and 3 (the server's texts). */
    static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    static final Charset TEXT = Charset.forName("windows-1252");

    static final int LOGIN = 0, CHAR = 1, MAP = 2;
    static final String[] SERVER = {"login", "char", "map"};

    // ---- What the app sends: opcode -> body size (VAR: a length slot follows the opcode) ----

    static final int VAR = -1;
    static final Map<Integer, Integer> SIZE = new HashMap<>();
    static final Map<Integer, String> NAME = new HashMap<>();

    static void in(int opcode, int size, String name) {
        SIZE.put(opcode & 0xffff, size);
        NAME.put(opcode & 0xffff, name);
    }

    static {
        // Handled here.
        in(100, 53, "LOGIN");                 // PacketWriter(user, pass, version, edition, 6)
        in(0x1401, 53, "LOGIN");              // HandshakePacket(user, pass, version, edition)
        in(-28628, 91, "LOGIN_XOR");          // PacketWriter(user, pass, loginId)
        in(0x1280, VAR, "CHAR_LOGIN");        // ActionMessage(accountId, version, key, protocol)
        in(103, 35, "CHAR_CREATE");           // NameSetPacket
        in(2416, 29, "CHAR_CREATE");          // NameSetPacket, builds from 20120307
        in(0x1281, VAR, "CHAR_DELETE");       // ActionMessage(index, text), the pager's dialog
        in(0x1400, 16, "MAP_LOGIN");          // ConnectParams(accountId, mapPort, version, slot)
        in(0x1284, 2, "CHAR_SELECT");         // ActionMessage((short) slot), SlotClickListener
        in(0x1114, 4, "WALK");                // PacketRecord((short) x, (short) y, 20)
        // Proposed for app classes not written yet (ChatMessage, ClientRequest): laid out as the
        // app's party chat and whisper reader lay theirs out.
        in(0x1500, VAR, "PUBLIC_CHAT");       // ChatMessage(name, text): "name : text", zero
        in(0x1501, VAR, "WHISPER");           // ClientRequest(target, text): target[24], text, zero
        in(264, VAR, "PARTY_CHAT");           // PacketBuilder(name, text, 22)
        in(382, VAR, "GUILD_CHAT");           // PacketBuilder(name, text, type)
        in(0x1182, 2, "ITEM_USE");            // PacketRecord((short) index)
        in(0x1103, 4, "ITEM_DROP");           // PacketRecord((short) index, (short) amount, 3)
        in(357, 28, "GUILD_CREATE");          // PacketWriter(name, 24)
        in(335, 4, "GUILD_INFO");             // PacketWriter(page, null, null, null)
        // Logged only: the other writers' packets (PacketWriter, PacketBuilder, PacketRecord,
        // ActionMessage, ByteFieldWriter), by body size, so that the stream stays in step.
        int[][] others = {
            {0, 536, 227, 658, 535, 2516, 2520, 256, 2844, 753, 2122, 2116, 2249, 298, 125, 0x120A},
            {1, 596, 16, 191, 671, 178, 0x1181, 0x1282},
            {2, 2428, 2118, 376},
            {4, -28664, 337, 2602, 252, 2010, 380, 0x1184},
            {5, 144, 184, 197},
            {6, 294, 295},
            {8, 515, 363, 370, 672, 255, 323, 0x1283},
            {12, 360, 520, 217, 0x1183},
            {16, 516, 0x1180},
            {24, 512, 561},
            {26, 488},
            {28, 259},
            {36, -28639},
            {52, 345},
            {VAR, 213, 434, 469, 2518, 201, 0x1185, 0x1186, 0x1187},
        };
        for (int[] group : others) {
            for (int i = 1; i < group.length; i++) {
                in(group[i], group[0], "OTHER");
            }
        }
        // PacketRecord(.., type) and ActionMessage(id, type, null): TYPED + type, with two shorts
        // or one int (PacketRecord's types 16 and 17: two ints).
        for (int type = 0; type < 0x80; type++) {
            if (!SIZE.containsKey(0x1100 + type)) {
                in(0x1100 + type, type == 16 || type == 17 ? 8 : 4, "OTHER");
            }
            if (!SIZE.containsKey(0x1200 + type)) {
                in(0x1200 + type, 4, "OTHER");
            }
        }
    }

    // ---- What the stand-in sends: the opcode each of the app's readers takes ----

    static final int ACCEPTED = 0xAC4;        // RankPacketHandler(4) -> RankUpdater.update
    static final int REFUSED = 110;           // MessageHandler: result code dialog
    static final int CHAR_LIST = 2093;        // OpcodePacketReader(19): slots, then CharacterData
    static final int CHAR_PAGE = 2461;        // OpcodePacketReader(20): CharacterData records
    static final int CHAR_CREATED = 109;      // OpcodePacketReader(21): one CharacterData
    static final int DELETE_REPLY = 0x70;     // RankPacketHandler(2): 0 when deleted
    static final int HAND_OVER = 2757;        // OpcodePacketReader(22) -> PacketHandler7.handleAuth
    static final int MAP_ACCEPTED = 0x73;     // RankPacketHandler(16): tick, position
    static final int WALK_OK = 135;           // OpcodePacketReader(14): tick, from and to cells
    static final int OWN_CHAT = 142;          // PacketHandler6(20): chat text
    static final int PARTY_CHAT = 265;        // PacketHandler6(28): unit id, chat text
    static final int WHISPER = 151;           // ChatPacketHandler: sender name, chat text
    static final int ITEM_ADDED = 0xA0;       // RankPacketHandler(10) -> InventoryUpdater.addItem
    static final int ITEM_COUNT = 168;        // OpcodePacketReader(9) -> ItemUseDispatcher
    static final int STATUS = 177;            // OpcodePacketReader(7) -> StatusPacketHandler
    static final int DAMAGE = 0x8A;           // PacketHandler2(21) -> DamageHandler.showDamage
    static final int DEATH = 0x80;            // DeathHandler: unit id, reason (1: died)
    static final int EXP_TYPE = 1;            // StatType STAT1: the base experience (StatusPacketHandler)
    static final int MAP_SERVER_MOVE = 0x92;  // MapMoveHandler: map name, cell, the map server's address
    static final int STOP = 0x88;             // PacketDispatcher(8): unit id, the cell it stopped on
    static final int GROUND_ITEM = 0x9D;      // ObjectInfoPacket: an item lying on a cell
    static final int ITEM_TAKEN = 0xA1;       // PacketHandler2(15): the item leaves the ground
    static final int UNIT_MOVE = 0x86;        // PacketHandler6(14): unit id, from and to cells, tick
    static final int UNIT = 0x7F9;            // PacketDecoder4(29) -> PacketDecoder5.dispatch: a unit in sight
    /**
     * The status type that carries zeny. StatType, which names the codes, is not in the app yet;
     * 20 is the type whose case hands a single int to the profile (applyStat20).
     */
    static final int ZENY_TYPE = 20;

    // ---- State ----

    static final class Item {
        int id, amount;

        Item(int id, int amount) {
            this.id = id;
            this.amount = amount;
        }
    }

    static final class Chara {
        int id, slot, job, level, zeny, x, y, exp;
        /** Where and when the last walk began. */
        int fromX, fromY;
        long walkedAt;
        String name, map;
        byte[] stats = new byte[6];
        /** Inventory by the index that the packets carry (from 2 up, as the app's readers take it). */
        final TreeMap<Integer, Item> items = new TreeMap<>();
        Guild guild;
    }

    static final class Account {
        int id, authCode;
        String password;
        final Chara[] chars;
        Chara selected;

        Account(int slots) {
            chars = new Chara[slots];
        }
    }

    static final class Guild {
        String name;
        final List<Chara> members = new ArrayList<>();
    }

    /** One line of chat that the app sent: channel, speaker, text. */
    record ChatLine(String channel, String from, String text) {
    }

    /** One open connection. */
    final class Conn {
        final int server;
        final Socket socket;
        Account account;
        Chara chara;

        Conn(int server, Socket socket) {
            this.server = server;
            this.socket = socket;
        }

        void send(Out packet) throws IOException {
            OutputStream out = socket.getOutputStream();
            synchronized (this) {
                out.write(packet.bytes());
                out.flush();
            }
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Guild> guilds = new HashMap<>();
    final List<ChatLine> chat = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Conn> onMap = new CopyOnWriteArrayList<>();
    final List<String> log = new CopyOnWriteArrayList<>();
    final Random random = new Random();
    final PrintStream out;
    int nextAccountId = 1001, nextCharId = 5001; // numbers of the stand-in's own

    final int[] ports = {7000, 7001, 7002}; // ports of the stand-in's own
    final ServerSocket[] sockets = new ServerSocket[3];
    boolean create = true;
    int slots = 9, startX = 10, startY = 10, startZeny = 1000;
    String startMap = "field";
    final List<int[]> startItems = new ArrayList<>();

    public StandInServer(String... args) {
        this(System.out, args);
    }

    public StandInServer(PrintStream out, String... args) {
        this.out = out;
        List<String> users = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--no-create")) {
                create = false;
                continue;
            }
            if (i + 1 >= args.length) {
                throw new IllegalArgumentException("missing value after " + a);
            }
            String v = args[++i];
            switch (a) {
                case "--login" -> ports[LOGIN] = Integer.parseInt(v);
                case "--char" -> ports[CHAR] = Integer.parseInt(v);
                case "--map" -> ports[MAP] = Integer.parseInt(v);
                case "--account" -> users.add(v);
                case "--slots" -> slots = Integer.parseInt(v);
                case "--start-map" -> startMap = v;
                case "--x" -> startX = Integer.parseInt(v);
                case "--y" -> startY = Integer.parseInt(v);
                case "--zeny" -> startZeny = Integer.parseInt(v);
                case "--item" -> {
                    String[] p = v.split(":");
                    startItems.add(new int[] {Integer.parseInt(p[0]), Integer.parseInt(p[1])});
                }
                default -> throw new IllegalArgumentException("unknown argument " + a);
            }
        }
        if (users.isEmpty()) {
            users.add("test:test");
        }
        for (String u : users) {
            int colon = u.indexOf(':');
            if (colon < 0) {
                throw new IllegalArgumentException("--account takes user:password");
            }
            addAccount(u.substring(0, colon), u.substring(colon + 1));
        }
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(args).start();
    }

    /** Opens the three servers on 127.0.0.1; each serves its connections on threads of its own. */
    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        for (int s = 0; s < 3; s++) {
            sockets[s] = new ServerSocket(ports[s], 50, loopback);
            ports[s] = sockets[s].getLocalPort();
        }
        for (int s = 0; s < 3; s++) {
            int server = s;
            Thread t = new Thread(() -> accept(server), "standin-" + SERVER[s]);
            t.start();
            print(SERVER[s] + " server listening on 127.0.0.1:" + ports[s]);
        }
    }

    public int port(int server) {
        return ports[server];
    }

    /** The lines logged so far. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    public void close() throws IOException {
        for (ServerSocket s : sockets) {
            if (s != null) {
                s.close();
            }
        }
        for (Conn c : onMap) {
            c.socket.close();
        }
    }

    synchronized Account addAccount(String user, String password) {
        Account a = new Account(slots);
        a.id = nextAccountId++;
        a.password = password;
        accounts.put(user, a);
        return a;
    }

    void print(String line) {
        log.add(line);
        out.println(line);
    }

    /** One line: the server, the opcode (none for a note) and the text. */
    void log(Conn c, int opcode, String text) {
        print("[" + SERVER[c.server] + "] " + (opcode < 0 ? "" : String.format("0x%04X ", opcode)) + text);
    }

    // ---- Connections ----

    void accept(int server) {
        while (!sockets[server].isClosed()) {
            try {
                Socket s = sockets[server].accept();
                Thread t = new Thread(() -> serve(new Conn(server, s)), "standin-" + SERVER[server] + "-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Conn c) {
        try (Socket s = c.socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            while (true) {
                int lo = in.read();
                int hi = in.read();
                if (hi < 0) {
                    break;
                }
                int opcode = lo | hi << 8;
                Integer size = SIZE.get(opcode);
                byte[] body;
                if (size == null) {
                    // Not a packet the app's writers lay out: it takes what has arrived with it.
                    if (in.available() == 0) {
                        Thread.sleep(50);
                    }
                    body = in.readNBytes(in.available());
                } else if (size == VAR) {
                    int length = in.read() | in.read() << 8;
                    body = in.readNBytes(Math.max(0, length - 4));
                } else {
                    body = in.readNBytes(size);
                }
                try {
                    handle(c, opcode, ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN));
                } catch (RuntimeException e) {
                    log(c, opcode, "can't be read (" + body.length + " bytes): " + e);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the connection
        } finally {
            onMap.remove(c);
        }
    }

    void handle(Conn c, int opcode, ByteBuffer in) throws IOException {
        String name = NAME.getOrDefault(opcode, "UNKNOWN");
        // Before its login on the char or map server, a connection has nothing to act on.
        if (c.server == CHAR && c.account == null && opcode != 0x1280 || c.server == MAP && c.chara == null && opcode != 0x1400) {
            log(c, opcode, name + " " + hex(in) + " (ignored: not logged in)");
            return;
        }
        switch (c.server * 0x10000 + opcode) {
            case LOGIN * 0x10000 + 100, LOGIN * 0x10000 + 0x1401 -> {
                int version = in.getInt();
                String user = str(in, 24, LATIN1);
                String password = str(in, 24, LATIN1);
                byte edition = in.get();
                log(c, opcode, name + " version=" + version + " user=" + user + " edition=" + edition);
                login(c, user, password);
            }
            case LOGIN * 0x10000 + (-28628 & 0xffff) -> {
                int loginId = in.getInt();
                String user = xorDecode(in, 0);
                String password = xorDecode(in, loginId);
                log(c, opcode, name + " loginId=" + loginId + " user=" + user);
                login(c, user, password);
            }
            case CHAR * 0x10000 + 0x1280 -> {
                int accountId = in.getInt();
                int authCode = in.getInt();
                int protocol = in.getInt();
                log(c, opcode, name + " account=" + accountId + " authCode=" + authCode + " protocol=" + protocol);
                charLogin(c, accountId, authCode);
            }
            case CHAR * 0x10000 + 103, CHAR * 0x10000 + 2416 -> {
                String charName = str(in, 24, TEXT);
                byte[] stats = new byte[6];
                if (opcode == 103) {
                    in.get(stats);
                }
                int slot = in.get() & 0xff;
                int classId = in.getShort();
                int level = in.getShort();
                log(c, opcode, name + " name=" + charName + " slot=" + slot + " class=" + classId + " level=" + level
                        + " stats=" + Arrays.toString(stats));
                createChar(c, charName, slot, classId, level, stats);
            }
            case CHAR * 0x10000 + 0x1281 -> {
                int index = in.getInt();
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " index=" + index + " text=" + text);
                deleteChar(c, index);
            }
            case CHAR * 0x10000 + 0x1284 -> {
                int slot = in.getShort();
                log(c, opcode, name + " slot=" + slot);
                selectChar(c, slot);
            }
            case MAP * 0x10000 + 0x1400 -> {
                int accountId = in.getInt();
                int mapPort = in.getInt();
                int authCode = in.getInt();
                int slot = in.getInt();
                log(c, opcode, name + " account=" + accountId + " mapPort=" + mapPort + " authCode=" + authCode + " slot=" + slot);
                enterMap(c, accountId, authCode, slot);
            }
            case MAP * 0x10000 + 0x1114 -> {
                int x = in.getShort();
                int y = in.getShort();
                log(c, opcode, name + " x=" + x + " y=" + y);
                walk(c, x, y);
            }
            case MAP * 0x10000 + 0x1102 -> {
                int target = in.getInt();
                log(c, opcode, "ATTACK target=" + target);
                attack(c, target);
            }
            case MAP * 0x10000 + 0x1112 -> {
                int id = in.getInt();
                log(c, opcode, "PICK_UP id=" + id);
                pickUp(c, id);
            }
            case MAP * 0x10000 + 16 -> {
                log(c, opcode, "STOP " + hex(in));
                stop(c);
            }
            case MAP * 0x10000 + 178 -> {
                int type = in.get();
                log(c, opcode, "RESTART type=" + type);
                if (type == 0) {
                    respawn(c);
                }
            }
            case MAP * 0x10000 + 264, MAP * 0x10000 + 382 -> {
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " text=" + text);
                chat(c, opcode == 264 ? "party" : "guild", text);
            }
            case MAP * 0x10000 + 0x1500 -> {
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " text=" + text);
                chat(c, "public", text);
            }
            case MAP * 0x10000 + 0x1501 -> {
                String target = str(in, 24, TEXT);
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " to=" + target + " text=" + text);
                whisper(c, target, text);
            }
            case MAP * 0x10000 + 0x1182 -> {
                int index = in.getShort();
                log(c, opcode, name + " index=" + index);
                takeItem(c, index, 1);
            }
            case MAP * 0x10000 + 0x1103 -> {
                int index = in.getShort();
                int amount = in.getShort();
                log(c, opcode, name + " index=" + index + " amount=" + amount);
                takeItem(c, index, amount);
            }
            case MAP * 0x10000 + 357 -> {
                int accountId = in.getInt();
                String guildName = str(in, 24, TEXT);
                log(c, opcode, name + " account=" + accountId + " name=" + guildName);
                createGuild(c, guildName);
            }
            case MAP * 0x10000 + 335 -> {
                int page = in.getInt();
                Guild g = c.chara.guild;
                log(c, opcode, name + " page=" + page + " guild=" + (g == null ? "-" : g.name + " members=" + g.members.size()));
            }
            default -> log(c, opcode, name + " " + hex(in));
        }
    }

    // ---- Login server ----

    void login(Conn c, String user, String password) throws IOException {
        Account a;
        synchronized (this) {
            a = accounts.get(user);
            if (a == null && create && !user.isEmpty()) {
                a = addAccount(user, password);
                print("[login] created account " + user + " id=" + a.id);
            }
            if (a == null || !a.password.equals(password)) {
                a = null;
            } else {
                a.authCode = random.nextInt(Integer.MAX_VALUE - 1) + 1;
            }
        }
        if (a == null) {
            // 1: wrong name or password; MessageHandler shows it with the code.
            log(c, REFUSED, "-> refused user=" + user);
            c.send(new Out(REFUSED, false).put(1));
            return;
        }
        c.account = a;
        Out p = new Out(ACCEPTED, true).putInt(a.authCode).putInt(a.id).putInt(0).putInt(0)
                .zeros(26).put(0).zeros(16).put(0);
        // One character server: address (lowest byte first), port, name, users, two shorts, 128 bytes.
        p.putInt(0x0100007F).putShort(ports[CHAR]).str("StandIn", 20, TEXT).putShort(onMap.size())
                .putShort(0).putShort(0).zeros(128);
        log(c, ACCEPTED, "-> accepted account=" + a.id + " authCode=" + a.authCode + " char=127.0.0.1:" + ports[CHAR]);
        c.send(p);
    }

    static String xorDecode(ByteBuffer in, int key) {
        if (key == 0) {
            key = 0xDEADBEEF;
        }
        byte[] b = new byte[37];
        in.get(b);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= (byte) (key >> (i % 4) * 8);
        }
        return str(ByteBuffer.wrap(b), 37, LATIN1);
    }

    // ---- Character server ----

    void charLogin(Conn c, int accountId, int authCode) throws IOException {
        Account a = null;
        synchronized (this) {
            for (Account each : accounts.values()) {
                if (each.id == accountId && each.authCode == authCode && authCode != 0) {
                    a = each;
                }
            }
        }
        if (a == null) {
            log(c, -1, "-> refused: no login for account " + accountId + " with that code");
            c.socket.close();
            return;
        }
        c.account = a;
        sendCharList(c);
    }

    /** The slots (OpcodePacketReader 19), then the characters as one page (20), which shows the pager. */
    void sendCharList(Conn c) throws IOException {
        log(c, CHAR_LIST, "-> slots=" + slots);
        c.send(new Out(CHAR_LIST, true).put(slots).put(0).put(0).put(0).put(0).zeros(20));
        sendCharPage(c);
    }

    void sendCharPage(Conn c) throws IOException {
        Out p = new Out(CHAR_PAGE, true);
        int n = 0;
        synchronized (this) {
            for (Chara ch : c.account.chars) {
                if (ch != null) {
                    charData(p, ch);
                    n++;
                }
            }
        }
        log(c, CHAR_PAGE, "-> characters=" + n);
        c.send(p);
    }

    void createChar(Conn c, String name, int slot, int classId, int level, byte[] stats) throws IOException {
        Chara ch = null;
        int refusal;
        synchronized (this) {
            boolean taken = false;
            for (Account a : accounts.values()) {
                for (Chara each : a.chars) {
                    taken |= each != null && each.name.equalsIgnoreCase(name);
                }
            }
            // 0: the name is taken or empty; 2: no such slot or it holds a character.
            refusal = taken || name.isEmpty() ? 0 : slot >= slots || c.account.chars[slot] != null ? 2 : -1;
            if (refusal < 0) {
                ch = new Chara();
                ch.id = nextCharId++;
                ch.name = name;
                ch.slot = slot;
                ch.job = classId;
                ch.level = level;
                ch.stats = stats;
                ch.zeny = startZeny;
                ch.map = startMap;
                ch.x = startX;
                ch.y = startY;
                int index = 2;
                for (int[] item : startItems) {
                    ch.items.put(index++, new Item(item[0], item[1]));
                }
                c.account.chars[slot] = ch;
            }
        }
        if (ch == null) {
            log(c, REFUSED, "-> character refused code=" + refusal);
            c.send(new Out(REFUSED, false).put(refusal));
            return;
        }
        log(c, CHAR_CREATED, "-> created char=" + ch.id + " name=" + name + " slot=" + slot);
        c.send(charData(new Out(CHAR_CREATED, false), ch));
        // The app's pager takes characters from a list page only: the account's characters again.
        sendCharPage(c);
    }

    void deleteChar(Conn c, int index) throws IOException {
        boolean deleted;
        synchronized (this) {
            Chara[] chars = c.account.chars;
            deleted = index >= 0 && index < chars.length && chars[index] != null;
            if (deleted) {
                if (chars[index].guild != null) {
                    chars[index].guild.members.remove(chars[index]);
                }
                chars[index] = null;
            }
        }
        log(c, DELETE_REPLY, "-> delete " + (deleted ? "done" : "refused, no character in slot " + index));
        c.send(new Out(DELETE_REPLY, false).put(deleted ? 0 : 1));
        sendCharList(c);
    }

    /** Keeps the chosen character and hands the app over to the map server. */
    void selectChar(Conn c, int slot) throws IOException {
        Chara ch = slot >= 0 && slot < slots ? c.account.chars[slot] : null;
        if (ch == null) {
            log(c, REFUSED, "-> no character in slot " + slot);
            c.send(new Out(REFUSED, false).put(2));
            return;
        }
        c.account.selected = ch;
        log(c, HAND_OVER, "-> map server 127.0.0.1:" + ports[MAP] + " char=" + ch.id + " map=" + ch.map);
        c.send(new Out(HAND_OVER, false).putInt(ch.id).str(ch.map + ".gat", 16, TEXT).putInt(0x0100007F)
                .putShort(ports[MAP]).zeros(128));
    }

    /**
     * One character as CharacterData reads it (the app's own layout): 17 ints (id first; the 14th
     * the walk speed, ms a cell), 14 shorts (max hp, max sp, job class, ...), the 24-byte name,
     * then slot, type and style.
     */
    static final int WALK_SPEED = 150;

    static Out charData(Out p, Chara ch) {
        p.putInt(ch.id).zeros(12 * 4).putInt(WALK_SPEED).zeros(3 * 4).putShort(40).putShort(40).putShort(ch.job).zeros(11 * 2)
                .str(ch.name, 24, TEXT);
        return p.put(ch.slot).put(0).put(0);
    }

    // ---- Map server ----

    /** Puts the account's chosen character (or the one in slot) on its map. */
    void enterMap(Conn c, int accountId, int authCode, int slot) throws IOException {
        Chara ch = null;
        synchronized (this) {
            for (Account a : accounts.values()) {
                if (a.id == accountId && a.authCode == authCode && authCode != 0) {
                    ch = a.selected != null ? a.selected : slot >= 0 && slot < slots ? a.chars[slot] : null;
                    c.account = a;
                }
            }
        }
        if (ch == null) {
            log(c, -1, "-> refused: no character chosen for account " + accountId);
            c.socket.close();
            return;
        }
        c.chara = ch;
        onMap.addIfAbsent(c);
        log(c, MAP_ACCEPTED, "-> on map " + ch.map + " at " + ch.x + "," + ch.y + " items=" + ch.items.size() + " zeny=" + ch.zeny);
        c.send(new Out(MAP_ACCEPTED, false).putInt(tick()).cell(ch.x, ch.y).zeros(2));
        for (Map.Entry<Integer, Item> e : ch.items.entrySet()) {
            sendItem(c, e.getKey(), e.getValue());
        }
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
        // The units in sight come with the character's walks: the app says nothing when its map
        // has loaded, and a unit that arrives while it loads is kept but never shown.
    }

    // ---- The world: units near the player (ids and classes of the stand-in's own) ----

    /** A unit of the map: an NPC (class below 1000) or a monster (from 1000), by the app's kind table. */
    static final class Unit {
        final int id, job;
        int x, y, hp;
        final String name;

        Unit(int id, int job, int x, int y, int hp, String name) {
            this.id = id;
            this.job = job;
            this.x = x;
            this.y = y;
            this.hp = hp;
            this.name = name;
        }
    }

    /** The monsters' classes: the slime follows the character and dies from a hit; the golem hits back, fatally. */
    static final int SLIME = 1002, GOLEM = 1003;

    /** Each character's map: an NPC and two monsters near where characters start. */
    final Map<Chara, List<Unit>> units = new HashMap<>();

    synchronized List<Unit> unitsOf(Chara ch) {
        return units.computeIfAbsent(ch, k -> new ArrayList<>(List.of(
                new Unit(60001, 100, startX + 2, startY + 2, 1, "Guide"),
                new Unit(60002, SLIME, startX - 3, startY, 30, "Slime"),
                new Unit(60003, GOLEM, startX, startY + 4, 100, "Golem"))));
    }

    void sendUnits(Conn c) throws IOException {
        for (Unit u : unitsOf(c.chara)) {
            log(c, UNIT, "-> unit " + u.id + " class=" + u.job + " at " + u.x + "," + u.y + " " + u.name);
            c.send(unit(u));
        }
        Unit item = groundItemOf(c.chara);
        if (item.hp > 0) {
            log(c, GROUND_ITEM, "-> item " + item.id + " (item " + item.job + ") on " + item.x + "," + item.y);
            c.send(new Out(GROUND_ITEM, false).putInt(item.id).putShort(item.job).put(1).putShort(item.x).putShort(item.y)
                    .putShort(item.hp).put(9).put(9));
        }
    }

    /** An item on each character's map (its id, item id in job and amount in hp), until it is picked up. */
    final Map<Chara, Unit> groundItems = new HashMap<>();

    synchronized Unit groundItemOf(Chara ch) {
        return groundItems.computeIfAbsent(ch, k -> new Unit(70001, 501, startX + 2, startY - 2, 1, "item"));
    }

    /** Picks up the ground item with this id, if it is there: it leaves the ground for the inventory. */
    void pickUp(Conn c, int id) throws IOException {
        Unit item;
        int index;
        synchronized (this) {
            item = groundItemOf(c.chara);
            if (item.id != id || item.hp == 0) {
                item = null;
                index = 0;
            } else {
                groundItems.put(c.chara, new Unit(id, item.job, item.x, item.y, 0, item.name));
                index = c.chara.items.isEmpty() ? 2 : c.chara.items.lastKey() + 1;
                c.chara.items.put(index, new Item(item.job, item.hp));
            }
        }
        if (item == null) {
            log(c, -1, "no item " + id + " to pick up");
            return;
        }
        log(c, ITEM_TAKEN, "-> picked up item " + item.job + " x" + item.hp + " at index " + index);
        c.send(new Out(ITEM_TAKEN, false).putInt(id));
        sendItem(c, index, c.chara.items.get(index));
    }

    /**
     * A unit as PacketDecoder4's last case reads it: type, id, walk speed, three states, class,
     * head, weapon, shield, three headgears, two colours, a spare short, guild, emblem, honour,
     * virtue, a spare byte, gender, the cell, two spare bytes, state, level, a spare short, then
     * the name.
     */
    static Out unit(Unit u) {
        return new Out(UNIT, true).put(0).putInt(u.id).putShort(WALK_SPEED).zeros(2 + 2 + 4).putShort(u.job)
                .zeros(9 * 2 + 4 + 2 + 2 + 4 + 2).cell(u.x, u.y).zeros(2).put(0).putShort(1).zeros(2)
                .str(u.name, 24, TEXT);
    }

    void walk(Conn c, int x, int y) throws IOException {
        Chara ch = c.chara;
        int fromX = ch.x;
        int fromY = ch.y;
        ch.fromX = fromX;
        ch.fromY = fromY;
        ch.walkedAt = System.currentTimeMillis();
        ch.x = x;
        ch.y = y;
        log(c, WALK_OK, "-> walk " + fromX + "," + fromY + " to " + x + "," + y);
        c.send(new Out(WALK_OK, false).putInt(tick()).move(fromX, fromY, x, y));
        if (x == WARP[0] && y == WARP[1]) {
            warp(c);
            return;
        }
        // The units in sight, as the character moves (the app takes a known one as an update).
        sendUnits(c);
        follow(c, x, y);
    }

    /** Damage a hit does: the slime dies from one, the golem outlives it. */
    static final int HIT = 30, EXP = 50, DROP_ZENY = 25;

    /** The character hits the monster; a monster with no hp left dies, which gives exp and zeny. */
    void attack(Conn c, int target) throws IOException {
        Unit u = null;
        synchronized (this) {
            for (Unit each : unitsOf(c.chara)) {
                if (each.id == target && each.hp > 0 && each.job >= 1000) {
                    u = each;
                    u.hp = Math.max(0, u.hp - HIT);
                }
            }
        }
        if (u == null) {
            log(c, -1, "nothing to attack with id " + target);
            return;
        }
        log(c, DAMAGE, "-> " + c.chara.id + " hits " + u.id + " for " + HIT + " hp=" + u.hp);
        // The golem's fight goes without damage packets, since the app can't draw a damage number
        // yet (no digit sprites): its blow is the player's death alone.
        if (u.job != GOLEM) {
            c.send(new Out(DAMAGE, false).putInt(c.chara.id).putInt(u.id).putInt(tick()).putInt(300).putInt(200)
                    .putShort(HIT).putShort(1).put(0).putShort(0));
        }
        if (u.job == GOLEM && u.hp > 0) {
            log(c, DEATH, "-> " + u.id + " hits back; " + c.chara.name + " died");
            c.send(new Out(DEATH, false).putInt(c.chara.id).put(1));
        }
        if (u.hp == 0) {
            c.chara.exp += EXP;
            c.chara.zeny += DROP_ZENY;
            log(c, DEATH, "-> unit " + u.id + " died; exp=" + c.chara.exp + " zeny=" + c.chara.zeny);
            c.send(new Out(DEATH, false).putInt(u.id).put(1));
            c.send(new Out(STATUS, false).putShort(EXP_TYPE).putInt(c.chara.exp));
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
        }
    }

    /**
     * Stops the character's walk on the cell it has reached, a cell each WALK_SPEED ms (the one it
     * is stepping to counts) on the way, diagonal steps first, to where it was going.
     */
    void stop(Conn c) throws IOException {
        Chara ch = c.chara;
        int x = ch.fromX, y = ch.fromY;
        for (long steps = (System.currentTimeMillis() - ch.walkedAt) / WALK_SPEED + 1; steps > 0 && (x != ch.x || y != ch.y); steps--) {
            x += Integer.signum(ch.x - x);
            y += Integer.signum(ch.y - y);
        }
        ch.x = x;
        ch.y = y;
        log(c, STOP, "-> stop at " + x + "," + y);
        c.send(new Out(STOP, false).putInt(ch.id).putShort(x).putShort(y));
    }

    /** A portal cell of the map (a place of the stand-in's own), and where it leads. */
    static final int[] WARP = {15, 10}, WARP_TO = {5, 5};

    /** Sends the character through the portal: to the map's other side, by the map server again. */
    void warp(Conn c) throws IOException {
        moveTo(c, c.chara.map, WARP_TO[0], WARP_TO[1]);
    }

    /** Brings the dead character back at the save point, where characters start, by the map server again. */
    void respawn(Conn c) throws IOException {
        moveTo(c, startMap, startX, startY);
    }

    void moveTo(Conn c, String map, int x, int y) throws IOException {
        Chara ch = c.chara;
        ch.map = map;
        ch.x = x;
        ch.y = y;
        log(c, MAP_SERVER_MOVE, "-> warp to " + ch.map + " " + ch.x + "," + ch.y + " on map server 127.0.0.1:" + ports[MAP]);
        c.send(new Out(MAP_SERVER_MOVE, false).str(ch.map + ".gat", 16, TEXT).putShort(ch.x).putShort(ch.y)
                .putInt(0x0100007F).putShort(ports[MAP]));
    }

    /** The monsters come after the character, each to the cell beside the one it walked to. */
    void follow(Conn c, int x, int y) throws IOException {
        for (Unit u : unitsOf(c.chara)) {
            if (u.job == SLIME && u.hp > 0) {
                int fromX = u.x, fromY = u.y;
                u.x = x + (u.x < x ? -1 : 1);
                u.y = y;
                log(c, UNIT_MOVE, "-> unit " + u.id + " moves " + fromX + "," + fromY + " to " + u.x + "," + u.y);
                c.send(new Out(UNIT_MOVE, false).putInt(u.id).move(fromX, fromY, u.x, u.y).putInt(tick()));
            }
        }
    }

    void chat(Conn c, String channel, String text) throws IOException {
        chat.add(new ChatLine(channel, c.chara.name, text));
        if (channel.equals("public")) {
            // PacketHandler6(20) is the app's one reader of map chat: to each character on the map.
            for (Conn other : onMap) {
                if (other.chara.map.equals(c.chara.map)) {
                    log(other, OWN_CHAT, "-> chat from " + c.chara.name + " to " + other.chara.name);
                    other.send(new Out(OWN_CHAT, true).text(text));
                }
            }
        } else if (channel.equals("party")) {
            // The app has no party-making packet yet, so each character is a party of its own.
            log(c, PARTY_CHAT, "-> party chat to " + c.chara.name);
            c.send(new Out(PARTY_CHAT, true).putInt(c.chara.id).text(text));
        } else {
            log(c, -1, "kept guild chat; the app's reader for it is not identified");
        }
    }

    void whisper(Conn c, String target, String text) throws IOException {
        chat.add(new ChatLine("whisper:" + target, c.chara.name, text));
        for (Conn other : onMap) {
            if (other.chara.name.equals(target)) {
                log(other, WHISPER, "-> whisper from " + c.chara.name + " to " + target);
                other.send(new Out(WHISPER, true).str(c.chara.name, 24, TEXT).text(text));
                return;
            }
        }
        log(c, -1, "whisper kept: " + target + " is not on a map");
    }

    /** Takes amount of the item at index (use or drop) and sends its new count. */
    void takeItem(Conn c, int index, int amount) throws IOException {
        int left;
        boolean done;
        synchronized (this) {
            Item item = c.chara.items.get(index);
            done = item != null && amount > 0 && amount <= item.amount;
            if (done) {
                item.amount -= amount;
                if (item.amount == 0) {
                    c.chara.items.remove(index);
                }
            }
            left = item == null ? 0 : item.amount;
        }
        log(c, ITEM_COUNT, "-> item index=" + index + " left=" + left + (done ? "" : " refused"));
        c.send(new Out(ITEM_COUNT, false).putShort(index).putShort(left).put(done ? 1 : 0));
    }

    /** The item as RankPacketHandler(10) reads it; the last byte 0 lets InventoryUpdater add it. */
    void sendItem(Conn c, int index, Item item) throws IOException {
        c.send(new Out(ITEM_ADDED, false).putShort(index).putShort(item.id).putShort(item.amount).put(1).put(0).put(0)
                .zeros(8).putShort(0).put(0).put(0));
    }

    void createGuild(Conn c, String name) {
        String result;
        synchronized (this) {
            if (c.chara.guild != null) {
                result = "refused: already in guild " + c.chara.guild.name;
            } else if (name.isEmpty() || guilds.containsKey(name)) {
                result = "refused: name taken or empty";
            } else {
                Guild g = new Guild();
                g.name = name;
                g.members.add(c.chara);
                guilds.put(name, g);
                c.chara.guild = g;
                result = "created, master " + c.chara.name;
            }
        }
        log(c, -1, "guild " + name + " " + result + " (the app's reader for the answer is not identified)");
    }

    // ---- Packets ----

    static int tick() {
        return (int) System.currentTimeMillis();
    }

    /** Text up to its first zero byte, from a field of length bytes. */
    static String str(ByteBuffer in, int length, Charset charset) {
        byte[] b = new byte[length];
        in.get(b);
        int end = 0;
        while (end < length && b[end] != 0) {
            end++;
        }
        return new String(b, 0, end, charset);
    }

    static String hex(ByteBuffer in) {
        StringBuilder sb = new StringBuilder("body=");
        while (in.hasRemaining()) {
            sb.append(String.format("%02x", in.get()));
        }
        return sb.toString();
    }

    /** A packet the stand-in sends, laid out as RarUtils.write lays out the app's own. */
    static final class Out {
        final ByteBuffer b = ByteBuffer.allocate(0x8000).order(ByteOrder.LITTLE_ENDIAN);
        final boolean variable;

        Out(int opcode, boolean variable) {
            this.variable = variable;
            b.putShort((short) opcode);
            if (variable) {
                b.putShort((short) 0);
            }
        }

        Out put(int v) {
            b.put((byte) v);
            return this;
        }

        Out putShort(int v) {
            b.putShort((short) v);
            return this;
        }

        Out putInt(int v) {
            b.putInt(v);
            return this;
        }

        Out zeros(int n) {
            b.put(new byte[n]);
            return this;
        }

        /** Text in a field of exactly size bytes, cut or padded with zeros. */
        Out str(String s, int size, Charset charset) {
            b.put(Arrays.copyOf(s.getBytes(charset), size));
            return this;
        }

        /** Text with its closing zero byte. */
        Out text(String s) {
            b.put(s.getBytes(TEXT)).put((byte) 0);
            return this;
        }

        /** A cell as ResourcePacket(x, y) packs it: 10 bits each, then 4 bits of direction. */
        Out cell(int x, int y) {
            return put(x >> 2).put((x & 3) << 6 | y >> 4 & 0x3f).put((y & 0xf) << 4);
        }

        /** Two cells in the same packing, 10 bits each, then 8 bits (two 4-bit sub-cell offsets). */
        Out move(int x0, int y0, int x1, int y1) {
            long v = (long) (x0 & 0x3ff) << 38 | (long) (y0 & 0x3ff) << 28 | (long) (x1 & 0x3ff) << 18
                    | (long) (y1 & 0x3ff) << 8 | 0x88;
            for (int i = 5; i >= 0; i--) {
                put((int) (v >> i * 8));
            }
            return this;
        }

        byte[] bytes() {
            if (variable) {
                b.putShort(2, (short) b.position());
            }
            return Arrays.copyOf(b.array(), b.position());
        }
    }
}
