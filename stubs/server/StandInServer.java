/*
 * Stand-in for the game's servers (login, character and map server), so that the app can be run
 * and tested on this machine. It is not the game's server and rebuilds none of it: it listens on
 * 127.0.0.1 only, speaks the packets as the app's own writers and readers lay them out (the app
 * class that writes or reads each one is named beside it), keeps what the app sends in memory and
 * answers from that state.
 *
 * Run:  java stubs/server/StandInServer.java [--login 7000] [--char 7001] [--map 7002]
 *           [--account user:password]... [--no-create] [--slots 9] [--start-map field]
 *           [--x 10] [--y 10] [--zeny 1000] [--item id:amount]... [--other name]... [--points 48]
 *           [--letter box:from:title:zeny[:item:amount]]... [--option 8 (a cart), 16 (a falcon)] [--cart id:amount]...
 *           [--closed-map name (its map server down)]...
 * Without --account there is one account, test / test. A login under a name that has no account
 * creates one with that password (unless --no-create); a wrong password is refused. A port of 0
 * takes a free one. New characters start on the placeholder client folder's one map
 * (stubs/clientdata), with the zeny, items and status points given. In public chat, "@levelup"
 * gives the speaker a base and a job level, "@sc 2 5" state 2 for five seconds, "@craft" the
 * list of items that can be made (one of each material is used up), "@refine" the list of wearable
 * items, whose pick goes up a refine level, "@quest 1000" a quest
 * ("@questhunt 1000 3" its hunt count, "@questdrop 1000" its end), "@buyingstore" the window
 * of one's own buying store, "@vending" the cart (--cart id:amount) and the window of one's own
 * vending shop, "@cartoff" takes the cart away, "@homun" a homunculus, "@merc" a mercenary ("@mercoff" its leaving),
 * "@pet" a pet, "@capture" a capture's start, "@expire" the end of the inventory's first item,
 * "@storageclose" the storage window closed, "@heal 40000 15" HP and SP healed, "@changeclass ID
 * CLASS" a monster's new class, "@wall X1 Y1 X2 Y2" cells closed, "@mvp 501" an MVP's reward,
 * "@mission TYPE CODE COUNT TEXT" a mission line, "@msg INDEX NUMBER" a numbered message, "@clan
 * TEXT" a clan line, "@ping" the ping ticks' statistics, "@letter FROM TITLE" a letter in the inbox. The map server keeps each character's letters (--letter puts one in every
 * mailbox). Each request is logged to stdout as one line: server, opcode, decoded fields.
 * A character is deleted with its account's e-mail, user@localhost.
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
        in(0x1403, 83, "LOGIN");              // PacketWriter(user, pass, version, edition, 5), then device[16], mac[13], zero
        in(-28628, 91, "LOGIN_XOR");          // PacketWriter(user, pass, loginId)
        in(0x1280, VAR, "CHAR_LOGIN");        // ActionMessage(accountId, version, key, protocol)
        in(103, 35, "CHAR_CREATE");           // NameSetPacket
        in(2416, 29, "CHAR_CREATE");          // NameSetPacket, builds from 20120307
        in(0x1281, VAR, "CHAR_DELETE");       // ActionMessage(index, text), the pager's dialog
        in(0x1400, 16, "MAP_LOGIN");          // ConnectParams(accountId, mapPort, version, slot)
        in(0x1284, 2, "CHAR_SELECT");         // ActionMessage((short) slot), SlotClickListener
        in(0x1114, 4, "WALK");                // PacketRecord((short) x, (short) y, 20)
        in(178, 1, "RESTART");                // ByteFieldWriter(type), the game menu's restart
        in(0x0292, 0, "RESURRECT");           // PacketWriter(10), the death dialog's Resurrect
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
        in(0x1007, VAR, "CRASH_REPORT");      // BaseText (ErrorLogger's live reports) and CrashLog
        in(0x1005, 0, "CLIENT_CHECK");        // ShieldViewTable, after CrashReportSender
        in(191, 1, "EMOTION");                // PacketWriter(emotion, (ArrayPool) null)
        in(0x1503, 0, "TAEKWON_RANK");        // ClientRequest(1), the /taekwon command
        in(536, 0, "ALCHEMIST_RANK");         // PacketWriter(8), the /alchemist command
        in(535, 0, "BLACKSMITH_RANK");        // PacketWriter(11), the /blacksmith command
        in(0x1607, 0, "MEMO");                // MemoPacket(0), the /memo command
        in(213, VAR, "ROOM_CREATE");          // PacketWriter(limit, private, password[8], title)
        in(0x1502, VAR, "ROOM_CHAT");         // Command4(accountId, text)
        in(227, 0, "ROOM_LEAVE");             // PacketWriter(15), the room window closing
        in(217, 12, "ROOM_JOIN");             // PacketWriter(roomId, ""): room id, password[8]
        in(398, 8, "MAKE");                   // IntListWriter(item id, material ids): shorts
        in(557, 3, "HOMUN_FEED");             // FeedClickListener: companion type, command
        in(417, 1, "PET_COMMAND");            // ByteOpBuffer: the pet menu's choice (ChoiceClickListener3)
        in(415, 4, "CAPTURE");                // IntPacket: the unit to capture (PendingMove)
        // Logged only: the other writers' packets (PacketWriter, PacketBuilder, PacketRecord,
        // ActionMessage, ByteFieldWriter and the one-id writers), by body size, so that the stream
        // stays in step (0x1AE and 398 as the app writes them without wideIds).
        int[][] others = {
            {0, 2516, 2520, 256, 2844, 753, 2122, 2116, 2249, 298, 125, 0x120A},
            {1, 596, 16, 671, 0x1181},
            {2, 2428, 2118, 376, 0x1AE},
            {4, 337, 2602, 252, 2010, 380, 0x1184, 258},
            {5, 144, 184, 197},
            {6, 294, 295, 2007},
            {8, 515, 363, 370, 672, 255, 323, 0x1283},
            {12, 360, 520, 0x1183},
            {16, 516, 0x1180, -28635},
            {24, 512, 561},
            {26, 488},
            {28, 259},
            {36, -28639},
            {52, 345},
            {VAR, 434, 469, 2518, 201, 0x1185, 0x1186, 0x1187, 200, 2049, 308, 2120},
        };
        for (int[] group : others) {
            for (int i = 1; i < group.length; i++) {
                in(group[i], group[0], "OTHER");
            }
        }
        // The typed writers: each constructor's base plus the type, at the body size that it writes
        // ({base, size, last type}; the types start at -1). PacketRecord: two shorts (also StatType,
        // SelectAmountCommand), no fields (also UiEvent), a text, one int, an int and a long, two
        // ints (the turn is type 1), two ints whose type is the third int, one unit id; then
        // ActionMessage(id, type, null): one int.
        in(0x1801, 8, "TURN");                // PacketRecord(turn, direction, 1, null)
        in(0x9008, 4, "TIME");                // PacketWriter(2), the in-world ping tick (Message): the client's time
        in(0x1883, 4, "SIT");                 // PacketRecord(id, 3, null)
        in(0x1884, 4, "STAND");               // PacketRecord(id, 4, null)
        in(0x1794, 4, "PARTY_LEADER");        // PacketRecord(partyId, 20)
        in(0x185D, 8, "TRADE_ADD");           // PacketRecord(index, amount, 29)
        in(0x1852, 8, "MAIL_READ");           // PacketRecord(pageId, mailId, 18)
        int[][] typed = {{0x1100, 4, 0x7E}, {0x1700, 0, 0x3E}, {0x1740, VAR, 0x3E}, {0x1780, 4, 0x3E},
            {0x17C0, 12, 0x3E}, {0x1800, 8, 0x3E}, {0x1840, 8, 0x3E}, {0x1880, 4, 0x3E}, {0x1200, 4, 0x7E}};
        for (int[] base : typed) {
            for (int type = -1; type <= base[2]; type++) {
                if (!SIZE.containsKey(base[0] + type)) {
                    in(base[0] + type, base[1], "OTHER");
                }
            }
        }
        // The app's other writers of its own ids, at their lengths.
        int[][] own = {{0x1188, VAR}, {0x1189, 0}, {0x1402, VAR}, {0x1502, VAR}, {0x1503, 0}, {0x1600, 6}, {0x1601, 8},
            {0x1602, 0}, {0x1603, 0}, {0x1604, 4}, {0x1605, VAR}, {0x1606, 18}, {0x1607, 0}};
        for (int[] o : own) {
            if (!SIZE.containsKey(o[0])) {
                in(o[0], o[1], "OTHER");
            }
        }
    }

    static {
        // The NPC's requests: UnitInteractionHandler's tap, NpcDialog's Next and Close, InputHandler's text.
        in(144, 5, "NPC_CLICK");              // PacketBuilder(unitId, 9): unit id, 1
        in(0x1798, 4, "NPC_NEXT");            // PacketRecord(dialogId, 24), ButtonClickHandler
        in(0x1797, 4, "NPC_CLOSE");           // PacketRecord(dialogId, 23), OnClickHandler
        in(184, 5, "NPC_CHOICE");             // PacketRecord(npcId, answer), ColorParser's menu: npc id, choice from 1 (-1: cancel)
        in(469, VAR, "NPC_TEXT");             // PacketBuilder(text, npcId): npc id, text, zero
        in(323, 8, "NPC_NUMBER");             // PacketBuilder(value, npcId, 7): npc id, value
        in(197, 5, "NPC_BUY_SELL");           // PacketBuilder(npcId, sell, 0), OverlayView: npc id, 1 to sell
        in(200, VAR, "NPC_BUY");              // PairArrayWriter(ids, amounts): amount, item id (shorts) each
        in(201, VAR, "NPC_SELL");
        in(2518, VAR, "MARKET_BUY");          // PacketBuilder(ids, amounts, 15): item id, amount (ints) each
        in(2520, 0, "MARKET_CLOSE");          // PacketBuilder(14), the market's close
        in(0x1785, 4, "BANK_DEPOSIT");        // PacketRecord(amount, 5), ParseClickListener
        in(0x1786, 4, "BANK_WITHDRAW");       // PacketRecord(amount, BankActivity.WITHDRAW)
        in(0x1707, 0, "BANK_BALANCE");        // PacketRecord(BankActivity.BALANCE), the bank's opening
        in(2831, VAR, "BARTER_EXCHANGE");     // EmojiEditTextHelper(sections, keys): item id, index, inventory index, amount each
        in(0x1602, 0, "BARTER_CLOSE");        // ResourceLoader(2), BarterFragment's close
        in(2116, 0, "CASH_OPEN");             // PacketBuilder(27), the action menu's cash shop button
        in(0x1799, 4, "CASH_TAB");            // PacketRecord(tab, 25), StatusUpdatePacket: one tab's listing
        in(2120, VAR, "CASH_BUY");            // IntArrayPacket: count (short), total, then item id, amount, price (short) each             // PacketBuilder(indexes, amounts, 0): index + 2, amount (shorts) each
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
    static final int WHISPER_RESULT = 0x98;   // ItemStatusPacket: 0 sent, 1 not online
    static final int GUILD_CHAT = 0x17F;      // PacketDispatcher(20): chat text
    static final int EMOTION = 0xC0;          // PacketDispatcher(2): unit id, emotion
    static final int MEMO_RESULT = 0x11E;     // PacketHandler6(11): 0 memorized
    static final int UNIT_STANDING = 0x78;    // RecordPacketDecoder: a unit that comes into view
    static final int ROOM_SIGN = 0xD7;        // PacketHandler2(26): owner, room, limit, users, kind, title
    static final int ROOM_GONE = 0xD8;        // PacketHandler2(14): room id
    static final int ROOM_ENTERED = 0xDB;     // NameSetResponseReader: room id, then role and name each
    static final int ROOM_JOINED = 0xDC;      // NameAnnouncer: users, name
    static final int ROOM_LEFT = 0xE1;        // TagPacket: users, name
    /** Ten names, then ten points: SegmentBuilder(22), RankPacketHandler(13) and (20). */
    static final Map<Integer, Integer> RANKS = Map.of(0x1503, 0x226, 536, 0x21A, 535, 0x219);
    static final int ITEM_ADDED = 0xA0;       // RankPacketHandler(10) -> InventoryUpdater.addItem
    static final int ITEM_COUNT = 168;        // OpcodePacketReader(9) -> ItemUseDispatcher
    static final int STATUS = 177;            // OpcodePacketReader(7) -> StatusPacketHandler
    static final int DAMAGE = 0x8A;           // PacketHandler2(21) -> DamageHandler.showDamage
    static final int DEATH = 0x80;            // DeathHandler: unit id, reason (1: died)
    static final int RESURRECTION = 0x148;    // MultiTypePacketHandler(1): unit id, a short; the unit lives again
    static final int EXP_TYPE = 1;            // StatType STAT1: the base experience (StatusPacketHandler)
    static final int SERVER_TIME = 0x7F;      // PacketDecoder4(28): the server's time, the answer to the ping tick
    static final int MAP_CHANGE = 0x91;       // MapChangeHandler: map name, cell, on this map server
    static final int MAP_SERVER_MOVE = 0x92;  // MapMoveHandler: map name, cell, the map server's address
    static final int STOP = 0x88;             // PacketDispatcher(8): unit id, the cell it stopped on
    static final int GROUND_ITEM = 0x9D;      // ObjectInfoPacket: an item lying on a cell
    static final int ITEM_TAKEN = 0xA1;       // PacketHandler2(15): the item leaves the ground
    static final int UNIT_MOVE = 0x86;        // PacketHandler6(14): unit id, from and to cells, tick
    static final int UNIT = 0x7F9;            // PacketDecoder4(29) -> PacketDecoder5.dispatch: a unit in sight
    static final int UNIT_BY_ID = 0x7C;       // ProtocolPacket -> PacketDecoder5.dispatch: id and cell, no class
    static final int UNIT_BY_SHORT_ID = 0x9DD; // PacketReader4 -> PacketDecoder5.dispatch: a 16-bit id and cell, no class
    /**
     * The status type that carries zeny. StatType, which names the codes, is not in the app yet;
     * 20 is the type whose case hands a single int to the profile (applyStat20).
     */
    static final int ZENY_TYPE = 20;
    static final int MUSIC = 0x07FE;          // Mp3FileHandler: the music file's path, 24 bytes
    static final int CLIENT_INFO = 0x1000;    // ResourcePacket(0): the gzipped client info
    static final int STATUS_VALUE = 0xb0;     // StatusPacketHandler: a status type and its value
    static final int STAT_COST = 0xbe;        // OpcodePacketReader(6): a status type and a byte
    /** StatType's codes: status points, STR (the six stats follow), USTR (their costs), ATK1 (the derived values follow). */
    static final int POINTS_TYPE = 9, STR_TYPE = 13, COST_TYPE = 32, DERIVED_TYPE = 41;
    static final int BASE_EXP_TYPE = 1, JOB_EXP_TYPE = 2, BASE_LEVEL_TYPE = 11, SKILL_POINTS_TYPE = 12;
    static final int BASE_NEXT_TYPE = 22, JOB_NEXT_TYPE = 23, JOB_LEVEL_TYPE = 55;
    static final int HP_TYPE = 5, MAX_HP_TYPE = 6, CLASS_TYPE = 19, WEIGHT_TYPE = 24;
    static final int SKILL_LIST = 0x10f;      // ItemListPacket: id, type bits, 0, level, sp, range, name[24], up
    /** The placeholder character's skills: id, type bits (1 an enemy, 2 a place, 4 itself), level, sp, range. */
    static final int[][] SKILLS = {{1, 0, 9, 0, 0}, {6, 1, 5, 4, 9}, {8, 4, 3, 10, 0}, {21, 2, 5, 20, 9},
        {27, 2, 4, 35, 9}, {147, 4, 1, 10, 0}, {1003, 4, 1, 100, 0}};
    static final int CRAFT_LIST = 0x18d;      // ListingResponseReader: the items that can be made
    static final int[] CRAFTABLE = {501, 1201, 2301, 1601};
    static final int UNIT_STATE = 0x983;      // UnitStateHandler: state, unit, on, remaining and total ms, 3 values
    static final int MAP_LOADED = 125;        // PacketBuilder(type) with a type of no case of its own, once the map shows
    static final int STAT_UP = 0x1130;        // PacketRecord(StatType): the stat's code, the amount
    static final int SKILL_AT_UNIT = 0x1183, SKILL_AT_CELL = 0x1180;  // PacketRecord: skill id, level, then the unit or the cell
    static final int CAST = 0x13e;            // SegmentBuilder(1): caster, target, x, y, skill, property, cast ms
    static final int SKILL_ON_UNIT = 0x11a;   // EntityPacketHandler: skill, value, target, caster, result
    static final int SKILL_ON_CELL = 0x117;   // DrawOperation: skill, caster, level, x, y, tick
    static final int SKILL_FAILED = 0x110;    // ItemDescriptionParser: skill, param, item, a byte, message type
    static final int CAST_MS = 500;
    static final int HOMUN_RECORD = 0x9f7;    // RecordDecoder: name[24], renamed, intimacy, fullness, 0, 0, hp, max, sp, max, atk, def, matk, aspd, id, 0, level, 0, exp, next, 0, scale
    static final int HOMUN_CLASS = 6001;      // the homunculus's class: a class id of the companions' range
    static final int MENU_ANSWER = 0x1181;    // PacketRecord(code): the homunculus menu's choice, 0 its status, 1 its deletion
    static final int HOMUN_FEED = 557, FED = 0x22f;  // FeedClickListener (type, command); StatusRecordReader: fed or not, the food
    static final int HOMUN_RENAME = 561;      // PacketBuilder(name): the new name, 24 bytes
    static final int UNIT_GONE = 0x80;        // DeathHandler: the unit, the reason
    static final int HOMUN_FOOD = 1000;       // the placeholder crumb
    static final int MERC_RECORD = 0x9290;    // PartyPacket (the app's own id): id, 8 shorts, name[24], a short, 5 ints, a short, 2 ints, a short
    static final int MERC_STATS = 0x9291;     // PacketDecoder (the app's own id): 8 shorts, name[24], 5 shorts, an int, a short, 2 ints
    static final int MERC_VALUE = 0x2a2;      // StatusPacketHandler2: a status type (StatType's code), its value
    static final int MERC_CLASS = 6017;       // the mercenary's class: the companions' classes after the homunculi's
    /** The mercenary's status values by StatType code: HP, max HP, SP, max SP, atk, matk, def, mdef, hit, critical, aspd, flee, kills, faith. */
    static final int[][] MERC_VALUES = {{5, 150}, {6, 200}, {7, 20}, {8, 50}, {41, 61}, {43, 62}, {45, 63}, {47, 64},
            {49, 65}, {52, 66}, {53, 67}, {61, 68}, {62, 7}, {63, 9}};
    static final int PET_CLASS = 7001;        // the pet's class: a class of the pets' range (ConnectionInfo.KindTable)
    static final int PET_STATE = 0x1a4;       // PetParamPacketHandler: type, the pet's unit id, a value (0 registers it, 1 and 2 its two values, 4 a performance)
    static final int CAPTURE_RESULT = 0x1a0;  // FlagPacketDecoder: 1 caught, 0 not
    static final int ARM_SKILL = 0x147;       // RankPacketHandler(18): skill, type, 0, level, sp, range, name[24], a byte; the skill waits for a target
    static final int CAPTURE_SKILL = 297;     // armed at level 0, the tap on a unit is a capture (UnitInteractionHandler)

    // ---- State ----

    static final class Item {
        int id, amount;
        boolean identified = true;
        /** The refine level ("@refine"). */
        int refine;

        Item(int id, int amount) {
            this.id = id;
            this.amount = amount;
        }
    }

    static final class Chara {
        int id, slot, job, level, zeny, x, y, hairColor, hairStyle, option, exp;
        /** Status and skill points, job level and the experience toward each level (the stand-in's own numbers). */
        int points, skillPoints, jobLevel = 1, baseExp, jobExp;
        /** Where and when the last walk began. */
        int fromX, fromY;
        long walkedAt;
        /** Killed and not yet restarted. */
        boolean dead;
        String name, map, memo;
        byte[] stats = new byte[6];
        /** The homunculus (@homun), 0 for none: its unit id, name, whether renamed, fullness and intimacy. */
        int homun;
        String homunName = "Homunculus";
        boolean homunRenamed;
        int fullness = 40, intimacy = 250;
        /** The mercenary (@merc), 0 for none: its unit id. */
        int merc;
        /** The pet (@pet), 0 for none: its unit id, intimacy and fullness. */
        int pet, petIntimacy = 250, petFullness = 50;
        /** Inventory by the index that the packets carry (from 2 up, as the app's readers take it). */
        final TreeMap<Integer, Item> items = new TreeMap<>();
        /** Quests by id, with the count hunted. */
        final TreeMap<Integer, Integer> quests = new TreeMap<>();
        Guild guild;
    }

    static final class Account {
        int id, authCode;
        String password, email;
        final Chara[] chars;
        Chara selected;

        Account(int slots) {
            chars = new Chara[slots];
        }
    }

    static final class Guild {
        String name, master;
        final List<Chara> members = new ArrayList<>();
        /** The positions' names by position id: the master's first (names of the stand-in's own). */
        final List<String> positions = new ArrayList<>(List.of("Guild Master", "Member"));
    }

    /** A chat room: its owner first among the members (names; a member may be a player of the stand-in's own). */
    static final class Room {
        int id, limit;
        boolean open;
        String title, password, map;
        final List<String> members = new ArrayList<>();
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
    int slots = 9, startX = 10, startY = 10, startZeny = 1000, startPoints = 48;
    String startMap = "field";
    final List<int[]> startItems = new ArrayList<>();
    /** The new characters' option bits (CharacterData.stateFlags): 8 gives them a cart. */
    int startOption;
    /** What each character's cart holds (--cart), sent on "@vending". */
    final List<int[]> startCart = new ArrayList<>();
    /** Players of the stand-in's own on the map, with no connection: whispers to them arrive. */
    final List<String> others = new ArrayList<>();
    final List<Room> rooms = new CopyOnWriteArrayList<>();
    int nextRoomId = 1; // numbers of the stand-in's own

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
                case "--option" -> startOption = Integer.parseInt(v);
                case "--other" -> others.add(v);
                case "--closed-map" -> closedMaps.add(v);
                case "--points" -> startPoints = Integer.parseInt(v);
                case "--letter" -> startLetters.add(v.split(":"));
                case "--item" -> {
                    String[] p = v.split(":"); // id:amount, or id:amount:0 for an unidentified item
                    startItems.add(new int[] {Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 1});
                }
                case "--cart" -> {
                    String[] p = v.split(":");
                    startCart.add(new int[] {Integer.parseInt(p[0]), Integer.parseInt(p[1])});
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
        a.email = user + "@localhost";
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
        if (opcode == 0x1007 || opcode == 0x1005) {
            report(c, opcode, name, in);
            return;
        }
        // Before its login on the char or map server, a connection has nothing to act on.
        if (c.server == CHAR && c.account == null && opcode != 0x1280 || c.server == MAP && c.chara == null && opcode != 0x1400) {
            log(c, opcode, name + " " + hex(in) + " (ignored: not logged in)");
            return;
        }
        switch (c.server * 0x10000 + opcode) {
            case LOGIN * 0x10000 + 100, LOGIN * 0x10000 + 0x1401, LOGIN * 0x10000 + 0x1403 -> {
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
                int hairColor = in.getShort();
                int hairStyle = in.getShort();
                log(c, opcode, name + " name=" + charName + " slot=" + slot + " hairColor=" + hairColor + " hairStyle=" + hairStyle
                        + " stats=" + Arrays.toString(stats));
                createChar(c, charName, slot, hairColor, hairStyle, stats);
            }
            case CHAR * 0x10000 + 0x1281 -> {
                int index = in.getInt();
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " index=" + index + " text=" + text);
                deleteChar(c, index, text);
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
            case MAP * 0x10000 + 178 -> {
                int type = in.get();
                // The stand-in's own rule for restart 0, which both the respawn dialog and the options
                // menu send: a dead character respawns, a living one goes back to character select.
                if (type == 0 && c.chara.dead) {
                    c.chara.dead = false;
                    log(c, opcode, name + " type=0");
                    respawn(c);
                } else {
                    // Back to character select: the character leaves the map and the map server lets go of the connection.
                    log(c, opcode, name + " type=" + type + " -> " + c.chara.name + " leaves the map, connection closed");
                    onMap.remove(c);
                    c.socket.close();
                }
            }
            case MAP * 0x10000 + 0x0292 -> {
                log(c, opcode, name);
                // The dead character stands again where it fell, its 7621 used up.
                Integer index = c.chara.items.entrySet().stream().filter(e -> e.getValue().id == 7621)
                        .map(Map.Entry::getKey).findFirst().orElse(null);
                if (c.chara.dead && index != null) {
                    c.chara.dead = false;
                    log(c, RESURRECTION, "-> " + c.chara.name + " stands again at " + c.chara.x + "," + c.chara.y);
                    c.send(new Out(RESURRECTION, false).putInt(c.chara.id).putShort(0));
                    takeItem(c, index, 1);
                }
            }
            case MAP * 0x10000 + 0x1114 -> {
                int x = in.getShort();
                int y = in.getShort();
                log(c, opcode, name + " x=" + x + " y=" + y);
                walk(c, x, y);
            }
            case MAP * 0x10000 + 0x1882 -> {
                int target = in.getInt();
                log(c, opcode, "ATTACK target=" + target);
                attack(c, target);
            }
            case MAP * 0x10000 + 0x9008 -> {
                int clientTime = in.getInt();
                int serverTime = tick();
                pinged(c, clientTime);
                log(c, opcode, name + " client=" + clientTime + " -> server time " + serverTime);
                c.send(new Out(SERVER_TIME, false).putInt(serverTime));
            }
            case MAP * 0x10000 + 0x1883, MAP * 0x10000 + 0x1884 -> {
                int id = in.getInt();
                log(c, opcode, name + " id=" + id);
                // The action of sitting down (2) or standing up (3), the character its source.
                int kind = opcode == 0x1883 ? 2 : 3;
                log(c, DAMAGE, "-> " + c.chara.id + (kind == 2 ? " sits" : " stands"));
                c.send(new Out(DAMAGE, false).putInt(c.chara.id).putInt(0).putInt(tick()).putInt(0).putInt(0)
                        .putShort(0).putShort(0).put(kind).putShort(0));
            }
            case MAP * 0x10000 + 0x1792 -> {
                int id = in.getInt();
                log(c, opcode, "PICK_UP id=" + id);
                pickUp(c, id);
            }
            case MAP * 0x10000 + 16 -> {
                log(c, opcode, "STOP " + hex(in));
                stop(c);
            }
            case MAP * 0x10000 + 264, MAP * 0x10000 + 382 -> {
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " text=" + text);
                chat(c, opcode == 264 ? "party" : "guild", text);
            }
            case MAP * 0x10000 + 0x1500 -> {
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " text=" + text);
                String command = text.substring(text.indexOf(" : ") + 3);
                if (command.startsWith("@")) {
                    command(c, command.split(" "));
                    return;
                }
                chat(c, "public", text);
            }
            case MAP * 0x10000 + 0x1501 -> {
                String target = str(in, 24, TEXT);
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " to=" + target + " text=" + text);
                whisper(c, target, text);
            }
            case MAP * 0x10000 + 0x1187 -> {
                // PacketRecord(accountId, title): a chat shortcut's Send, said as a public line.
                in.getInt();
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, "SHORTCUT text=" + text);
                chat(c, "public", c.chara.name + " : " + text);
            }
            case MAP * 0x10000 + 191 -> {
                int emotion = in.get();
                log(c, opcode, name + " emotion=" + emotion);
                emotion(c, emotion);
            }
            case MAP * 0x10000 + 0x1503, MAP * 0x10000 + 536, MAP * 0x10000 + 535 -> {
                log(c, opcode, name);
                ranking(c, RANKS.get(opcode));
            }
            case MAP * 0x10000 + 0x1607 -> {
                log(c, opcode, name);
                c.chara.memo = c.chara.map + " " + c.chara.x + "," + c.chara.y;
                log(c, MEMO_RESULT, "-> memorized " + c.chara.memo);
                c.send(new Out(MEMO_RESULT, false).put(0));
            }
            case MAP * 0x10000 + 213 -> {
                int limit = in.getShort();
                boolean open = in.get() != 0;
                String password = str(in, 8, TEXT);
                String title = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " title=" + title + " limit=" + limit + (open ? " public" : " password=" + password));
                createRoom(c, title, limit, open, password);
            }
            case MAP * 0x10000 + 0x1502 -> {
                in.getInt();
                String text = str(in, in.remaining(), TEXT);
                log(c, opcode, name + " text=" + text);
                roomSay(c.chara.name, text);
            }
            case MAP * 0x10000 + 217 -> {
                int roomId = in.getInt();
                String password = str(in, 8, TEXT);
                log(c, opcode, name + " room=" + roomId + " password=" + password);
                for (Room r : rooms) {
                    if (r.id == roomId) {
                        join(c.chara.name, r, password);
                    }
                }
            }
            case MAP * 0x10000 + 227 -> {
                log(c, opcode, name);
                leaveRoom(c.chara.name);
            }
            case MAP * 0x10000 + 0x1182 -> {
                int index = in.getShort();
                log(c, opcode, name + " index=" + index);
                Item used = c.chara.items.get(index);
                if (used != null && used.id != 501 && used.id != MAGNIFIER) {
                    // The potion and the magnifier are the stand-in's only known uses: any other item is refused.
                    log(c, ITEM_COUNT, "-> item index=" + index + " left=" + used.amount + " refused: no use for " + used.id);
                    c.send(new Out(ITEM_COUNT, false).putShort(index).putShort(used.amount).put(0));
                    return;
                }
                takeItem(c, index, 1);
                potion(c, used);
                if (used != null && used.id == MAGNIFIER) {
                    identifyList(c);
                }
            }
            case MAP * 0x10000 + 0x1103 -> {
                int index = in.getShort();
                int amount = in.getShort();
                log(c, opcode, name + " index=" + index + " amount=" + amount);
                dropItem(c, index, amount);
            }
            case MAP * 0x10000 + MENU_ANSWER -> {
                int code = in.get();
                log(c, opcode, "MENU_ANSWER code=" + code);
                // The mercenary's menu sends the homunculus menu's first answer: the status of each companion out.
                if (code == 0 && c.chara.merc != 0) {
                    sendMerc(c);
                }
                if (c.chara.homun != 0 || c.chara.merc == 0) {
                    homunMenu(c, code);
                }
            }
            case MAP * 0x10000 + 417 -> {
                int command = in.get();
                log(c, opcode, "PET_COMMAND command=" + command);
                petCommand(c, command);
            }
            case MAP * 0x10000 + 415 -> {
                int target = in.getInt();
                log(c, opcode, "CAPTURE target=" + target);
                capture(c, target);
            }
            case MAP * 0x10000 + HOMUN_FEED -> {
                int type = in.getShort(), command = in.get();
                log(c, opcode, "HOMUN_FEED type=" + type + " command=" + command);
                feedHomun(c);
            }
            case MAP * 0x10000 + HOMUN_RENAME -> {
                String newName = str(in, 24, TEXT);
                log(c, opcode, "HOMUN_RENAME name=" + newName);
                if (c.chara.homun != 0 && !c.chara.homunRenamed) {
                    c.chara.homunName = newName;
                    c.chara.homunRenamed = true;
                    sendHomun(c);
                }
            }
            case MAP * 0x10000 + SKILL_AT_UNIT -> {
                int skill = in.getInt(), level = in.getInt(), target = in.getInt();
                log(c, opcode, "SKILL_AT_UNIT skill=" + skill + " level=" + level + " target=" + target);
                cast(c, skill, level, target, 0, 0);
            }
            case MAP * 0x10000 + SKILL_AT_CELL -> {
                int skill = in.getInt(), level = in.getInt(), x = in.getInt(), y = in.getInt();
                log(c, opcode, "SKILL_AT_CELL skill=" + skill + " level=" + level + " x=" + x + " y=" + y);
                cast(c, skill, level, 0, x, y);
            }
            case MAP * 0x10000 + MAP_LOADED -> {
                log(c, opcode, "MAP_LOADED");
                sendStatus(c);
                guildNotice(c);
            }
            case MAP * 0x10000 + 398 -> {
                int id = in.getShort() & 0xffff;
                int[] materials = {in.getShort() & 0xffff, in.getShort() & 0xffff, in.getShort() & 0xffff};
                log(c, opcode, name + " item=" + id + " materials=" + Arrays.toString(materials));
                make(c, id, materials);
            }
            case MAP * 0x10000 + STAT_UP -> {
                int type = in.getShort();
                int amount = in.getShort();
                log(c, opcode, "STAT_UP type=" + type + " amount=" + amount);
                raiseStat(c, type - STR_TYPE, amount);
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
                guildPage(c, g, page);
                guildMenu(c, g, page);
            }
            case MAP * 0x10000 + 345 -> leaveGuild(c, name, in);
            case MAP * 0x10000 + 144, MAP * 0x10000 + 0x1797, MAP * 0x10000 + 0x1798, MAP * 0x10000 + 469,
                    MAP * 0x10000 + 323, MAP * 0x10000 + 197 -> npc(c, opcode, name, in);
            case MAP * 0x10000 + 184 -> npc(c, opcode, name, in);
            case MAP * 0x10000 + 200, MAP * 0x10000 + 201 -> trade(c, opcode, name, in);
            case MAP * 0x10000 + 2518 -> marketBuy(c, name, in);
            case MAP * 0x10000 + 2831 -> barter(c, name, in);
            case MAP * 0x10000 + 2116, MAP * 0x10000 + 0x1799, MAP * 0x10000 + 2120 -> cashShop(c, opcode, name, in);
            case MAP * 0x10000 + 0x1785, MAP * 0x10000 + 0x1786, MAP * 0x10000 + 0x1707 -> bank(c, opcode, name, in);
            case MAP * 0x10000 + 0x17CC, MAP * 0x10000 + 0x17D2, MAP * 0x10000 + 0x17D3, MAP * 0x10000 + 0x17D4,
                    MAP * 0x10000 + 0x17CF, MAP * 0x10000 + 0x1751, MAP * 0x10000 + 0x174A, MAP * 0x10000 + 0x1605 -> mail(c, opcode, name, in);
            case MAP * 0x10000 + 0x1140, MAP * 0x10000 + 0x1141 -> equip(c, opcode, name, in);
            case MAP * 0x10000 + 0x1811, MAP * 0x10000 + 0x1600 -> storage(c, opcode, name, in);
            case MAP * 0x10000 + 294, MAP * 0x10000 + 295 -> cart(c, opcode, name, in);
            case MAP * 0x10000 + 0x1283, MAP * 0x10000 + 0x1810 -> storageCart(c, opcode, name, in);
            case MAP * 0x10000 + 376 -> identify(c, name, in.getShort());
            case MAP * 0x10000 + 0x1604 -> refine(c, name, in.getInt());
            case MAP * 0x10000 + NAME_ASK -> makerName(c, name, in.getInt());
            case MAP * 0x10000 + 0x1186 -> openBuyingStore(c, name, in);
            case MAP * 0x10000 + 0x1789 -> showBuyingStore(c, name, in.getInt());
            case MAP * 0x10000 + 0x1188 -> sellToBuyingStore(c, name, in);
            case MAP * 0x10000 + 0x178A -> showVendingShop(c, name, in.getInt());
            case MAP * 0x10000 + 308, MAP * 0x10000 + 2049 -> buyFromVendingShop(c, opcode, name, in);
            case MAP * 0x10000 + 434 -> openVendingShop(c, name, in);
            case MAP * 0x10000 + 0x120A, MAP * 0x10000 + 0x1184 -> closeOwnShop(c, opcode, in);
            case MAP * 0x10000 + 0x1795 -> sendEmblem(c, in.getInt());
            case MAP * 0x10000 + 2903 -> expandedBarter(c, name, in);
            case MAP * 0x10000 + 512, MAP * 0x10000 + 515, MAP * 0x10000 + 520 -> friends(c, opcode, name, in);
            case MAP * 0x10000 + 363 -> joinGuild(c, name, in);
            case MAP * 0x10000 + 370 -> {
                int id = in.getInt();
                boolean yes = in.getInt() == 1;
                log(c, opcode, name + " id=" + id + " answer=" + (yes ? "yes" : "no"));
                log(c, -1, "alliance with " + nameOf(id) + (yes ? " accepted" : " refused"));
                if (yes) {
                    ally(c, id);
                }
            }
            case MAP * 0x10000 + 488, MAP * 0x10000 + 252, MAP * 0x10000 + 0x1794, MAP * 0x10000 + 259 -> party(c, opcode, name, in);
            case MAP * 0x10000 + 255, MAP * 0x10000 + 0x1606, MAP * 0x10000 + 0x1208, MAP * 0x10000 + 380, MAP * 0x10000 + 0x1AE,
                    MAP * 0x10000 + 596 -> answerQuestion(c, opcode, name, in);
            case MAP * 0x10000 + 0x1206, MAP * 0x10000 + 0x185D, MAP * 0x10000 + 0x1728, MAP * 0x10000 + 0x1729,
                    MAP * 0x10000 + 0x172A, MAP * 0x10000 + 0x1282 -> exchange(c, opcode, name, in);
            default -> log(c, opcode, name + " " + hex(in));
        }
    }

    // ---- Error reports, on whichever server is open ----

    /** A crash or error report (its player and map, its text's first line); the check after it gets the client info. */
    void report(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        if (opcode == 0x1005) {
            log(c, opcode, name);
            java.io.ByteArrayOutputStream info = new java.io.ByteArrayOutputStream();
            new java.util.zip.GZIPOutputStream(info).close();
            log(c, CLIENT_INFO, "-> client info (" + info.size() + " bytes, gzip)");
            Out p = new Out(CLIENT_INFO, true);
            p.b.put(info.toByteArray());
            c.send(p);
            return;
        }
        // Char fields, two bytes a char: map name (16), player name (24); the text after the 312-byte fixed part.
        String[] fields = new String[3];
        int end = in.limit();
        int[] from = {0, 32, 312}, to = {32, 80, end};
        for (int i = 0; i < 3; i++) {
            int a = Math.min(from[i], end), b = Math.min(to[i], end);
            String f = new String(in.array(), a, b - a, StandardCharsets.UTF_16LE);
            fields[i] = f.indexOf(0) < 0 ? f : f.substring(0, f.indexOf(0));
        }
        log(c, opcode, name + " map=" + fields[0] + " player=" + fields[1] + " text=" + fields[2].split("\n")[0].trim());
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

    /** A new character is a novice (job 0) of level 1. */
    void createChar(Conn c, String name, int slot, int hairColor, int hairStyle, byte[] stats) throws IOException {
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
                ch.job = 0;
                ch.level = 1;
                ch.hairColor = hairColor;
                ch.hairStyle = hairStyle;
                ch.stats = stats;
                ch.zeny = startZeny;
                ch.option = startOption;
                ch.points = startPoints;
                ch.map = startMap;
                ch.x = startX;
                ch.y = startY;
                int index = 2;
                for (int[] item : startItems) {
                    ch.items.put(index, new Item(item[0], item[1]));
                    ch.items.get(index++).identified = item[2] != 0;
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

    /** Deletes the character in slot index when text is the account's e-mail (user@localhost). */
    void deleteChar(Conn c, int index, String text) throws IOException {
        boolean deleted;
        synchronized (this) {
            Chara[] chars = c.account.chars;
            deleted = index >= 0 && index < chars.length && chars[index] != null && text.equals(c.account.email);
            if (deleted) {
                if (chars[index].guild != null) {
                    chars[index].guild.members.remove(chars[index]);
                }
                chars[index] = null;
            }
        }
        log(c, DELETE_REPLY, "-> delete " + (deleted ? "done" : "refused, no character in slot " + index + " or not the e-mail"));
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
        if (mapClosed(c, ch)) {
            return;
        }
        c.account.selected = ch;
        log(c, HAND_OVER, "-> map server 127.0.0.1:" + ports[MAP] + " char=" + ch.id + " map=" + ch.map);
        c.send(new Out(HAND_OVER, false).putInt(ch.id).str(ch.map + ".gat", 16, TEXT).putInt(0x0100007F)
                .putShort(ports[MAP]).zeros(128));
    }

    /**
     * One character as CharacterData reads it (the app's own layout): 17 ints (id first; the 14th
     * the walk speed, ms a cell), 14 shorts (max hp, max sp, job class, ...), the 24-byte name, slot,
     * type and style, then the level, experience (none yet), the six stats and the map name.
     */
    static final int WALK_SPEED = 150;

    static Out charData(Out p, Chara ch) {
        p.putInt(ch.id).zeros(6 * 4).putInt(ch.option).zeros(5 * 4).putInt(WALK_SPEED).zeros(3 * 4).putShort(40).putShort(40).putShort(ch.job).zeros(11 * 2)
                .str(ch.name, 24, TEXT);
        p.put(ch.slot).put(0).put(0).putShort(ch.level).putInt(0);
        return p.str(new String(ch.stats, LATIN1), 6, LATIN1).str(ch.map, 16, TEXT);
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
    }

    /**
     * Once the app has loaded the map and holds the player: the inventory, the zeny, the levels,
     * experience, points, the six stats with their costs and the derived values.
     */
    void sendStatus(Conn c) throws IOException {
        Chara ch = c.chara;
        for (Map.Entry<Integer, Item> e : ch.items.entrySet()) {
            sendItem(c, e.getKey(), e.getValue());
        }
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
        // The map's music: the client folder's bgm\01.mp3.
        log(c, MUSIC, "-> music bgm\\01");
        c.send(new Out(MUSIC, false).str("bgm\\01", 24, LATIN1));
        Out skills = new Out(SKILL_LIST, true);
        for (int[] s : SKILLS) {
            skills.putShort(s[0]).putShort(s[1]).putShort(0).putShort(s[2]).putShort(s[3]).putShort(s[4]).zeros(24).put(0);
        }
        c.send(skills);
        for (int i = 0; i < 6; i++) {
            ch.stats[i] = (byte) Math.max(1, ch.stats[i]);
        }
        sendValue(c, STATUS_VALUE, BASE_LEVEL_TYPE, Math.max(1, ch.level));
        sendValue(c, STATUS_VALUE, JOB_LEVEL_TYPE, ch.jobLevel);
        sendExp(c);
        sendValue(c, STATUS_VALUE, SKILL_POINTS_TYPE, ch.skillPoints);
        for (int i = 0; i < 6; i++) {
            sendValue(c, STATUS_VALUE, STR_TYPE + i, ch.stats[i]);
            c.send(new Out(STAT_COST, false).putShort(COST_TYPE + i).put(cost(ch.stats[i])));
        }
        sendDerived(c);
        sendValue(c, STATUS_VALUE, POINTS_TYPE, ch.points);
        // The class, the HP (full, of the 40 that charData gives) and the weight carried (the stand-in's own rule: 10 an item) of the market's limit.
        sendValue(c, STATUS_VALUE, CLASS_TYPE, ch.job);
        sendValue(c, STATUS_VALUE, MAX_HP_TYPE, 40);
        sendValue(c, STATUS_VALUE, HP_TYPE, 40);
        sendValue(c, STATUS_VALUE, WEIGHT_TYPE, ch.items.values().stream().mapToInt(item -> item.amount * 10).sum());
        sendValue(c, STATUS_VALUE, MAX_WEIGHT_TYPE, 8000);
        log(c, STATUS_VALUE, "-> status level=" + ch.level + "/" + ch.jobLevel + " points=" + ch.points + " stats=" + Arrays.toString(ch.stats));
    }

    void sendValue(Conn c, int opcode, int type, int value) throws IOException {
        c.send(new Out(opcode, false).putShort(type).putInt(value));
    }

    /** The experience needed for the next level, then the experience so far, so that the bars follow both. */
    void sendExp(Conn c) throws IOException {
        Chara ch = c.chara;
        sendValue(c, STATUS, BASE_NEXT_TYPE, next(ch.level));
        sendValue(c, STATUS, BASE_EXP_TYPE, ch.baseExp);
        sendValue(c, STATUS, JOB_NEXT_TYPE, next(ch.jobLevel));
        sendValue(c, STATUS, JOB_EXP_TYPE, ch.jobExp);
    }

    /** The stand-in's own rules: a stat costs 2 points plus one for each 10 it has; each level needs 100 more experience. */
    static int cost(int stat) {
        return 2 + (stat - 1) / 10;
    }

    static int next(int level) {
        return 100 * Math.max(1, level);
    }

    /** Attack, magic attack, defence, magic defence, hit, flee, flee bonus, critical and attack delay, from the six stats. */
    void sendDerived(Conn c) throws IOException {
        byte[] s = c.chara.stats;
        int level = Math.max(1, c.chara.level);
        int[] derived = {s[0] * 2, s[0] / 10 * 5, s[3] + s[3] / 7 * 7, s[3] + s[3] / 5 * 5, 0, s[2],
            0, s[3], level + s[4], level + s[1], 1 + s[5] / 10, 1 + s[5] / 3, 1500 - s[1] * 4 - s[4]};
        // What the worn items add: the knife's attack (ATK2), the shirt's defence (DEF1).
        for (Map.Entry<Integer, Integer> w : worn.getOrDefault(c.chara, Map.of()).entrySet()) {
            Item item = c.chara.items.get(w.getKey());
            int[] bonus = item == null ? null : BONUS.get(item.id);
            if (bonus != null) {
                derived[bonus[0]] += bonus[1];
            }
        }
        for (int i = 0; i < derived.length; i++) {
            sendValue(c, STATUS_VALUE, DERIVED_TYPE + i, derived[i]);
        }
    }

    /** Raises one of the six stats by amount when the points pay its cost; the points left, the stat, its cost and the derived values follow. */
    void raiseStat(Conn c, int stat, int amount) throws IOException {
        Chara ch = c.chara;
        boolean done = false;
        synchronized (this) {
            if (stat >= 0 && stat < 6 && amount > 0) {
                int total = 0;
                for (int i = 0; i < amount; i++) {
                    total += cost(ch.stats[stat] + i);
                }
                done = total <= ch.points && ch.stats[stat] + amount <= 99;
                if (done) {
                    ch.points -= total;
                    ch.stats[stat] += amount;
                }
            }
        }
        if (stat < 0 || stat >= 6) {
            log(c, STATUS_VALUE, "-> no such stat");
            return;
        }
        log(c, STATUS_VALUE, "-> stat " + (STR_TYPE + stat) + "=" + ch.stats[stat] + " points=" + ch.points + (done ? "" : " refused"));
        sendValue(c, STATUS, STR_TYPE + stat, ch.stats[stat]);
        c.send(new Out(STAT_COST, false).putShort(COST_TYPE + stat).put(cost(ch.stats[stat])));
        sendDerived(c);
        sendValue(c, STATUS_VALUE, POINTS_TYPE, ch.points);
    }

    /** The stand-in's own chat commands: @levelup, and @sc with a state id and seconds. */
    void command(Conn c, String[] words) throws IOException {
        if (words[0].equals("@levelup")) {
            levelUp(c);
        } else if (words[0].equals("@craft")) {
            // ListingResponseReader: each item that can be made, with three shorts the app keeps unread.
            Out p = new Out(CRAFT_LIST, true);
            for (int id : CRAFTABLE) {
                p.putShort(id).zeros(6);
            }
            log(c, CRAFT_LIST, "-> can make " + Arrays.toString(CRAFTABLE));
            c.send(p);
        } else if (words[0].equals("@refine")) {
            refineList(c);
        } else if (words[0].equals("@buyingstore")) {
            log(c, BUYING_STORE_WINDOW, "-> buying store window, " + BUYING_STORE_SLOTS + " slots");
            c.send(new Out(BUYING_STORE_WINDOW, false).put(BUYING_STORE_SLOTS));
        } else if (words[0].equals("@vending")) {
            openVendingWindow(c);
        } else if (words[0].equals("@cartoff")) {
            carts.remove(c.chara);
            log(c, CART_OFF, "-> cart off");
            c.send(new Out(CART_OFF, false));
            c.chara.option &= ~8;
            log(c, OPTION_CHANGE, "-> option " + c.chara.option + " of " + c.chara.id);
            c.send(new Out(OPTION_CHANGE, false).putInt(c.chara.id).putShort(0).putShort(0).putInt(c.chara.option).put(0));
        } else if (words[0].equals("@homun")) {
            giveHomun(c);
        } else if (words[0].equals("@merc")) {
            Chara ch = c.chara;
            ch.merc = 3_000_000 + ch.id;
            standBeside(c, "mercenary", ch.merc, MERC_CLASS, ch.x - 1);
            sendMerc(c);
            companionSkills(c, MERC_SKILLS, MERC_SKILL);
        } else if (words[0].equals("@mercoff") && c.chara.merc != 0) {
            log(c, UNIT_GONE, "-> mercenary " + c.chara.merc + " leaves");
            c.send(new Out(UNIT_GONE, false).putInt(c.chara.merc).put(0));
            c.chara.merc = 0;
        } else if (words[0].equals("@expire") || words[0].equals("@storageclose")) {
            itemCommand(c, words[0]);
        } else if (words[0].equals("@pet")) {
            givePet(c);
        } else if (words[0].equals("@capture")) {
            log(c, ARM_SKILL, "-> capture armed (skill " + CAPTURE_SKILL + " level 0)");
            c.send(new Out(ARM_SKILL, false).putShort(CAPTURE_SKILL).putInt(1).putShort(0).putShort(0).putShort(9)
                    .str("Capture", 24, TEXT).put(0));
        } else if (words[0].equals("@letter") && words.length == 3) {
            // A letter from FROM, titled TITLE, that arrives in the speaker's inbox.
            Letter l = new Letter();
            synchronized (this) {
                l.key = nextLetterKey++;
            }
            l.box = 1;
            l.from = words[1];
            l.title = words[2];
            l.body = "Dear " + c.chara.name + ", " + words[2];
            mailbox(c.chara.name).add(l);
            log(c, -1, "@letter from " + l.from + " -> " + c.chara.name + " has " + mailbox(c.chara.name).size() + " letters");
        } else if (List.of("@heal", "@changeclass", "@wall").contains(words[0])) {
            worldCommand(c, words);
        } else if (words[0].equals("@sc") && words.length == 3) {
            state(c, Integer.parseInt(words[1]), Integer.parseInt(words[2]) * 1000);
        } else if (words[0].startsWith("@quest") && words.length >= 2) {
            quest(c, words[0], Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0);
        } else if (messageCommand(c, words)) {
        } else {
            log(c, -1, "unknown command " + words[0]);
        }
    }

    static final int QUEST_ADD = 0x2B3;       // RecordsPacket: id, active, two times, hunts, three hunts
    static final int QUEST_ALL = 0x2B2;       // ItemSyncHandler: count, then id, two times, hunts, three hunts each
    static final int QUEST_DROP = 0x2B4;      // PacketDecoder4(8): id
    static final int QUEST_MONSTER = 1002;    // the one monster that each quest hunts (the stand-in's own)

    /** @quest ID gives the quest, @questhunt ID N sets its hunt count (all quests are sent), @questdrop ID drops it. */
    void quest(Conn c, String command, int id, int count) throws IOException {
        Map<Integer, Integer> quests = c.chara.quests;
        log(c, -1, command + " " + id + " " + count);
        if (command.equals("@quest")) {
            quests.put(id, 0);
            c.send(hunt(new Out(QUEST_ADD, false).putInt(id).put(1).putInt(0).putInt(0).putShort(1), 0));
        } else if (command.equals("@questhunt") && quests.containsKey(id)) {
            quests.put(id, count);
            Out p = new Out(QUEST_ALL, true).putInt(quests.size());
            for (Map.Entry<Integer, Integer> q : quests.entrySet()) {
                hunt(p.putInt(q.getKey()).putInt(0).putInt(0).putShort(1), q.getValue());
            }
            c.send(p);
        } else if (command.equals("@questdrop") && quests.remove(id) != null) {
            c.send(new Out(QUEST_DROP, false).putInt(id));
        }
    }

    /** The three hunts of a quest: the one monster with its count, then two empty ones. */
    static Out hunt(Out p, int count) {
        return p.putInt(QUEST_MONSTER).putShort(count).str("Monster", 24, TEXT).zeros(60);
    }

    /**
     * A skill of the speaker's at a level that it has, on itself, on a living unit of its map or on
     * a cell: the cast (CAST_MS), then its effect. Any other skill, level or unit fails, told with
     * message type 0.
     */
    void cast(Conn c, int skill, int level, int target, int x, int y) throws IOException {
        int[] known = Arrays.stream(SKILLS).filter(k -> k[0] == skill).findFirst().orElse(null);
        if (known == null || level < 1 || level > known[2] || target != 0 && target != c.chara.id
                && unitsOf(c.chara).stream().noneMatch(u -> u.id == target && u.hp > 0)) {
            log(c, SKILL_FAILED, "-> skill " + skill + " failed");
            c.send(new Out(SKILL_FAILED, false).putShort(skill).putShort(0).putShort(0).put(0).put(0));
            skillMessage(c, skill);
            return;
        }
        log(c, CAST, "-> " + c.chara.name + " casts skill " + skill + " for " + CAST_MS + " ms");
        c.send(new Out(CAST, false).putInt(c.chara.id).putInt(target).putShort(x).putShort(y).putShort(skill).putInt(0).putInt(CAST_MS));
        Thread effect = new Thread(() -> {
            try {
                Thread.sleep(CAST_MS);
                if (askAfterCast(c, skill)) {
                    return;
                }
                if (target != 0) {
                    log(c, SKILL_ON_UNIT, "-> skill " + skill + " on " + target);
                    c.send(new Out(SKILL_ON_UNIT, false).putShort(skill).putShort(level).putInt(target).putInt(c.chara.id).put(1));
                } else {
                    log(c, SKILL_ON_CELL, "-> skill " + skill + " at " + x + "," + y);
                    c.send(new Out(SKILL_ON_CELL, false).putShort(skill).putInt(c.chara.id).putShort(level).putShort(x).putShort(y).putInt(0));
                    storm(c, skill, level, x, y);
                }
            } catch (IOException | InterruptedException e) {
                // the app has gone
            }
        }, "standin-skill");
        effect.setDaemon(true);
        casts.put(c.chara, effect);
        effect.start();
    }

    /** A companion of the speaker's (what, its unit id and class) that comes into view at x on the speaker's row. */
    void standBeside(Conn c, String what, int id, int cls, int x) throws IOException {
        log(c, UNIT_STANDING, "-> " + what + " " + id + " standing at " + x + "," + c.chara.y);
        c.send(new Out(UNIT_STANDING, false).put(0).putInt(id).zeros(12).putShort(cls).zeros(26).cell(x, c.chara.y).zeros(5));
    }

    /** A chat command of the stand-in's own: a homunculus that comes into view beside the speaker, and its record. */
    void giveHomun(Conn c) throws IOException {
        Chara ch = c.chara;
        ch.homun = 1_000_000 + ch.id;
        standBeside(c, "homunculus", ch.homun, HOMUN_CLASS, ch.x + 1);
        sendHomun(c);
        companionSkills(c, HOMUN_SKILLS, HOMUN_SKILL);
    }

    void sendHomun(Conn c) throws IOException {
        Chara ch = c.chara;
        log(c, HOMUN_RECORD, "-> homunculus " + ch.homunName + " fullness=" + ch.fullness + " intimacy=" + ch.intimacy);
        c.send(new Out(HOMUN_RECORD, false).str(ch.homunName, 24, TEXT).put(ch.homunRenamed ? 1 : 0).putShort(ch.intimacy)
                .putShort(ch.fullness).putShort(0).putShort(0).putShort(90).putShort(120).putShort(30).putShort(40)
                .putShort(12).putShort(8).putShort(10).putShort(500).putInt(ch.homun).putInt(0).putShort(3).putShort(0)
                .putInt(20).putInt(100).putShort(0).putShort(1));
    }

    /** The mercenary's record, its stats and its status values. */
    void sendMerc(Conn c) throws IOException {
        Chara ch = c.chara;
        log(c, MERC_RECORD, "-> mercenary " + ch.merc + " record, stats and " + MERC_VALUES.length + " values");
        c.send(new Out(MERC_RECORD, false).putInt(ch.merc).putShort(5).putShort(6).putShort(21).putShort(22).putShort(23)
                .putShort(24).putShort(25).putShort(500).str("Mercenary", 24, TEXT).putShort(0).putInt(70).putInt(80)
                .putInt(30).putInt(60).putInt(0).putShort(0).putInt(0).putInt(0).putShort(0));
        c.send(new Out(MERC_STATS, false).putShort(31).putShort(32).putShort(33).putShort(34).putShort(35).putShort(36)
                .putShort(37).putShort(38).str("Mercenary", 24, TEXT).zeros(10).putInt(0).putShort(0).putInt(0).putInt(0));
        for (int[] v : MERC_VALUES) {
            c.send(new Out(MERC_VALUE, false).putShort(v[0]).putInt(v[1]));
        }
    }

    /** The homunculus menu: 0 its status (the record again), 1 it is deleted and leaves the view. */
    void homunMenu(Conn c, int code) throws IOException {
        Chara ch = c.chara;
        if (ch.homun == 0) {
            log(c, -1, "-> no homunculus");
        } else if (code == 0) {
            sendHomun(c);
        } else if (code == 1) {
            log(c, UNIT_GONE, "-> homunculus " + ch.homun + " deleted");
            c.send(new Out(UNIT_GONE, false).putInt(ch.homun).put(0));
            ch.homun = 0;
        }
    }

    /** A chat command of the stand-in's own: a pet that comes into view beside the speaker, registered with its two values. */
    void givePet(Conn c) throws IOException {
        Chara ch = c.chara;
        ch.pet = 2_000_000 + ch.id;
        standBeside(c, "pet", ch.pet, PET_CLASS, ch.x - 1);
        petState(c, 0, 0);
        petState(c, 1, ch.petIntimacy);
        petState(c, 2, ch.petFullness);
    }

    void petState(Conn c, int type, int value) throws IOException {
        log(c, PET_STATE, "-> pet " + c.chara.pet + " state type=" + type + " value=" + value);
        c.send(new Out(PET_STATE, false).put(type).putInt(c.chara.pet).putInt(value));
    }

    /** The pet menu: 1 feeds it (both values grow), 2 has it perform, 3 takes it back into its egg and out of view. */
    void petCommand(Conn c, int command) throws IOException {
        Chara ch = c.chara;
        if (ch.pet == 0) {
            log(c, -1, "-> no pet");
        } else if (command == 1) {
            ch.petIntimacy += 10;
            ch.petFullness = Math.min(100, ch.petFullness + 20);
            petState(c, 1, ch.petIntimacy);
            petState(c, 2, ch.petFullness);
        } else if (command == 2) {
            petState(c, 4, 1);
        } else if (command == 3) {
            log(c, UNIT_GONE, "-> pet " + ch.pet + " back in its egg");
            c.send(new Out(UNIT_GONE, false).putInt(ch.pet).put(0));
            ch.pet = 0;
        }
    }

    /** A capture: the slime is caught, any other unit is not. */
    void capture(Conn c, int target) throws IOException {
        boolean caught = unitsOf(c.chara).stream().anyMatch(u -> u.id == target && u.job == SLIME);
        log(c, CAPTURE_RESULT, "-> capture of " + target + (caught ? " succeeded" : " failed"));
        c.send(new Out(CAPTURE_RESULT, false).put(caught ? 1 : 0));
    }

    /** Feeding takes one crumb from the inventory and fills the homunculus; without one it is told. */
    void feedHomun(Conn c) throws IOException {
        Chara ch = c.chara;
        Integer index = ch.items.entrySet().stream().filter(e -> e.getValue().id == HOMUN_FOOD).map(Map.Entry::getKey).findFirst().orElse(null);
        if (ch.homun == 0 || index == null) {
            log(c, FED, "-> no food " + HOMUN_FOOD);
            c.send(new Out(FED, false).put(0).putShort(HOMUN_FOOD));
            return;
        }
        takeItem(c, index, 1);
        ch.fullness = Math.min(100, ch.fullness + 10);
        log(c, FED, "-> fed " + HOMUN_FOOD);
        c.send(new Out(FED, false).put(1).putShort(HOMUN_FOOD));
        sendHomun(c);
    }

    /** A status effect on the speaker for ms (UnitStateHandler's packet), and its end when that is over. */
    void state(Conn c, int type, int ms) throws IOException {
        log(c, UNIT_STATE, "-> state " + type + " on " + c.chara.name + " for " + ms + " ms");
        c.send(new Out(UNIT_STATE, false).putShort(type).putInt(c.chara.id).put(1).putInt(0).putInt(ms).zeros(12));
        Thread end = new Thread(() -> {
            try {
                Thread.sleep(ms);
                log(c, UNIT_STATE, "-> state " + type + " ends on " + c.chara.name);
                c.send(new Out(UNIT_STATE, false).putShort(type).putInt(c.chara.id).put(0).putInt(0).putInt(0).zeros(12));
            } catch (IOException | InterruptedException e) {
                // the app has gone
            }
        }, "standin-state");
        end.setDaemon(true);
        end.start();
    }

    /** A chat command of the stand-in's own: one base and one job level, with their points, and the experience restarts. */
    void levelUp(Conn c) throws IOException {
        Chara ch = c.chara;
        synchronized (this) {
            ch.level = Math.max(1, ch.level) + 1;
            ch.jobLevel++;
            ch.points += 3 + ch.level / 5;
            ch.skillPoints++;
            ch.baseExp = next(ch.level) / 4;
            ch.jobExp = next(ch.jobLevel) / 2;
        }
        log(c, STATUS_VALUE, "-> level up base=" + ch.level + " job=" + ch.jobLevel + " points=" + ch.points);
        sendValue(c, STATUS_VALUE, POINTS_TYPE, ch.points);
        sendValue(c, STATUS_VALUE, SKILL_POINTS_TYPE, ch.skillPoints);
        sendValue(c, STATUS_VALUE, BASE_LEVEL_TYPE, ch.level);
        sendValue(c, STATUS_VALUE, JOB_LEVEL_TYPE, ch.jobLevel);
        sendExp(c);
        raiseSkills(c);
        effect(c, ch.id, LEVEL_UP_EFFECT);
    }

    // ---- The world: units near the player (ids and classes of the stand-in's own) ----

    /** A unit of the map: an NPC (class below 1000) or a monster (from 1000), by the app's kind table. */
    static final class Unit {
        final int id;
        int job, x, y, hp;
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

    /** Each character's map: NPCs and two monsters near where characters start. */
    final Map<Chara, List<Unit>> units = new HashMap<>();

    synchronized List<Unit> unitsOf(Chara ch) {
        return units.computeIfAbsent(ch, k -> new ArrayList<>(List.of(
                new Unit(WORLD_GUIDE, 100, startX + 2, startY + 2, 1, "Guide"),
                new Unit(60002, SLIME, startX - 3, startY, 30, "Slime"),
                new Unit(60003, GOLEM, startX, startY + 4, 100, "Golem"),
                // another player, a novice (class 0), standing apart
                new Unit(60004, 0, startX + 6, startY + 6, 1, "Wanderer"),
                // The NPCs that talk and trade, on a row of their own.
                new Unit(GUIDE, 100, startX - 3, startY - 3, 1, "Guide"),
                new Unit(FERRYMAN, 100, startX - 2, startY - 3, 1, "Ferryman"),
                new Unit(DEALER, 100, startX - 1, startY - 3, 1, "Dealer"),
                new Unit(MARKET, 100, startX + 1, startY - 3, 1, "Market"),
                new Unit(CASH_SHOP, 100, startX + 3, startY - 3, 1, "Cash Shop"),
                new Unit(BARTER, 100, startX + 5, startY - 3, 1, "Barter"),
                new Unit(EXPANDED_BARTER, 100, startX - 5, startY - 3, 1, "Expanded Barter"),
                new Unit(COLLECTOR, 100, startX + 2, startY - 3, 1, "Collector"),
                new Unit(KEEPER, 100, startX - 5, startY - 1, 1, "Keeper"))));
    }

    void sendUnits(Conn c) throws IOException {
        if (!c.chara.map.equals(startMap)) {
            return; // the other map is empty
        }
        for (Unit u : unitsOf(c.chara)) {
            log(c, UNIT, "-> unit " + u.id + " class=" + u.job + " at " + u.x + "," + u.y + " " + u.name);
            c.send(unit(u));
        }
        sendUnitsByOtherRecords(c);
        Unit item = groundItemOf(c.chara);
        if (item.hp > 0) {
            log(c, GROUND_ITEM, "-> item " + item.id + " (item " + item.job + ") on " + item.x + "," + item.y);
            c.send(new Out(GROUND_ITEM, false).putInt(item.id).putShort(item.job).put(1).putShort(item.x).putShort(item.y)
                    .putShort(item.hp).put(9).put(9));
        }
    }

    /**
     * Two more players (class 0: neither record carries a class) standing apart, each sent by one
     * of the other unit records: ProtocolPacket's (a skipped byte, the id, 28 bytes, mode, blend,
     * the cell, 2 bytes) and PacketReader4's (74 bytes: its 16-bit id at 23, the cell at 55).
     */
    void sendUnitsByOtherRecords(Conn c) throws IOException {
        log(c, UNIT_BY_ID, "-> unit 60005 class=0 at 3,15 Stroller");
        c.send(new Out(UNIT_BY_ID, false).put(0).putInt(60005).zeros(28 + 2).cell(3, 15).zeros(2));
        log(c, UNIT_BY_SHORT_ID, "-> unit 60006 class=0 at 18,4 Rambler");
        c.send(new Out(UNIT_BY_SHORT_ID, true).zeros(23).putShort(60006).zeros(30).cell(18, 4).zeros(16));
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
        breakCast(c);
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
        if (x == WARP_HERE[0] && y == WARP_HERE[1]) {
            warpHere(c);
            return;
        }
        // The units in sight, as the character moves (the app takes a known one as an update).
        sendUnits(c);
        follow(c, x, y);
    }

    /** Damage a hit does: the slime dies from one, the golem outlives it. */
    static final int HIT = 30, EXP = 50, DROP_ZENY = 25;
    /** The golem's blow, which kills the character. */
    static final int GOLEM_HIT = 999;

    /** The character hits the monster; a monster with no hp left dies, which gives exp and zeny. */
    void attack(Conn c, int target) throws IOException {
        if (outOfRange(c, target)) {
            return;
        }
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
        c.send(new Out(DAMAGE, false).putInt(c.chara.id).putInt(u.id).putInt(tick()).putInt(300).putInt(200)
                .putShort(HIT).putShort(1).put(0).putShort(0));
        hpBar(c, u);
        if (u.job == GOLEM && u.hp > 0) {
            log(c, DEATH, "-> " + u.id + " hits back for " + GOLEM_HIT + "; " + c.chara.name + " died");
            c.send(new Out(DAMAGE, false).putInt(u.id).putInt(c.chara.id).putInt(tick()).putInt(300).putInt(200)
                    .putShort(GOLEM_HIT).putShort(1).put(0).putShort(0));
            c.chara.dead = true;
            c.send(new Out(DEATH, false).putInt(c.chara.id).put(1));
        }
        if (u.hp == 0) {
            c.chara.exp += EXP;
            c.chara.zeny += DROP_ZENY;
            log(c, DEATH, "-> unit " + u.id + " died; exp=" + c.chara.exp + " zeny=" + c.chara.zeny);
            c.send(new Out(DEATH, false).putInt(u.id).put(1));
            c.send(new Out(STATUS, false).putShort(EXP_TYPE).putInt(c.chara.exp));
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
            gained(c, EXP, DROP_ZENY);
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
    /** The client folder's other map, where the portals of the start map lead and whose portal leads back. */
    static final String OTHER_MAP = "field2";

    /** The map on the portal's other side: the other map, or back from it to the start map. */
    String across(Chara ch) {
        return ch.map.equals(OTHER_MAP) ? startMap : OTHER_MAP;
    }

    /** Sends the character through the portal: to the other map, by the map server again. */
    void warp(Conn c) throws IOException {
        moveTo(c, across(c.chara), WARP_TO[0], WARP_TO[1]);
    }

    /** A portal cell whose map this map server keeps too, and where it leads. */
    static final int[] WARP_HERE = {14, 14}, WARP_HERE_TO = {7, 7};

    /** Sends the character through that portal: the map changes on this map server's connection. */
    void warpHere(Conn c) throws IOException {
        Chara ch = c.chara;
        ch.map = across(ch);
        ch.x = WARP_HERE_TO[0];
        ch.y = WARP_HERE_TO[1];
        log(c, MAP_CHANGE, "-> map change to " + ch.map + " " + ch.x + "," + ch.y);
        c.send(new Out(MAP_CHANGE, false).str(ch.map + ".gat", 16, TEXT).putShort(ch.x).putShort(ch.y));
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
        if (channel.equals("public") && roomOf(c.chara.name) != null) {
            // In a chat room, a line goes to the room only.
            toRoom(roomOf(c.chara.name), new Out(OWN_CHAT, true).text(text), "chat from " + c.chara.name);
        } else if (channel.equals("public")) {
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
            // To the guild's members on the map; a character outside a guild hears its own line.
            for (Conn other : onMap) {
                if (other == c || c.chara.guild != null && other.chara.guild == c.chara.guild) {
                    log(other, GUILD_CHAT, "-> guild chat from " + c.chara.name + " to " + other.chara.name);
                    other.send(new Out(GUILD_CHAT, true).text(text));
                }
            }
        }
    }

    // ---- Chat rooms ----

    Room roomOf(String member) {
        for (Room r : rooms) {
            if (r.members.contains(member)) {
                return r;
            }
        }
        return null;
    }

    /** Sends the packet to each member of the room that the app plays. */
    void toRoom(Room r, Out packet, String what) throws IOException {
        byte[] bytes = packet.bytes();
        for (Conn c : onMap) {
            if (r.members.contains(c.chara.name)) {
                log(c, bytes[0] & 0xff | (bytes[1] & 0xff) << 8, "-> " + what + " to " + c.chara.name);
                synchronized (c) {
                    c.socket.getOutputStream().write(bytes);
                }
            }
        }
    }

    /** The name that idOf gives this id, or null. */
    String nameOf(int id) {
        for (Conn c : onMap) {
            if (c.chara.id == id) {
                return c.chara.name;
            }
        }
        return other(id);
    }

    /** The stand-in's own player (--other) that idOf gives this id, or null. */
    String other(int id) {
        return id >= 9001 && id - 9001 < others.size() ? others.get(id - 9001) : null;
    }

    /** The id of a character on the map, or of a player of the stand-in's own (from 9001). */
    int idOf(String name) {
        for (Conn c : onMap) {
            if (c.chara.name.equals(name)) {
                return c.chara.id;
            }
        }
        return 9001 + others.indexOf(name);
    }

    /** The room's sign over its owner, to each character on its map. */
    void sign(Room r) throws IOException {
        int ownerId = idOf(r.members.get(0));
        for (Conn c : onMap) {
            if (c.chara.map.equals(r.map)) {
                log(c, ROOM_SIGN, "-> room sign " + r.title + " " + r.members.size() + "/" + r.limit + " to " + c.chara.name);
                c.send(new Out(ROOM_SIGN, true).putInt(ownerId).putInt(r.id).putShort(r.limit).putShort(r.members.size())
                        .put(r.open ? 1 : 0).text(r.title));
            }
        }
    }

    void createRoom(Conn c, String title, int limit, boolean open, String password) throws IOException {
        if (roomOf(c.chara.name) != null || title.isEmpty() || limit < 2 || limit > 20) {
            log(c, -1, "room refused: already in a room, no title or a capacity outside 2 to 20");
            return;
        }
        Room r = new Room();
        r.id = nextRoomId++;
        r.title = title;
        r.limit = limit;
        r.open = open;
        r.password = password;
        r.map = c.chara.map;
        r.members.add(c.chara.name);
        rooms.add(r);
        sign(r);
        log(c, ROOM_ENTERED, "-> in room " + r.id + " members=" + r.members);
        c.send(new Out(ROOM_ENTERED, true).putInt(r.id).putInt(0).str(c.chara.name, 24, TEXT));
    }

    /**
     * A player of the stand-in's own (--other) comes into view next to each character on the
     * map, standing, with a room of its own open (public when the password is empty).
     */
    public void openRoom(String who, String title, int limit, String password) throws IOException {
        Room r = new Room();
        r.id = nextRoomId++;
        r.title = title;
        r.limit = limit;
        r.open = password.isEmpty();
        r.password = password;
        r.map = startMap;
        r.members.add(who);
        for (Conn c : onMap) {
            log(c, UNIT_STANDING, "-> " + who + " standing at " + (c.chara.x + 2) + "," + c.chara.y);
            c.send(new Out(UNIT_STANDING, false).put(0).putInt(idOf(who)).zeros(40).cell(c.chara.x + 2, c.chara.y).zeros(5));
        }
        rooms.add(r);
        sign(r);
    }

    /**
     * A player of the stand-in's own (--other) joins the room that owner sits in, with the
     * password that a private room asks for; refused when it is wrong or the room is full.
     */
    public boolean joinRoom(String who, String owner, String password) throws IOException {
        Room r = roomOf(owner);
        return r != null && others.contains(who) && join(who, r, password);
    }

    boolean join(String who, Room r, String password) throws IOException {
        if (roomOf(who) != null || !r.open && !r.password.equals(password) || r.members.size() >= r.limit) {
            print("[map] " + who + " can't join the room " + r.title + " (in a room already, wrong password or full)");
            return false;
        }
        toRoom(r, new Out(ROOM_JOINED, false).putShort(r.members.size() + 1).str(who, 24, TEXT), who + " joined");
        r.members.add(who);
        for (Conn c : onMap) {
            if (c.chara.name.equals(who)) {
                Out p = new Out(ROOM_ENTERED, true).putInt(r.id);
                for (String m : r.members) {
                    p.putInt(m.equals(r.members.get(0)) ? 0 : 1).str(m, 24, TEXT);
                }
                log(c, ROOM_ENTERED, "-> in room " + r.id + " members=" + r.members);
                c.send(p);
            }
        }
        sign(r);
        return true;
    }

    /** A line in the room that who sits in, to its members as the app's one chat reader takes it. */
    public void roomSay(String who, String text) throws IOException {
        Room r = roomOf(who);
        if (r != null) {
            toRoom(r, new Out(OWN_CHAT, true).text(who + " : " + text), "room chat from " + who);
        }
    }

    /** who leaves its room; the room closes when its owner leaves. */
    public void leaveRoom(String who) throws IOException {
        Room r = roomOf(who);
        if (r == null) {
            print("[map] " + who + " is in no room");
            return;
        }
        if (r.members.get(0).equals(who)) {
            rooms.remove(r);
            for (Conn c : onMap) {
                log(c, ROOM_GONE, "-> room " + r.id + " closed");
                c.send(new Out(ROOM_GONE, false).putInt(r.id));
            }
            return;
        }
        r.members.remove(who);
        toRoom(r, new Out(ROOM_LEFT, false).putInt(r.members.size()).str(who, 24, TEXT), who + " left");
        // The app reads no member-exit packet (0xDD): the one answer that takes a character out
        // of its room is the room's end (PacketHandler2(14)), sent to the one who left; the sign
        // that it takes down comes back with the new count.
        for (Conn c : onMap) {
            if (c.chara.name.equals(who)) {
                log(c, ROOM_GONE, "-> out of room " + r.id);
                c.send(new Out(ROOM_GONE, false).putInt(r.id));
            }
        }
        sign(r);
    }

    /** A ranking: the characters that the stand-in keeps, by level, with no points of their own. */
    void ranking(Conn c, int opcode) throws IOException {
        List<Chara> all = new ArrayList<>();
        synchronized (this) {
            for (Account a : accounts.values()) {
                for (Chara ch : a.chars) {
                    if (ch != null) {
                        all.add(ch);
                    }
                }
            }
        }
        all.sort((a, b) -> b.level - a.level);
        Out p = new Out(opcode, false);
        for (int i = 0; i < 10; i++) {
            p.str(i < all.size() ? all.get(i).name : "", 24, TEXT);
        }
        log(c, opcode, "-> ranking of " + Math.min(10, all.size()));
        c.send(p.zeros(40));
    }

    /** The emotion over the speaker's unit, to each character on its map. */
    void emotion(Conn c, int emotion) throws IOException {
        for (Conn other : onMap) {
            if (other.chara.map.equals(c.chara.map)) {
                log(other, EMOTION, "-> emotion " + emotion + " of " + c.chara.name + " to " + other.chara.name);
                other.send(new Out(EMOTION, false).putInt(c.chara.id).put(emotion));
            }
        }
    }

    /**
     * A notice from the server to each character on a map, as each reader takes it: 0x9A
     * (broadcast text), 0x1C3 and 0x40C (colour, four shorts, text), 0x839 (code, message),
     * 0xDA (a chat-room refusal code, the text its number).
     */
    public void notice(int opcode, String text) throws IOException {
        for (Conn c : onMap) {
            log(c, opcode, "-> notice " + text);
            c.send(switch (opcode) {
                case 0x1C3, 0x40C -> new Out(opcode, true).putInt(0x00FFFF).zeros(8).text(text);
                case 0x839 -> new Out(opcode, false).str(text, 24, TEXT).str(text, 40, TEXT);
                case 0xDA -> new Out(opcode, false).put(Integer.parseInt(text));
                default -> new Out(opcode, true).text(text);
            });
        }
    }

    void whisper(Conn c, String target, String text) throws IOException {
        chat.add(new ChatLine("whisper:" + target, c.chara.name, text));
        for (Conn other : onMap) {
            if (other.chara.name.equals(target)) {
                log(other, WHISPER, "-> whisper from " + c.chara.name + " to " + target);
                other.send(new Out(WHISPER, true).str(c.chara.name, 24, TEXT).text(text));
                c.send(new Out(WHISPER_RESULT, false).put(0));
                return;
            }
        }
        boolean online = others.contains(target);
        log(c, WHISPER_RESULT, "-> whisper " + (online ? "delivered to " + target : "refused: " + target + " is not online"));
        c.send(new Out(WHISPER_RESULT, false).put(online ? 0 : 1));
    }

    /** A player of the stand-in's own (--other) whispers to a character on the map. */
    public boolean whisperFrom(String who, String target, String text) throws IOException {
        for (Conn other : onMap) {
            if (others.contains(who) && other.chara.name.equals(target)) {
                log(other, WHISPER, "-> whisper from " + who + " to " + target);
                other.send(new Out(WHISPER, true).str(who, 24, TEXT).text(text));
                return true;
            }
        }
        return false;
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

    /** Drops amount of the item at index and tells the app how many went; a refused drop is not answered. */
    void dropItem(Conn c, int index, int amount) throws IOException {
        boolean done;
        synchronized (this) {
            Item item = c.chara.items.get(index);
            done = item != null && amount > 0 && amount <= item.amount;
            if (done && (item.amount -= amount) == 0) {
                c.chara.items.remove(index);
            }
        }
        log(c, ITEM_REMOVED, "-> item index=" + index + (done ? " dropped " + amount : " refused"));
        if (done) {
            c.send(new Out(ITEM_REMOVED, false).putShort(index).putShort(amount));
        }
    }

    /** Makes the item from one of each material (item ids, 0 for none): the materials' new counts, then the item. */
    void make(Conn c, int id, int[] materials) throws IOException {
        boolean listed = false;
        for (int each : CRAFTABLE) {
            listed |= each == id;
        }
        if (!listed) {
            log(c, -1, "-> make refused: " + id + " is not on the list");
            return;
        }
        for (int material : materials) {
            Integer index = null;
            synchronized (this) {
                for (Map.Entry<Integer, Item> e : c.chara.items.entrySet()) {
                    if (material != 0 && e.getValue().id == material && index == null) {
                        index = e.getKey();
                    }
                }
            }
            if (index != null) {
                takeItem(c, index, 1);
            }
        }
        Item made = new Item(id, 1);
        makers.put(made, c.chara.id);
        int index;
        synchronized (this) {
            index = c.chara.items.isEmpty() ? 2 : c.chara.items.lastKey() + 1;
            c.chara.items.put(index, made);
        }
        log(c, ITEM_ADDED, "-> made item=" + id + " index=" + index);
        sendItem(c, index, made);
    }

    /**
     * The item as RankPacketHandler(10) reads it and hands it to InventoryUpdater.addItem: index,
     * item id, then the count (unsigned), the type (6 a card, the app's type 7; 0 the others); the
     * last byte 0 lets InventoryUpdater add it.
     */
    void sendItem(Conn c, int index, Item item) throws IOException {
        c.send(new Out(ITEM_ADDED, false).putShort(index).putShort(item.id).putShort(item.amount).put(item.identified ? 1 : 0).put(0).put(0)
                .putLong(cards(item)).putShort(0).put(item.id == PLACEHOLDER_CARD ? 6 : 0).put(0));
    }

    void createGuild(Conn c, String name) throws IOException {
        String result;
        synchronized (this) {
            if (c.chara.guild != null) {
                result = "refused: already in guild " + c.chara.guild.name;
            } else if (name.isEmpty() || guilds.containsKey(name)) {
                result = "refused: name taken or empty";
            } else {
                Guild g = new Guild();
                g.name = name;
                g.master = c.chara.name;
                g.members.add(c.chara);
                guilds.put(name, g);
                guildIds.add(g);
                c.chara.guild = g;
                result = "created, master " + c.chara.name;
            }
        }
        // The app has no reader for the create result (0x167): a refusal is only logged, a new
        // guild is told by the guild's info update that the app reads.
        log(c, -1, "guild " + name + " " + result);
        if (c.chara.guild != null && c.chara.guild.name.equals(name)) {
            sendGuildUpdate(c);
        }
    }

    // ---- The guild window's pages and leaving ----

    static {
        in(345, 52, "GUILD_LEAVE");           // PacketWriter(reason, 29): three ints, reason[40]; the guild window's Leave
    }

    static final int GUILD_UPDATE = 0x16C;    // PacketDispatcher(15): guild id, emblem, mode, master 1, int, name[24]
    static final int GUILD_BASIC = 0x1B6;     // PacketDispatcher(13): id, level, members, most, average level, exp, next exp, 3 ints, emblem, name[24], master[24], land[20]
    static final int GUILD_MEMBERS = 0xAA5;   // PacketDispatcher(19): account, character, head, palette, sex, job, level (shorts), exp, online, position, int each
    static final int GUILD_POSITIONS = 0x160; // SlotStateHandler: position, mode, rank, tax each
    static final int GUILD_POSITION = 0x174;  // PacketReader: position, mode, rank, tax, name
    static final int GUILD_SKILLS = 0x162;    // PacketDispatcher(23): points, then id, type, short, level, sp, range, name[24], upgradable each
    static final int GUILD_GONE = 0x15E;      // PacketDispatcher(16): 0 no longer in the guild
    /** The guild's skills: id and level (numbers of the stand-in's own). */
    static final int[][] GUILD_SKILL_LEVELS = {{10000, 1}, {10004, 0}};

    /** The guild's id, emblem, mode and name, with whether the character is its master. */
    void sendGuildUpdate(Conn c) throws IOException {
        Guild g = c.chara.guild;
        boolean master = c.chara.name.equals(g.master);
        log(c, GUILD_UPDATE, "-> guild " + g.name + " id=" + (guildIds.indexOf(g) + 1) + (master ? " master" : ""));
        c.send(new Out(GUILD_UPDATE, false).putInt(guildIds.indexOf(g) + 1).putInt(0).putInt(master ? 0x11 : 0).put(master ? 1 : 0)
                .putInt(0).str(g.name, 24, TEXT));
    }

    /** The page that the guild window asks for: 0 basic data, 1 members, 2 positions, 3 skills, 4 expulsions. */
    void guildPage(Conn c, Guild g, int page) throws IOException {
        if (g == null) {
            return;
        }
        if (page == 0) {
            int levels = 0;
            for (Chara m : g.members) {
                levels += m.level;
            }
            log(c, GUILD_BASIC, "-> guild " + g.name + " members=" + g.members.size() + " master=" + g.master);
            c.send(new Out(GUILD_BASIC, false).putInt(guildIds.indexOf(g) + 1).putInt(1).putInt(g.members.size()).putInt(16)
                    .putInt(levels / g.members.size()).putInt(0).putInt(1000).zeros(12).putInt(0).str(g.name, 24, TEXT)
                    .str(g.master, 24, TEXT).str("", 20, TEXT));
        } else if (page == 1) {
            Out list = new Out(GUILD_MEMBERS, true);
            for (Chara m : g.members) {
                boolean online = onMap.stream().anyMatch(o -> o.chara == m);
                list.putInt(m.id).putInt(m.id).putShort(m.hairStyle).putShort(m.hairColor).putShort(0).putShort(m.job).putShort(m.level)
                        .putInt(m.exp).putInt(online ? 1 : 0).putInt(m.name.equals(g.master) ? 0 : 1).putInt(0);
            }
            log(c, GUILD_MEMBERS, "-> guild members " + g.members.stream().map(m -> m.name).toList());
            c.send(list);
        } else if (page == 2) {
            Out list = new Out(GUILD_POSITIONS, true);
            for (int i = 0; i < g.positions.size(); i++) {
                list.putInt(i).putInt(i == 0 ? 0x11 : 0).putInt(i).putInt(0);
            }
            log(c, GUILD_POSITIONS, "-> guild positions " + g.positions);
            c.send(list);
            for (int i = 0; i < g.positions.size(); i++) {
                log(c, GUILD_POSITION, "-> guild position " + i + " " + g.positions.get(i));
                c.send(new Out(GUILD_POSITION, true).putInt(i).putInt(i == 0 ? 0x11 : 0).putInt(i).putInt(0).str(g.positions.get(i), 24, TEXT));
            }
        } else if (page == 3) {
            Out list = new Out(GUILD_SKILLS, true).putShort(0);
            for (int[] skill : GUILD_SKILL_LEVELS) {
                list.putShort(skill[0]).putShort(0).putShort(0).putShort(skill[1]).putShort(0).putShort(1).zeros(24).put(0);
            }
            log(c, GUILD_SKILLS, "-> guild skills " + GUILD_SKILL_LEVELS.length);
            c.send(list);
        } else {
            // The app reads no expulsion list; it keeps the expulsions that the server tells as they happen.
            log(c, -1, "guild expulsions: none told");
        }
    }

    void leaveGuild(Conn c, String name, ByteBuffer in) throws IOException {
        int id = in.getInt(), account = in.getInt(), character = in.getInt();
        String reason = str(in, 40, TEXT);
        Guild g = c.chara.guild;
        log(c, 345, name + " ids=" + id + "," + account + "," + character + " reason=" + reason + " guild=" + (g == null ? "-" : g.name));
        if (g == null) {
            return;
        }
        synchronized (this) {
            g.members.remove(c.chara);
            c.chara.guild = null;
            if (g.members.isEmpty()) {
                guilds.remove(g.name);
            }
        }
        log(c, GUILD_GONE, "-> " + c.chara.name + " leaves guild " + g.name);
        c.send(new Out(GUILD_GONE, false).putInt(0));
    }

    // ---- Vending and buying stores ----

    static {
        in(0x1186, VAR, "BUYING_STORE_OPEN");   // PacketRecord(limit, title, SellEntry[]): limit, title[24], then item id, amount (shorts), price each
        in(0x1789, 4, "BUYING_STORE_LIST");     // PacketRecord(unitId, 9), a tap on a buying store's sign
        in(0x1188, VAR, "BUYING_STORE_SELL");   // ItemActionRecord: unit id, store id, then item id, price, amount (ints) each
        in(0x178A, 4, "VENDING_LIST");          // PacketRecord(unitId, 10), a tap on a vending shop's sign (PendingUpdate)
        in(308, VAR, "VENDING_BUY");            // PairListPacket(vendor, shop, indexes, amounts): vendor, then amount, index (shorts) each
        in(2049, VAR, "VENDING_BUY");           // the same with the shop id after the vendor
        in(2903, VAR, "EXPANDED_BARTER_EXCHANGE"); // Matrix4(sections): item id, index, amount (ints) each
        in(0x1603, 0, "EXPANDED_BARTER_CLOSE");  // ResourceLoader(3), BarterFragment's close in purchase mode
        in(434, VAR, "VENDING_OPEN");           // PacketBuilder(title, true, PacketDecoder2[]): title[80], 1, then cart index + 2, amount (shorts), price each
    }

    static final int CART_ITEM = 0x1C5;           // RankPacketHandler(9) -> addEntry: index, item id (int), amount, type, identified, attribute, refine, cards
    static final int VENDING_WINDOW = 0x12D;      // OpcodePacketReader(11): slots -> VendingActivity.setMode(slots, true)
    static final int VENDING_OPENED = 0x136;      // VendingShopOpener: account id, then price, cart index, amount, type, item id, ... each
    static final int VENDING_SLOTS = 2;
    /** Each character's cart, by the index that the packets carry (from 2 up). */
    final Map<Chara, TreeMap<Integer, Item>> carts = new java.util.concurrent.ConcurrentHashMap<>();

    /** The cart's contents, then the window of one's own vending shop. */
    void openVendingWindow(Conn c) throws IOException {
        TreeMap<Integer, Item> cart = carts.computeIfAbsent(c.chara, ch -> new TreeMap<>());
        // 0x1C5 adds to the app's cart: a connection is sent the cart once, and again when it is filled anew.
        boolean shown = !cartsShown.add(c) && !cart.isEmpty();
        if (cart.isEmpty()) {
            for (int[] item : startCart) {
                cart.put(cart.size() + 2, new Item(item[0], item[1]));
            }
        }
        for (Map.Entry<Integer, Item> e : shown ? List.<Map.Entry<Integer, Item>>of() : cart.entrySet()) {
            log(c, CART_ITEM, "-> cart index=" + e.getKey() + " " + e.getValue().amount + "x" + e.getValue().id);
            c.send(new Out(CART_ITEM, false).putShort(e.getKey()).putInt(e.getValue().id).putShort(e.getValue().amount).put(0).put(1).put(0).put(0).zeros(8));
        }
        log(c, VENDING_WINDOW, "-> vending window, " + VENDING_SLOTS + " slots");
        c.send(new Out(VENDING_WINDOW, false).putShort(VENDING_SLOTS));
    }

    /** One's own vending shop from the cart: refused when the cart doesn't hold what is offered. */
    void openVendingShop(Conn c, String name, ByteBuffer in) throws IOException {
        String title = str(in, 80, TEXT);
        in.get();
        TreeMap<Integer, Item> cart = carts.getOrDefault(c.chara, new TreeMap<>());
        List<int[]> goods = new ArrayList<>();
        StringBuilder text = new StringBuilder(name + " title=" + title);
        boolean held = true;
        while (in.remaining() >= 8) {
            int index = in.getShort(), amount = in.getShort(), price = in.getInt();
            Item item = cart.get(index);
            held &= item != null && amount > 0 && amount <= item.amount;
            text.append(' ').append(amount).append('x').append(item == null ? 0 : item.id).append(" at ").append(price);
            goods.add(new int[] {index, item == null ? 0 : item.id, amount, price});
        }
        if (!held || goods.isEmpty()) {
            log(c, 434, text + " -> refused: not in the cart");
            return;
        }
        vendingShops.put(c.chara.id, goods.toArray(new int[0][]));
        log(c, 434, text + " -> open");
        Out p = new Out(VENDING_OPENED, true).putInt(c.chara.id);
        for (int[] good : goods) {
            p.putInt(good[3]).putShort(good[0]).putShort(good[2]).put(0).putShort(good[1]).put(1).put(0).put(0).zeros(8);
        }
        c.send(p);
    }

    static final int VENDING_SIGN = 0x131;        // ByteRecordReader(0): unit id, title[80]
    static final int VENDING_LIST = 0x133;        // ByteRecordReader(1) -> RecordSorter: unit id, then HeaderRecord4 each
    /** What a player of the stand-in's own sells in its vending shop: shop index, item id, amount, price each. */
    static final int[][] OTHER_GOODS = {{0, 1201, 3, 300}, {1, 2301, 1, 900}};
    /** Each unit's open vending shop, as OTHER_GOODS. */
    final Map<Integer, int[][]> vendingShops = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A player of the stand-in's own (--other) comes into view next to each character on the
     * map with a vending shop open under this title.
     */
    public void openVendingShopOf(String who, String title) throws IOException {
        int[][] goods = new int[OTHER_GOODS.length][];
        for (int i = 0; i < goods.length; i++) {
            goods[i] = OTHER_GOODS[i].clone();
        }
        vendingShops.put(idOf(who), goods);
        for (Conn c : onMap) {
            log(c, UNIT_STANDING, "-> " + who + " standing at " + (c.chara.x + 2) + "," + c.chara.y);
            c.send(new Out(UNIT_STANDING, false).put(0).putInt(idOf(who)).zeros(40).cell(c.chara.x + 2, c.chara.y).zeros(5));
            log(c, VENDING_SIGN, "-> " + who + "'s vending shop " + title);
            c.send(new Out(VENDING_SIGN, false).putInt(idOf(who)).str(title, 80, TEXT));
        }
    }

    /** The vending shop of the unit whose sign was tapped: price, amount, index, type, item id, identified, damaged, refine, cards each. */
    void showVendingShop(Conn c, String name, int unitId) throws IOException {
        int[][] goods = vendingShops.get(unitId);
        log(c, 0x178A, name + " unit=" + unitId + (goods == null ? " -> no vending shop" : " -> " + goods.length + " goods"));
        if (goods != null) {
            Out p = new Out(VENDING_LIST, true).putInt(unitId);
            for (int[] good : goods) {
                p.putInt(good[3]).putShort(good[2]).putShort(good[0]).put(0).putShort(good[1]).put(1).put(0).put(0).zeros(8);
            }
            c.send(p);
        }
    }

    /** A purchase from a vending shop: refused as a whole when the stock or the zeny falls short. */
    void buyFromVendingShop(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        int unitId = in.getInt();
        if (opcode == 2049) {
            in.getInt();
        }
        int[][] goods = vendingShops.getOrDefault(unitId, new int[0][]);
        StringBuilder text = new StringBuilder(name + " unit=" + unitId);
        List<int[]> rows = new ArrayList<>();
        int cost = 0;
        boolean stocked = true;
        while (in.remaining() >= 4) {
            int amount = in.getShort(), index = in.getShort();
            int[] good = Arrays.stream(goods).filter(g -> g[0] == index).findFirst().orElse(null);
            text.append(' ').append(amount).append('x').append(good == null ? 0 : good[1]);
            stocked &= good != null && amount > 0 && amount <= good[2];
            cost += good == null ? 0 : amount * good[3];
            rows.add(new int[] {amount, index});
        }
        synchronized (this) {
            if (!stocked || rows.isEmpty() || cost > c.chara.zeny) {
                log(c, opcode, text + " -> refused: costs " + cost + ", has " + c.chara.zeny);
                return;
            }
            c.chara.zeny -= cost;
            for (int[] row : rows) {
                int[] good = Arrays.stream(goods).filter(g -> g[0] == row[1]).findFirst().get();
                good[2] -= row[0];
                giveItem(c, good[1], row[0]);
            }
        }
        log(c, opcode, text + " -> paid " + cost + ", zeny=" + c.chara.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
    }

    static final int BUYING_STORE_SIGN = 0x814;   // DataBlockReader: unit id, title[80]
    static final int BUYING_STORE_LIST = 0x818;   // RankPacketHandler(7): unit id, store id, limit, then as BUYING_STORE_OWN
    /** What a player of the stand-in's own buys in its buying store: item id, amount, price each; and its limit. */
    static final int[] OTHER_WANTS = {501, 5, 30};
    static final int OTHER_LIMIT = 1000;

    /**
     * A player of the stand-in's own (--other) comes into view next to each character on the
     * map with a buying store open under this title.
     */
    public void openBuyingStoreOf(String who, String title) throws IOException {
        int[] store = new int[1 + OTHER_WANTS.length];
        store[0] = OTHER_LIMIT;
        System.arraycopy(OTHER_WANTS, 0, store, 1, OTHER_WANTS.length);
        buyingStores.put(idOf(who), store);
        for (Conn c : onMap) {
            log(c, UNIT_STANDING, "-> " + who + " standing at " + (c.chara.x + 2) + "," + c.chara.y);
            c.send(new Out(UNIT_STANDING, false).put(0).putInt(idOf(who)).zeros(40).cell(c.chara.x + 2, c.chara.y).zeros(5));
            log(c, BUYING_STORE_SIGN, "-> " + who + "'s buying store " + title);
            c.send(new Out(BUYING_STORE_SIGN, false).putInt(idOf(who)).str(title, 80, TEXT));
        }
    }

    /** The buying store of the unit whose sign was tapped: its limit and what it buys. */
    void showBuyingStore(Conn c, String name, int unitId) throws IOException {
        int[] store = buyingStores.get(unitId);
        log(c, 0x1789, name + " unit=" + unitId + (store == null ? " -> no buying store" : " -> " + store.length / 3 + " items, limit " + store[0]));
        if (store != null) {
            Out p = new Out(BUYING_STORE_LIST, true).putInt(unitId).putInt(unitId).putInt(store[0]);
            for (int i = 1; i < store.length; i += 3) {
                p.putInt(store[i + 2]).putShort(store[i + 1]).put(0).putShort(store[i]);
            }
            c.send(p);
        }
    }

    /** A sale to a buying store: each item as far as the store still wants it and its limit pays, at the store's price. */
    void sellToBuyingStore(Conn c, String name, ByteBuffer in) throws IOException {
        int unitId = in.getInt();
        in.getInt();
        int[] store = buyingStores.get(unitId);
        StringBuilder text = new StringBuilder(name + " unit=" + unitId);
        int paid = 0;
        synchronized (this) {
            while (in.remaining() >= 12 && store != null) {
                int id = in.getInt(), price = in.getInt(), asked = in.getInt();
                for (int i = 1; i < store.length; i += 3) {
                    Map.Entry<Integer, Item> held = c.chara.items.entrySet().stream().filter(e -> e.getValue().id == id).findFirst().orElse(null);
                    if (store[i] != id || held == null) {
                        continue;
                    }
                    int amount = Math.min(Math.min(asked, held.getValue().amount), Math.min(store[i + 1], store[0] / store[i + 2]));
                    text.append(' ').append(amount).append('x').append(id);
                    store[i + 1] -= amount;
                    store[0] -= amount * store[i + 2];
                    paid += amount * store[i + 2];
                    held.getValue().amount -= amount;
                    if (held.getValue().amount == 0) {
                        c.chara.items.remove(held.getKey());
                    }
                    c.send(new Out(SOLD_TO_STORE, false).putShort(held.getKey()).putShort(amount).putInt(store[i + 2]));
                }
            }
            c.chara.zeny += paid;
        }
        log(c, 0x1188, text + " -> paid " + paid + ", zeny=" + c.chara.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
    }

    static final int BUYING_STORE_WINDOW = 0x810; // PacketHandler6(19): slots -> VendingActivity.setMode(slots, false)
    static final int BUYING_STORE_OWN = 0x813;    // PacketHandler6(17): account id, limit, then price, amount (short), type, item id (short) each
    static final int BUYING_STORE_SLOTS = 2;
    /** Each unit's open buying store: the limit, then item id, amount, price each. */
    final Map<Integer, int[]> buyingStores = new java.util.concurrent.ConcurrentHashMap<>();

    /** One's own buying store, from the list that "@buyingstore" opened; it is shown back as it stands. */
    void openBuyingStore(Conn c, String name, ByteBuffer in) throws IOException {
        int limit = in.getInt();
        if (storeRefused(c, limit)) {
            return;
        }
        String title = str(in, 24, TEXT);
        int[] store = new int[1 + in.remaining() / 8 * 3];
        store[0] = limit;
        StringBuilder items = new StringBuilder();
        Out p = new Out(BUYING_STORE_OWN, true).putInt(c.chara.id).putInt(limit);
        for (int i = 1; i < store.length; i += 3) {
            store[i] = in.getShort() & 0xffff;
            store[i + 1] = in.getShort();
            store[i + 2] = in.getInt();
            items.append(" ").append(store[i + 1]).append("x").append(store[i]).append(" at ").append(store[i + 2]);
            p.putInt(store[i + 2]).putShort(store[i + 1]).put(0).putShort(store[i]);
        }
        log(c, 0x1186, name + " title=" + title + " limit=" + limit + items);
        buyingStores.put(c.chara.id, store);
        log(c, BUYING_STORE_OWN, "-> buying store open, " + store.length / 3 + " items");
        c.send(p);
    }

    // ---- Guild invitations ----

    static {
        in(363, 8, "GUILD_JOIN");             // PacketWriter(guildId, answer, 28): guild id, 1 yes; the invitation's Yes and No
    }

    static final int GUILD_INVITE = 0x16A;    // InvitePacketHandler: guild id, guild name[24]
    /** The guilds by the ids that their invitations carry (numbers of the stand-in's own, from 1). */
    final List<Guild> guildIds = new CopyOnWriteArrayList<>();

    /** A player of the stand-in's own (--other) invites each character on the map in no guild to this guild (made when new). */
    public void inviteToGuild(String who, String guildName) throws IOException {
        Guild g;
        synchronized (this) {
            g = guilds.computeIfAbsent(guildName, k -> new Guild());
            g.name = guildName;
            if (g.master == null) {
                g.master = who;
            }
            if (!guildIds.contains(g)) {
                guildIds.add(g);
            }
        }
        for (Conn c : onMap) {
            if (c.chara.guild == null) {
                log(c, GUILD_INVITE, "-> " + who + " invites " + c.chara.name + " to " + guildName);
                c.send(new Out(GUILD_INVITE, false).putInt(guildIds.indexOf(g) + 1).str(guildName, 24, TEXT));
            }
        }
    }

    void joinGuild(Conn c, String name, ByteBuffer in) throws IOException {
        int id = in.getInt();
        boolean yes = in.getInt() == 1;
        log(c, 363, name + " guild=" + id + " answer=" + (yes ? "yes" : "no"));
        synchronized (this) {
            if (yes && id >= 1 && id <= guildIds.size() && c.chara.guild == null) {
                Guild g = guildIds.get(id - 1);
                g.members.add(c.chara);
                c.chara.guild = g;
                log(c, -1, c.chara.name + " joins guild " + g.name);
            }
        }
        if (c.chara.guild != null) {
            sendGuildUpdate(c);
        }
        if (yes && id >= 1 && id <= guildIds.size() && c.chara.guild == guildIds.get(id - 1)) {
            guildJoined(c);
        }
    }

    // ---- Guild alliances ----

    static {
        in(370, 8, "ALLIANCE_REPLY");         // PacketWriter(id, answer, 23): the asker's id, 1 yes; the alliance question's Yes and No
    }

    static final int ALLIANCE_ASKED = 0x171;  // AllianceRequestHandler: the asker's id, name[24]

    /** A player of the stand-in's own (--other) asks each character on the map for an alliance of their guilds. */
    public void askAlliance(String who) throws IOException {
        for (Conn c : onMap) {
            log(c, ALLIANCE_ASKED, "-> " + who + " asks " + c.chara.name + " for an alliance");
            c.send(new Out(ALLIANCE_ASKED, false).putInt(idOf(who)).str(who, 24, TEXT));
        }
    }

    // ---- Friends ----

    static {
        in(512, 24, "FRIEND_ADD");            // PacketWriter(name, type): name[24], the action menu's friend button
        in(515, 8, "FRIEND_REMOVE");          // PacketWriter(id, target, 22): id, character id, the friends window's Delete
        in(520, 12, "FRIEND_REPLY");          // PacketWriter(id, character id, true): the asked friendship's Yes
    }

    static final int FRIEND_LIST = 0x201;     // FriendListReader: id, character id, name[24] each
    static final int FRIEND_STATE = 0x206;    // PacketDispatcher(9): id, id, 0 online
    static final int FRIEND_GONE = 0x20A;     // PacketDispatcher(11): id, id
    static final int FRIEND_ASKED = 0x207;    // FriendRequestHandler: the asker's id, character id, name[24]

    /** A player of the stand-in's own (--other) asks each character on the map to be friends. */
    public void askFriend(String who) throws IOException {
        for (Conn c : onMap) {
            log(c, FRIEND_ASKED, "-> " + who + " asks " + c.chara.name + " to be friends");
            c.send(new Out(FRIEND_ASKED, false).putInt(idOf(who)).putInt(idOf(who)).str(who, 24, TEXT));
        }
    }

    /** Each character's friends, by name. */
    final Map<String, List<String>> friends = new java.util.concurrent.ConcurrentHashMap<>();

    void friends(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        List<String> mine = friends.computeIfAbsent(c.chara.name, k -> new CopyOnWriteArrayList<>());
        if (opcode == 512) {
            String who = str(in, 24, LATIN1);
            log(c, opcode, name + " name=" + who);
            if (mine.contains(who) || who.equals(c.chara.name) || !others.contains(who) && onMap.stream().noneMatch(o -> o.chara.name.equals(who))) {
                log(c, -1, "friend refused: already a friend, oneself or no such player on the map");
                return;
            }
            mine.add(who);
            sendFriends(c, mine);
        } else if (opcode == 520) {
            int id = in.getInt();
            int target = in.getInt();
            boolean yes = in.getInt() == 1;
            String who = nameOf(target);
            log(c, opcode, name + " id=" + id + " target=" + target + " answer=" + (yes ? "yes" : "no"));
            if (yes && who != null && !mine.contains(who)) {
                mine.add(who);
                sendFriends(c, mine);
            }
        } else {
            int id = in.getInt();
            int target = in.getInt();
            log(c, opcode, name + " id=" + id + " target=" + target);
            if (!mine.removeIf(f -> idOf(f) == target)) {
                log(c, -1, "not a friend");
                return;
            }
            log(c, FRIEND_GONE, "-> friend " + target + " removed");
            c.send(new Out(FRIEND_GONE, false).putInt(id).putInt(target));
        }
    }

    /** The character's friends with their online state. */
    void sendFriends(Conn c, List<String> mine) throws IOException {
        Out list = new Out(FRIEND_LIST, true);
        for (String f : mine) {
            list.putInt(idOf(f)).putInt(idOf(f)).str(f, 24, TEXT);
        }
        log(c, FRIEND_LIST, "-> friends " + mine);
        c.send(list);
        for (String f : mine) {
            log(c, FRIEND_STATE, "-> " + f + (online(f) ? " online" : " offline"));
            c.send(new Out(FRIEND_STATE, false).putInt(idOf(f)).putInt(idOf(f)).put(online(f) ? 0 : 1));
        }
    }

    // ---- Party ----

    static {
        in(488, 26, "PARTY_CREATE");          // PacketWriter(name, pickup, share): name[24], two bytes
        in(252, 4, "PARTY_INVITE");           // PacketBuilder(unitId, 17), the action menu's invite
        in(259, 28, "PARTY_EXPEL");           // PacketBuilder(id, name): id, name[24]
    }

    static final int PARTY_LIST = 0xA44;      // PacketHandler6(21): party name[24], then id, name[24], map[16], leader 0, online 0, 2 shorts each
    static final int PARTY_JOINED = 0xA43;    // PacketHandler6(26): id, role, 2 shorts, x, y, offline, party[24], name[24], map[16], 2 bytes
    static final int PARTY_INVITED = 0xFD;    // PacketHandler6(23): name[24], answer (2 accepted)
    static final int PARTY_LEFT = 0x105;
    static final int UNIT_NAMES = 0x195;      // PacketHandler2(6): id, name[24], party[24], guild[24], title[24]      // PartyLeaveHandler: id, name[24], 0 done

    /** The parties by name; each names its members, the leader first. */
    final Map<String, List<String>> parties = new java.util.concurrent.ConcurrentHashMap<>();

    List<String> partyOf(String who) {
        for (List<String> members : parties.values()) {
            if (members.contains(who)) {
                return members;
            }
        }
        return null;
    }

    String partyName(List<String> members) {
        for (Map.Entry<String, List<String>> e : parties.entrySet()) {
            if (e.getValue() == members) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A member's map: a connected character's own, or the start map for a player of the stand-in's own. */
    String mapOf(String who) {
        for (Conn c : onMap) {
            if (c.chara.name.equals(who)) {
                return c.chara.map;
            }
        }
        return startMap;
    }

    boolean online(String who) {
        return others.contains(who) || onMap.stream().anyMatch(c -> c.chara.name.equals(who));
    }

    /** Sends the packet to each member of the party that is connected. */
    void toParty(List<String> members, Out packet, String text) throws IOException {
        for (Conn c : onMap) {
            if (members.contains(c.chara.name)) {
                log(c, packet.b.getShort(0) & 0xffff, "-> " + text + " to " + c.chara.name);
                c.send(packet);
            }
        }
    }

    /** A player of the stand-in's own (--other) comes into view beside each character on the map. */
    public void comeIntoView(String who) throws IOException {
        for (Conn c : onMap) {
            log(c, UNIT_STANDING, "-> " + who + " standing at " + (c.chara.x + 2) + "," + c.chara.y);
            // Its guild, when it masters one, and the guild's emblem version follow the class, in the record's 40 bytes.
            c.send(new Out(UNIT_STANDING, false).put(0).putInt(idOf(who)).zeros(28).putInt(emblemOf(who))
                    .putShort(emblemOf(who) == 0 ? 0 : EMBLEM_VERSION).zeros(6).cell(c.chara.x + 2, c.chara.y).zeros(5));
            List<String> members = partyOf(who);
            c.send(new Out(UNIT_NAMES, false).putInt(idOf(who)).str(who, 24, TEXT).str(members == null ? "" : partyName(members), 24, TEXT)
                    .zeros(48));
        }
    }

    /** Such a player leaves each character's sight (0x80, reason 0), as one that walks away does. */
    public void goOutOfView(String who) throws IOException {
        for (Conn c : onMap) {
            log(c, UNIT_GONE, "-> " + who + " out of sight");
            c.send(new Out(UNIT_GONE, false).putInt(idOf(who)).put(0));
        }
    }

    // ---- A trade with a player of the stand-in's own, who accepts it, offers FRIEND_OFFER and confirms with the player ----

    static {
        in(0x1206, 4, "TRADE_REQUEST");       // ActionMessage(unitId, 6, null), the action menu's Trade
        in(0x1728, 0, "TRADE_CONFIRM");       // PacketRecord(TradeScreen.CONFIRM)
        in(0x1729, 0, "TRADE_DONE");          // PacketRecord(TradeScreen.TRADE)
        in(0x172A, 0, "TRADE_CANCEL");        // PacketRecord(TradeScreen.CANCEL)
        in(0x1282, 1, "TRADE_REPLY");         // ActionMessage(accept), the asked trade's Yes or No
    }

    static final int TRADE_ASKED = 0x1F4;     // TradeRequestHandler: the asker's name, id and level
    /** Who asked each connection for a trade, until it answers. */
    final Map<Conn, String> askers = new java.util.concurrent.ConcurrentHashMap<>();

    /** A player of the stand-in's own (--other) asks each character on the map for a trade. */
    public void askTrade(String who) throws IOException {
        for (Conn c : onMap) {
            askers.put(c, who);
            log(c, TRADE_ASKED, "-> " + who + " asks " + c.chara.name + " for a trade");
            c.send(new Out(TRADE_ASKED, false).str(who, 24, TEXT).putInt(idOf(who)).putShort(10));
        }
    }

    static final int TRADE_ANSWER = 0x1F5;    // PlayerStatusPacket: 3 accepted, the partner's id and level
    static final int TRADE_OFFER = 0xE9;      // SegmentBuilder(25): amount, item id (0 the zeny), 3 bytes, 4 cards
    static final int TRADE_ADDED = 0xEA;      // TradeItemHandler: the wire index (0 the zeny), 0 done
    static final int TRADE_CONFIRMED = 0xEC;  // SegmentBuilder(28): 0 the player, 1 the partner
    static final int TRADE_CANCELLED = 0xEE;  // SegmentBuilder(26)
    static final int TRADE_ENDED = 0xF0;      // SegmentBuilder(27): 0 done
    /** What the partner puts in: an item id and amount, and zeny. */
    static final int[] FRIEND_OFFER = {2301, 1, 100};

    /** A player's open trade: its partner, the items put in (index, id, amount), the zeny, and whether confirmed. */
    static final class Exchange {
        String partner;
        final List<int[]> items = new ArrayList<>();
        int zeny;
        boolean confirmed;
    }

    final Map<Conn, Exchange> exchanges = new java.util.concurrent.ConcurrentHashMap<>();

    void exchange(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        Chara ch = c.chara;
        Exchange ex = exchanges.get(c);
        switch (opcode) {
            case 0x1206 -> {
                int id = in.getInt();
                String who = other(id);
                log(c, opcode, name + " unit=" + id + (who == null ? "" : " (" + who + ")"));
                if (who == null || ex != null) {
                    log(c, -1, "trade refused: not a player of the stand-in's own, or a trade is open");
                    c.send(new Out(TRADE_ANSWER, false).put(1).putInt(id).putShort(0));
                    return;
                }
                log(c, TRADE_ANSWER, "-> " + who + " accepts the trade; offers " + FRIEND_OFFER[0] + "x" + FRIEND_OFFER[1] + " and " + FRIEND_OFFER[2] + " zeny");
                openExchange(c, who);
            }
            case 0x1282 -> {
                boolean yes = in.get() == 1;
                String who = askers.remove(c);
                log(c, opcode, name + (yes ? " yes" : " no") + (who == null ? " -> nobody asked" : yes && ex == null
                        ? " -> the trade with " + who + " opens; " + who + " offers " + FRIEND_OFFER[0] + "x" + FRIEND_OFFER[1] + " and " + FRIEND_OFFER[2] + " zeny"
                        : " -> " + who + " is told: refused"));
                if (who != null && yes && ex == null) {
                    openExchange(c, who);
                }
            }
            case 0x185D -> {
                int index = in.getInt(), amount = in.getInt();
                boolean done;
                synchronized (this) {
                    Item item = ch.items.get(index);
                    done = ex != null && !ex.confirmed && amount > 0 && (index == 0 ? amount <= ch.zeny && ex.zeny == 0
                            : item != null && amount <= item.amount);
                    if (done && index == 0) {
                        ch.zeny -= amount;
                        ex.zeny = amount;
                    } else if (done) {
                        ex.items.add(new int[] {index, item.id, amount});
                        if ((item.amount -= amount) == 0) {
                            ch.items.remove(index);
                        }
                    }
                }
                log(c, opcode, name + " index=" + index + " amount=" + amount + (done ? " -> in the trade" : " -> refused"));
                c.send(new Out(TRADE_ADDED, false).putShort(index).put(done ? 0 : 1));
            }
            case 0x1728 -> {
                log(c, opcode, name + (ex == null ? " -> no trade" : " -> " + ex.partner + " confirms too"));
                if (ex != null && !ex.confirmed) {
                    ex.confirmed = true;
                    c.send(new Out(TRADE_CONFIRMED, false).put(0));
                    c.send(new Out(TRADE_CONFIRMED, false).put(1));
                }
            }
            case 0x1729 -> {
                boolean done = ex != null && ex.confirmed;
                log(c, opcode, name + (done ? " -> traded with " + ex.partner + ": " + ex.items.size() + " items and " + ex.zeny
                        + " zeny for " + FRIEND_OFFER[0] + "x" + FRIEND_OFFER[1] + " and " + FRIEND_OFFER[2] + " zeny" : " -> refused"));
                if (done) {
                    exchanges.remove(c);
                    c.send(new Out(TRADE_ENDED, false).put(0));
                    giveItem(c, FRIEND_OFFER[0], FRIEND_OFFER[1]);
                    ch.zeny += FRIEND_OFFER[2];
                    c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
                }
            }
            default -> {
                log(c, opcode, name + (ex == null ? " -> no trade" : " -> cancelled; the items and zeny go back"));
                if (ex != null) {
                    exchanges.remove(c);
                    c.send(new Out(TRADE_CANCELLED, false));
                    for (int[] item : ex.items) {
                        synchronized (this) {
                            ch.items.computeIfAbsent(item[0], i -> new Item(item[1], 0)).amount += item[2];
                        }
                        sendItem(c, item[0], new Item(item[1], item[2]));
                    }
                    ch.zeny += ex.zeny;
                    c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
                }
            }
        }
    }

    /** Opens the trade with a player of the stand-in's own, who puts FRIEND_OFFER in. */
    void openExchange(Conn c, String who) throws IOException {
        Exchange ex = new Exchange();
        ex.partner = who;
        exchanges.put(c, ex);
        c.send(new Out(TRADE_ANSWER, false).put(3).putInt(idOf(who)).putShort(10));
        c.send(new Out(TRADE_OFFER, false).putInt(FRIEND_OFFER[1]).putShort(FRIEND_OFFER[0]).put(1).put(0).put(0).zeros(8));
        c.send(new Out(TRADE_OFFER, false).putInt(FRIEND_OFFER[2]).putShort(0).put(0).put(0).put(0).zeros(8));
    }

    void sendPartyList(List<String> members) throws IOException {
        Out p = new Out(PARTY_LIST, true).str(partyName(members), 24, TEXT);
        for (String m : members) {
            p.putInt(idOf(m)).str(m, 24, TEXT).str(mapOf(m), 16, TEXT).put(members.indexOf(m) == 0 ? 0 : 1)
                    .put(online(m) ? 0 : 1).putShort(0).putShort(0);
        }
        toParty(members, p, "party " + partyName(members) + " members=" + members);
    }

    void party(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        String me = c.chara.name;
        List<String> members = partyOf(me);
        switch (opcode) {
            case 488 -> {
                String party = str(in, 24, TEXT);
                log(c, opcode, name + " name=" + party);
                if (members != null || party.isEmpty() || parties.containsKey(party)) {
                    log(c, -1, "party refused: already in one, or the name is empty or taken");
                    return;
                }
                members = new CopyOnWriteArrayList<>(List.of(me));
                parties.put(party, members);
                sendPartyList(members);
                sendPartyOptions(c, in);
            }
            case 252 -> {
                int id = in.getInt();
                String who = other(id);
                log(c, opcode, name + " unit=" + id + (who == null ? "" : " (" + who + ")"));
                if (members == null || who == null || partyOf(who) != null) {
                    log(c, -1, "invitation refused: no party, or not a player of the stand-in's own that is free");
                    return;
                }
                // A player of the stand-in's own accepts at once.
                members.add(who);
                log(c, PARTY_INVITED, "-> " + who + " accepted");
                c.send(new Out(PARTY_INVITED, false).str(who, 24, TEXT).put(2));
                toParty(members, new Out(PARTY_JOINED, false).putInt(id).putInt(1).putShort(0).putShort(0)
                        .putShort(c.chara.x + 2).putShort(c.chara.y).put(0).str(partyName(members), 24, TEXT)
                        .str(who, 24, TEXT).str(mapOf(who), 16, TEXT).put(0).put(0), who + " joins " + partyName(members));
                showMember(members, id, c.chara.x + 2, c.chara.y);
            }
            case 0x1794 -> {
                int id = in.getInt();
                log(c, opcode, name + " unit=" + id);
                if (members == null || members.indexOf(me) != 0) {
                    log(c, -1, "leader change refused: not the party's leader");
                    return;
                }
                for (String m : members) {
                    if (idOf(m) == id) {
                        members.remove(m);
                        members.add(0, m);
                    }
                }
                sendPartyList(members);
            }
            case 259 -> {
                int id = in.getInt();
                String who = str(in, 24, TEXT);
                log(c, opcode, name + " unit=" + id + " name=" + who);
                // A member leaves by expelling itself; only the leader expels others.
                if (members == null || !members.contains(who) || !who.equals(me) && members.indexOf(me) != 0) {
                    log(c, -1, "expel refused: not in the party, or not its leader");
                    return;
                }
                toParty(members, new Out(PARTY_LEFT, false).putInt(id).str(who, 24, TEXT).put(0), who + " leaves");
                members.remove(who);
                if (members.isEmpty() || members.stream().noneMatch(m -> onMap.stream().anyMatch(o -> o.chara.name.equals(m)))) {
                    parties.remove(partyName(members));
                }
            }
            default -> {
            }
        }
    }

    // ---- NPCs ----

    static final int NPC_TEXT = 0xB4;          // PacketDecoder4(26): npc id, text -> NpcDialog
    static final int NPC_NEXT = 0xB5;          // PacketDecoder4(27): npc id -> the dialog's Next
    static final int NPC_CLOSE = 0xB6;         // PacketDecoder4(25): npc id -> the dialog's Close
    static final int NPC_INPUT = 0x1D4;        // HeaderReader: npc id -> InputHandler's text box
    static final int CUT_IN = 0x1B3;           // PacketHandler2(20): picture name[64], mode -> ImageWindow
    static final int NPC_MENU = 0xB7;          // NpcMenuReader: npc id, choices split by ':' -> ColorParser's menu
    /** The guide NPC's unit id (a number of the stand-in's own); it talks, asks a name and closes. */
    static final int GUIDE = 50001;
    /** The world's own guide, beside where characters start: one line, and it closes. */
    static final int WORLD_GUIDE = 60001;
    /** Each connection's step in the guide's script: 1 after the greeting, 2 while it asks. */
    final Map<Conn, Integer> npcStep = new java.util.concurrent.ConcurrentHashMap<>();

    void npc(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        int npcId = in.getInt();
        String text = opcode == 469 ? str(in, in.remaining(), TEXT) : opcode == 323 ? String.valueOf(in.getInt())
                : opcode == 184 ? String.valueOf(in.get()) : "";
        log(c, opcode, name + " npc=" + npcId + (opcode == 469 || opcode == 323 || opcode == 184 ? " value=" + text : ""));
        int step = npcStep.getOrDefault(c, 0);
        if (npcId == MARKET && opcode == 144) {
            openMarket(c);
        } else if (npcId == KEEPER && opcode == 144) {
            openStorage(c);
        } else if (npcId == EXPANDED_BARTER && opcode == 144) {
            expandedBarterList(c);
        } else if (npcId == BARTER && opcode == 144) {
            Out p = new Out(BARTER_LIST, true);
            for (int[] good : BARTER_GOODS) {
                p.putInt(good[0]).putShort(good[1]).putInt(good[2]).putInt(10).putInt(good[3])
                        .putInt(good[4]).putShort(0).putInt(good[5]).putShort(1);
            }
            log(c, BARTER_LIST, "-> barter " + BARTER_GOODS.length + " goods");
            c.send(p);
        } else if (npcId == CASH_SHOP && opcode == 144) {
            int points = cash.computeIfAbsent(c.chara, ch -> CASH_POINTS);
            log(c, CASH_LIST, "-> cash shop " + CASH_GOODS.length + " goods, " + points + " CP");
            Out p = new Out(CASH_LIST, true).putInt(points).putInt(0);
            for (int[] good : CASH_GOODS) {
                p.putInt(good[1]).putInt(good[1]).put(0).putShort(good[0]);
            }
            c.send(p);
        } else if (npcId == COLLECTOR) {
            collector(c, opcode);
        } else if (npcId == DEALER) {
            dealer(c, opcode, in);
        } else if (npcId == FERRYMAN) {
            ferryman(c, opcode, text);
        } else if (npcId != GUIDE && npcId != WORLD_GUIDE) {
            log(c, -1, "no NPC " + npcId + " here");
        } else if (opcode == 144 && npcId == WORLD_GUIDE) {
            guideGreets(c, npcId);
            npcSay(c, npcId, "[Guide] Good day, " + c.chara.name + ". Safe travels on " + c.chara.map + ".");
            log(c, NPC_CLOSE, "-> close");
            c.send(new Out(NPC_CLOSE, false).putInt(npcId));
        } else if (opcode == 144) {
            npcStep.put(c, 1);
            npcSay(c, npcId, "[Guide] Welcome to " + c.chara.map + ", " + c.chara.name + ".");
            log(c, CUT_IN, "-> cut-in guide");
            c.send(new Out(CUT_IN, false).str("guide", 64, TEXT).put(2));
            log(c, NPC_NEXT, "-> next");
            c.send(new Out(NPC_NEXT, false).putInt(npcId));
        } else if (opcode == 0x1798 && step == 1) {
            npcStep.put(c, 2);
            npcSay(c, npcId, "[Guide] And what do people call you?");
            log(c, NPC_INPUT, "-> ask for a text");
            c.send(new Out(NPC_INPUT, false).putInt(npcId));
        } else if ((opcode == 469 || opcode == 323) && step == 2) {
            npcStep.put(c, 3);
            npcSay(c, npcId, "[Guide] Well met, " + text + ".");
            log(c, NPC_CLOSE, "-> close");
            c.send(new Out(NPC_CLOSE, false).putInt(npcId));
        } else if (opcode == 0x1797) {
            npcStep.remove(c);
            log(c, CUT_IN, "-> dialog ended, cut-in hidden");
            c.send(new Out(CUT_IN, false).str("", 64, TEXT).put(255));
        } else {
            log(c, -1, "not at this step of the guide's talk (" + step + ")");
        }
    }

    /** The ferryman NPC's unit id (the stand-in's own) and its choices, the second coloured. */
    static final int FERRYMAN = 50007;
    static final String[] FERRY_CHOICES = {"North", "^0000FFSouth", "East"};

    /** The ferryman asks where to; a choice gets a line that names it, then Close; a cancel (-1) ends the talk. */
    void ferryman(Conn c, int opcode, String answer) throws IOException {
        int choice = opcode == 184 ? Integer.parseInt(answer) : 0;
        if (opcode == 144) {
            npcSay(c, FERRYMAN, "[Ferryman] Where to, " + c.chara.name + "?");
            log(c, NPC_MENU, "-> menu " + String.join(":", FERRY_CHOICES));
            c.send(new Out(NPC_MENU, true).putInt(FERRYMAN).text(String.join(":", FERRY_CHOICES)));
        } else if (choice == -1) {
            log(c, -1, "-> menu cancelled, the talk ends");
        } else if (choice >= 1 && choice <= FERRY_CHOICES.length) {
            npcSay(c, FERRYMAN, "[Ferryman] " + FERRY_CHOICES[choice - 1].replaceAll("\\^[0-9A-Fa-f]{6}", "") + " it is.");
            log(c, NPC_CLOSE, "-> close");
            c.send(new Out(NPC_CLOSE, false).putInt(FERRYMAN));
        } else {
            log(c, -1, opcode == 0x1797 ? "-> dialog ended" : "no such choice");
        }
    }

    static final int BUY_OR_SELL = 0xC4;       // ModeHandler(3): npc id -> OverlayView
    static final int BUY_LIST = 0xC6;          // EntryPage: price, price asked, type, item id (short) each
    static final int SELL_LIST = 0xC7;         // SellListPacket: inventory index (short), price, price offered each
    static final int ITEM_REMOVED = 0xAF;      // PacketHandler2(24) -> StatusHandler.update: index, amount
    /** The dealer NPC's unit id (the stand-in's own) and its goods: item id, price. */
    static final int DEALER = 50002;
    static final int[][] GOODS = {{501, 50}, {1201, 500}, {2301, 1000}};

    void dealer(Conn c, int opcode, ByteBuffer in) throws IOException {
        if (opcode == 144) {
            log(c, BUY_OR_SELL, "-> buy or sell");
            c.send(new Out(BUY_OR_SELL, false).putInt(DEALER));
        } else if (opcode == 197 && in.get() == 0) {
            Out p = new Out(BUY_LIST, true);
            for (int[] good : GOODS) {
                p.putInt(good[1]).putInt(good[1]).put(0).putShort(good[0]);
            }
            // The goods come with the zeny that they are weighed against.
            log(c, BUY_LIST, "-> goods " + GOODS.length + ", zeny=" + c.chara.zeny);
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
            c.send(p);
        } else if (opcode == 197) {
            // It takes each item held, at half the price that it sells it for (10 for others).
            Out p = new Out(SELL_LIST, true);
            int n = 0;
            synchronized (this) {
                for (Map.Entry<Integer, Item> e : c.chara.items.entrySet()) {
                    int price = buyBackPrice(e.getValue().id);
                    p.putShort(e.getKey()).putInt(price * 2).putInt(price);
                    n++;
                }
            }
            log(c, SELL_LIST, "-> takes " + n + " items");
            c.send(p);
        }
    }

    /** A purchase from the dealer, paid in zeny, or a sale to it; the new counts and zeny go back. */
    void trade(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        List<int[]> rows = new ArrayList<>();
        while (in.remaining() >= 4) {
            rows.add(new int[] {in.getShort(), in.getShort() & 0xffff});
        }
        if (opcode == 201) {
            sell(c, name, rows);
            return;
        }
        StringBuilder text = new StringBuilder(name);
        int cost = 0;
        for (int[] row : rows) {
            text.append(' ').append(row[0]).append('x').append(row[1]);
            for (int[] good : GOODS) {
                cost += good[0] == row[1] ? good[1] * row[0] : 0;
            }
        }
        Chara ch = c.chara;
        log(c, opcode, text.toString());
        if (cost > ch.zeny || rows.isEmpty()) {
            log(c, -1, "-> purchase refused: costs " + cost + ", has " + ch.zeny);
            return;
        }
        ch.zeny -= cost;
        for (int[] row : rows) {
            giveItem(c, row[1], row[0]);
        }
        log(c, STATUS, "-> bought for " + cost + ", zeny=" + ch.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
    }

    static final int MARKET_LIST = 0x9D5;      // ListPacket: item id (short), type, price, stock, weight (short) each
    static final int MARKET_RESULT = 0x9D7;    // NpcShopPacketHandler: result, then item id, amount (shorts), price each
    static final int MAX_WEIGHT_TYPE = 25;     // StatType's code for the weight that the player can carry
    /** The market NPC's unit id (the stand-in's own) and its stock: item id, price, amount, weight. */
    static final int MARKET = 50003;
    final int[][] market = {{501, 60, 10, 10}, {1201, 400, 1, 100}};

    static final int CASH_LIST = 0x287;        // UnitListPacketHandler: cash points, kafra points, then price, price asked, type, item id (short) each
    static final int CASH_POINTS_INFO = 0x845; // StatusUpdatePacket: cash points, kafra points -> the cash shop panel
    static final int CASH_TAB_LIST = 0x8CA;    // ListingPacket: a short, the tab, then item id (short), price each
    /** The cash shop NPC's unit id (the stand-in's own), the cash points each player starts with, and its goods (the first tab): item id, price. */
    static final int CASH_SHOP = 50004, CASH_POINTS = 500;
    static final int[][] CASH_GOODS = {{501, 300}, {1201, 800}};
    /** Each character's cash points. */
    final Map<Chara, Integer> cash = new java.util.concurrent.ConcurrentHashMap<>();

    /** The cash shop panel: its opening sends the points, each tab its goods, and a purchase is paid in points. */
    void cashShop(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        int points = cash.computeIfAbsent(c.chara, ch -> CASH_POINTS);
        if (opcode == 0x1799) {
            int tab = in.getInt();
            Out p = new Out(CASH_TAB_LIST, true).putShort(0).putShort(tab);
            for (int i = 0; tab == 0 && i < CASH_GOODS.length; i++) {
                p.putShort(CASH_GOODS[i][0]).putInt(CASH_GOODS[i][1]);
            }
            log(c, CASH_TAB_LIST, name + " tab=" + tab + " -> " + (tab == 0 ? CASH_GOODS.length : 0) + " goods");
            c.send(p);
            return;
        }
        if (opcode == 2120) {
            int n = in.getShort();
            if (in.remaining() > n * 10) {
                in.getInt(); // the total that the app counts
            }
            StringBuilder text = new StringBuilder(name);
            int cost = 0;
            boolean allSold = true;
            List<int[]> rows = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                int id = in.getInt();
                int amount = in.getInt();
                in.getShort();
                text.append(' ').append(amount).append('x').append(id);
                boolean sold = false;
                for (int[] good : CASH_GOODS) {
                    cost += good[0] == id ? good[1] * amount : 0;
                    sold |= good[0] == id && amount > 0;
                }
                allSold &= sold;
                rows.add(new int[] {id, amount});
            }
            if (!allSold || cost > points) {
                log(c, 2120, text + " (refused: costs " + cost + " CP, has " + points + ")");
            } else {
                points -= cost;
                cash.put(c.chara, points);
                for (int[] row : rows) {
                    giveItem(c, row[0], row[1]);
                }
                log(c, 2120, text + " -> paid " + cost + " CP, left " + points);
            }
        } else {
            log(c, CASH_POINTS_INFO, name + " -> " + points + " CP");
        }
        c.send(new Out(CASH_POINTS_INFO, false).putInt(points).putInt(0));
    }

    static final int BARTER_LIST = 0xB78;      // ItemListDecoder: item id, type (short), stock, weight, index, then the currency: id, refine (short), amount, type (short)
    /**
     * The barter NPC's unit id (the stand-in's own) and its goods: item id, type, stock (-1: no
     * limit), index, currency item id, currency amount. The currency's type is 1, the type that
     * the app gives the items that the stand-in sends (the item type table's first).
     */
    static final int BARTER = 50005;
    static final int[][] BARTER_GOODS = {{2301, 2, 3, 0, 501, 2}, {1201, 3, -1, 1, 501, 1}};

    static final int EXPANDED_BARTER_LIST = 0xB79; // ExpandedBarterListDecoder: as BARTER_LIST with the zeny and a currency count before the currencies
    /** The expanded barter NPC's unit id (the stand-in's own) and its goods: item id, type, index, zeny, currency item id, amount. */
    static final int EXPANDED_BARTER = 50006;
    static final int[][] EXPANDED_GOODS = {{2301, 2, 0, 100, 501, 1}};

    void expandedBarterList(Conn c) throws IOException {
        Out p = new Out(EXPANDED_BARTER_LIST, true);
        for (int[] good : EXPANDED_GOODS) {
            p.putInt(good[0]).putShort(good[1]).putInt(-1).putInt(10).putInt(good[2]).putInt(good[3]).putInt(1)
                    .putInt(good[4]).putShort(0).putInt(good[5]).putShort(1);
        }
        log(c, EXPANDED_BARTER_LIST, "-> expanded barter " + EXPANDED_GOODS.length + " goods");
        c.send(p);
    }

    /** An expanded exchange: each good by its index, paid in zeny and with its currency from the inventory. */
    void expandedBarter(Conn c, String name, ByteBuffer in) throws IOException {
        StringBuilder text = new StringBuilder(name);
        synchronized (this) {
            while (in.remaining() >= 12) {
                int id = in.getInt();
                int[] good = EXPANDED_GOODS[Math.floorMod(in.getInt(), EXPANDED_GOODS.length)];
                int amount = in.getInt();
                int zeny = good[3] * amount, cost = good[5] * amount;
                Map.Entry<Integer, Item> paid = c.chara.items.entrySet().stream()
                        .filter(e -> e.getValue().id == good[4]).findFirst().orElse(null);
                text.append(' ').append(amount).append('x').append(id);
                if (good[0] != id || amount < 1 || paid == null || paid.getValue().amount < cost || c.chara.zeny < zeny) {
                    text.append(" (refused: needs ").append(zeny).append(" zeny and ").append(cost).append('x').append(good[4]).append(')');
                    continue;
                }
                c.chara.zeny -= zeny;
                paid.getValue().amount -= cost;
                if (paid.getValue().amount == 0) {
                    c.chara.items.remove(paid.getKey());
                }
                c.send(new Out(ITEM_REMOVED, false).putShort(paid.getKey()).putShort(cost));
                giveItem(c, id, amount);
                text.append(" for ").append(zeny).append(" zeny and ").append(cost).append('x').append(good[4]);
            }
        }
        log(c, 2903, text + " -> zeny=" + c.chara.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
    }

    /** An exchange: each good by its index, paid with the currency at the inventory index given. */
    void barter(Conn c, String name, ByteBuffer in) throws IOException {
        StringBuilder text = new StringBuilder(name);
        synchronized (this) {
            while (in.remaining() >= 14) {
                int id = in.getInt();
                int[] good = BARTER_GOODS[Math.floorMod(in.getInt(), BARTER_GOODS.length)];
                int index = in.getShort();
                int amount = in.getInt();
                Item paid = c.chara.items.get(index);
                int cost = good[5] * amount;
                text.append(' ').append(amount).append('x').append(id);
                if (good[0] != id || paid == null || paid.id != good[4] || paid.amount < cost) {
                    text.append(" (refused: needs ").append(cost).append('x').append(good[4]).append(')');
                    continue;
                }
                paid.amount -= cost;
                if (paid.amount == 0) {
                    c.chara.items.remove(index);
                }
                c.send(new Out(ITEM_REMOVED, false).putShort(index).putShort(cost));
                giveItem(c, id, amount);
                text.append(" for ").append(cost).append('x').append(good[4]);
            }
        }
        log(c, 2831, text.toString());
    }

    void openMarket(Conn c) throws IOException {
        Out p = new Out(MARKET_LIST, true);
        synchronized (this) {
            for (int[] good : market) {
                p.putShort(good[0]).put(0).putInt(good[1]).putInt(good[2]).putShort(good[3]);
            }
        }
        // The list comes with the zeny and the weight limit that it is weighed against.
        log(c, MARKET_LIST, "-> market " + market.length + " goods, zeny=" + c.chara.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
        c.send(new Out(STATUS, false).putShort(MAX_WEIGHT_TYPE).putInt(8000));
        c.send(p);
    }

    /** Buys from the market's stock when the zeny and the stock suffice; the result names what was sold. */
    void marketBuy(Conn c, String name, ByteBuffer in) throws IOException {
        Chara ch = c.chara;
        Out result = new Out(MARKET_RESULT, true).put(0);
        StringBuilder text = new StringBuilder(name);
        synchronized (this) {
            List<int[]> rows = new ArrayList<>();
            int cost = 0;
            boolean enough = true;
            while (in.remaining() >= 8) {
                int id = in.getInt();
                int amount = in.getInt();
                text.append(' ').append(amount).append('x').append(id);
                int[] good = Arrays.stream(market).filter(g -> g[0] == id).findFirst().orElse(null);
                enough &= good != null && amount > 0 && amount <= good[2];
                if (good != null) {
                    cost += good[1] * amount;
                    rows.add(new int[] {id, amount, good[1]});
                }
            }
            if (!enough || cost > ch.zeny) {
                log(c, 2518, text + " (refused: costs " + cost + ", has " + ch.zeny + ")");
                c.send(new Out(MARKET_RESULT, true).put(1));
                return;
            }
            ch.zeny -= cost;
            for (int[] row : rows) {
                for (int[] good : market) {
                    good[2] -= good[0] == row[0] ? row[1] : 0;
                }
                giveItem(c, row[0], row[1]);
                result.putShort(row[0]).putShort(row[1]).putInt(row[2]);
            }
        }
        log(c, MARKET_RESULT, text + " -> sold, zeny=" + ch.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(ch.zeny));
        c.send(result);
    }

    static int buyBackPrice(int id) {
        for (int[] good : GOODS) {
            if (good[0] == id) {
                return good[1] / 2;
            }
        }
        return 10;
    }

    /** The player's sale to the dealer: index (plus 2) and amount each; it pays for what is held. */
    void sell(Conn c, String name, List<int[]> rows) throws IOException {
        if (collected(c, name, rows)) {
            return;
        }
        StringBuilder text = new StringBuilder(name);
        int paid = 0;
        synchronized (this) {
            for (int[] taken : remove(c, rows)) {
                text.append(' ').append(taken[1]).append('x').append(taken[0]);
                paid += taken[1] > 0 ? buyBackPrice(taken[0]) * taken[1] : 0;
            }
            c.chara.zeny += paid;
        }
        log(c, 201, text + " -> paid " + paid + ", zeny=" + c.chara.zeny);
        c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
    }

    /** Takes each row's amount (at most what is held) out of the inventory, each with its removal (0xAF); the id and amount taken, by row. */
    synchronized List<int[]> remove(Conn c, List<int[]> rows) throws IOException {
        List<int[]> taken = new ArrayList<>();
        for (int[] row : rows) {
            Item item = c.chara.items.get(row[0]);
            int amount = item == null ? 0 : Math.min(row[1], item.amount);
            taken.add(new int[] {item == null ? 0 : item.id, amount});
            if (amount > 0) {
                item.amount -= amount;
                if (item.amount == 0) {
                    c.chara.items.remove(row[0]);
                }
                c.send(new Out(ITEM_REMOVED, false).putShort(row[0]).putShort(amount));
            }
        }
        return taken;
    }

    // ---- Equipment: wear and take off ----

    static {
        in(0x1140, 4, "EQUIP");                // SelectAmountCommand(index, locations): index + 2, locations
        in(0x1141, 2, "TAKE_OFF");             // SelectAmountCommand(index): index + 2
    }

    static final int EQUIP_RESULT = 0x999;     // PacketDecoder2: index, locations (int), view, result (0 worn)
    static final int TAKE_OFF_RESULT = 0xAC;   // OpcodePacketReader(2): index, locations, 1 taken off
    /** Where each wearable item of the placeholder table goes: the knife in the right hand, the shirt on the body. */
    static final Map<Integer, Integer> WEARS = Map.of(1201, 2, 2301, 16);
    /** What each adds while worn: the index among sendDerived's values, and the amount. */
    static final Map<Integer, int[]> BONUS = Map.of(1201, new int[] {1, 17}, 2301, new int[] {4, 1});
    /** The locations worn by the item at each index, by character. */
    final Map<Chara, Map<Integer, Integer>> worn = new java.util.concurrent.ConcurrentHashMap<>();

    /** Wears the item at the index where the item table lets this character wear it, or takes it off. */
    void equip(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        int index = in.getShort();
        Map<Integer, Integer> wornHere = worn.computeIfAbsent(c.chara, ch -> new java.util.concurrent.ConcurrentHashMap<>());
        Item item = c.chara.items.get(index);
        if (opcode == 0x1141) {
            Integer at = wornHere.remove(index);
            log(c, TAKE_OFF_RESULT, name + " index=" + index + (at == null ? " -> not worn" : " -> taken off"));
            c.send(new Out(TAKE_OFF_RESULT, false).putShort(index).putShort(at == null ? 0 : at).put(at == null ? 0 : 1));
            sendDerived(c);
            look(c);
            return;
        }
        in.getShort();
        if (equipArrows(c, name, index, item)) {
            return;
        }
        Integer at = item == null ? null : WEARS.get(item.id);
        if (at != null) {
            wornHere.put(index, at);
        }
        log(c, EQUIP_RESULT, name + " index=" + index + (at == null ? " -> refused" : " -> worn at " + at));
        c.send(new Out(EQUIP_RESULT, false).putShort(index).putInt(at == null ? 0 : at).putShort(0).put(at == null ? 1 : 0));
        sendDerived(c);
        look(c);
    }

    // ---- Storage: the keeper NPC opens it; items go in and come out ----

    static {
        in(0x1811, 8, "STORAGE_PUT");          // PacketRecord(index + 2, amount, 17, null): two ints
        in(0x1600, 6, "STORAGE_TAKE");         // PriceCommand(index, amount): storage index + 1 (short), amount
    }

    /** The storage keeper's unit id (the stand-in's own). */
    static final int KEEPER = 50010;
    static final int STORAGE_LIST = 0x975;     // ListLoader: name (24), then index, id, type, count, wear (int), cards, expire, flags each
    static final int STORAGE_OPEN = 0xF2;      // SegmentBuilder(21): items held, capacity
    static final int STORAGE_ADDED = 0x1C4;    // SegmentBuilder(19): index, amount (int), id, tab, identified, damaged, refine, cards
    static final int STORAGE_REMOVED = 0xF6;   // SegmentBuilder(20): index, amount (int)
    /** Each character's storage by its index (from 1); it starts with a shirt. */
    final Map<Chara, TreeMap<Integer, Item>> storage = new java.util.concurrent.ConcurrentHashMap<>();

    TreeMap<Integer, Item> storageOf(Chara ch) {
        return storage.computeIfAbsent(ch, k -> new TreeMap<>(Map.of(1, new Item(2301, 1))));
    }

    void openStorage(Conn c) throws IOException {
        TreeMap<Integer, Item> stored = storageOf(c.chara);
        Out list = new Out(STORAGE_LIST, true).str("Storage", 24, TEXT);
        synchronized (this) {
            for (Map.Entry<Integer, Item> e : stored.entrySet()) {
                list.putShort(e.getKey()).putShort(e.getValue().id).put(0).putShort(e.getValue().amount).putInt(0).zeros(8).putInt(0).put(1);
            }
        }
        log(c, STORAGE_OPEN, "-> storage open, items=" + stored.size());
        c.send(list);
        c.send(new Out(STORAGE_OPEN, false).putShort(stored.size()).putShort(100));
    }

    /** Puts amount of the inventory item at index into storage, or takes amount of the stored item at index out. */
    /**
     * Moves amount of the item at index from one table to the other, onto a stack of the same item
     * there (equipment does not stack) or the next key (first when the table is empty); the key it
     * went to, 0 when refused.
     */
    synchronized int move(TreeMap<Integer, Item> from, TreeMap<Integer, Item> to, int index, int amount, int first) {
        Item item = from.get(index);
        if (item == null || amount <= 0 || amount > item.amount) {
            return 0;
        }
        if ((item.amount -= amount) == 0) {
            from.remove(index);
        }
        int at = to.isEmpty() ? first : to.lastKey() + 1;
        for (Map.Entry<Integer, Item> e : to.entrySet()) {
            at = e.getValue().id == item.id && !WEARS.containsKey(item.id) ? e.getKey() : at;
        }
        to.computeIfAbsent(at, i -> new Item(item.id, 0)).amount += amount;
        return at;
    }

    /** The places an item moves between: the inventory, storage and the cart. */
    static final int BAG = 0, STORE = 1, CART = 2;

    TreeMap<Integer, Item> place(Chara ch, int place) {
        return place == BAG ? ch.items : place == STORE ? storageOf(ch) : carts.computeIfAbsent(ch, k -> new TreeMap<>());
    }

    /**
     * Moves amount of the item at index from one place to the other (storage keys from 1, the
     * others from 2) and tells the app of the item gone from the one and come into the other.
     */
    void transfer(Conn c, int opcode, String name, int from, int to, int index, int amount) throws IOException {
        Item item;
        int at;
        synchronized (this) {
            item = place(c.chara, from).get(index);
            at = move(place(c.chara, from), place(c.chara, to), index, amount, to == STORE ? 1 : 2);
        }
        log(c, opcode, name + " index=" + index + " amount=" + amount + (at == 0 ? " -> refused" : " -> moved to " + at));
        if (at == 0) {
            return;
        }
        c.send(from == BAG ? new Out(ITEM_REMOVED, false).putShort(index).putShort(amount)
                : new Out(from == STORE ? STORAGE_REMOVED : CART_REMOVED, false).putShort(index).putInt(amount));
        if (to == BAG) {
            sendItem(c, at, new Item(item.id, amount));
        } else if (to == STORE) {
            c.send(new Out(STORAGE_ADDED, false).putShort(at).putInt(amount).putShort(item.id).put(0).put(1).put(0).put(0).zeros(8));
        } else {
            c.send(new Out(CART_ADDED, false).putShort(at).putInt(item.id).putShort(amount).put(0).put(1).put(0).put(0).zeros(8));
        }
        cartChanged(c, from, to);
    }

    void storage(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        boolean put = opcode == 0x1811;
        int index = put ? in.getInt() : in.getShort();
        transfer(c, opcode, name, put ? BAG : STORE, put ? STORE : BAG, index, in.getInt());
    }

    static {
        in(0x1283, 8, "STORAGE_TO_CART");      // ActionMessage(index, amount): storage index as the app keys it (the list's - 1), amount (ints)
        in(0x1810, 8, "CART_TO_STORAGE");      // PacketRecord(index, amount, 16, null): cart index as the app keys it (the packets' - 2), amount (ints)
    }

    /** Moves amount of the stored item at index into the cart (0x1283), or of the cart's item into storage. */
    void storageCart(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        boolean toCart = opcode == 0x1283;
        transfer(c, opcode, name, toCart ? STORE : CART, toCart ? CART : STORE, in.getInt() + (toCart ? 1 : 2), in.getInt());
    }

    // ---- The cart: items go in from the inventory and come out ----

    static {
        in(294, 6, "CART_PUT");                // PacketWriter(index, amount, 13): index + 2 (short), amount
        in(295, 6, "CART_TAKE");               // PacketWriter(index, amount, 12): cart index + 2 (short), amount
    }

    static final int CART_ADDED = 0x1C5;       // RankPacketHandler(9) -> addEntry: index, item id (int), amount, type, identified, damaged, refine, cards
    static final int CART_REMOVED = 0x125;     // PacketHandler2(23): index, amount (int)
    static final int CART_OFF = 0x12B;         // PacketHandler2(13): no fields, the cart is taken away ("@cartoff")
    static final int OPTION_CHANGE = 0x229;    // PacketHandler2(3): unit id, body and health state (short), option (int), one byte; the cart flag (8) off ("@cartoff")

    void cart(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        boolean put = opcode == 294;
        transfer(c, opcode, name, put ? BAG : CART, put ? CART : BAG, in.getShort(), in.getInt());
    }

    // ---- The magnifier: its use lists the items not identified; the one chosen is identified ----

    static {
        in(376, 2, "IDENTIFY");                // PacketBuilder(index, 3): index + 2, or -1 to cancel
    }

    static final int MAGNIFIER = 611;
    static final int IDENTIFY_LIST = 0x177;    // ItemPacketHandler: the indexes (shorts)
    static final int IDENTIFIED = 0x179;       // PacketHandler6(5): index, result (0 done)

    void identifyList(Conn c) throws IOException {
        Out list = new Out(IDENTIFY_LIST, true);
        StringBuilder text = new StringBuilder();
        synchronized (this) {
            for (Map.Entry<Integer, Item> e : c.chara.items.entrySet()) {
                if (!e.getValue().identified) {
                    list.putShort(e.getKey());
                    text.append(' ').append(e.getKey());
                }
            }
        }
        log(c, IDENTIFY_LIST, "-> identify list" + text);
        c.send(list);
    }

    void identify(Conn c, String name, int index) throws IOException {
        Item item = c.chara.items.get(index);
        if (index == -1 || item == null) {
            log(c, 376, name + " index=" + index + " -> " + (index == -1 ? "cancelled" : "refused"));
            return;
        }
        item.identified = true;
        log(c, IDENTIFIED, name + " index=" + index + " -> identified");
        c.send(new Out(IDENTIFIED, false).putShort(index).put(0));
    }

    // ---- The refine ("@refine"): the list of the wearable items held; the one chosen goes up a level ----

    static {
        in(0x1604, 4, "REFINE");               // GearRenderCallback: the index as the list sent it (int)
    }

    static final int REFINE_LIST = 0x221;      // InventoryPacketReader: index, a short, a byte, 4 cards (shorts) each
    static final int REFINED = 0x188;          // SkillPacket: flag (0 done), index, refine level

    void refineList(Conn c) throws IOException {
        Out list = new Out(REFINE_LIST, true);
        StringBuilder text = new StringBuilder();
        synchronized (this) {
            for (Map.Entry<Integer, Item> e : c.chara.items.entrySet()) {
                if (e.getValue().identified && WEARS.containsKey(e.getValue().id)) {
                    list.putShort(e.getKey()).putShort(0).put(0).zeros(8);
                    text.append(' ').append(e.getKey());
                }
            }
        }
        log(c, REFINE_LIST, "-> refine list" + text);
        c.send(list);
    }

    void refine(Conn c, String name, int index) throws IOException {
        Item item = c.chara.items.get(index);
        if (item == null) {
            log(c, REFINED, name + " index=" + index + " -> refused");
            c.send(new Out(REFINED, false).putShort(1).putShort(index).putShort(0));
            return;
        }
        item.refine++;
        log(c, REFINED, name + " index=" + index + " -> refined to +" + item.refine);
        c.send(new Out(REFINED, false).putShort(0).putShort(index).putShort(item.refine));
    }

    static final int BANK_INFO = 0x9A6;        // RankPacketHandler(19): balance (long), reason (short)
    static final int BANK_RESULT = 0x9AA;      // RankPacketHandler(5): reason (short), balance (long), zeny
    /** Each character's bank balance. */
    final Map<Chara, Long> bank = new java.util.concurrent.ConcurrentHashMap<>();

    /** The bank: the balance, a deposit from the zeny in hand or a withdrawal to it. */
    void bank(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        Chara ch = c.chara;
        long balance = bank.getOrDefault(ch, 0L);
        if (opcode == 0x1707) {
            log(c, BANK_INFO, name + " -> balance " + balance);
            c.send(new Out(BANK_INFO, false).putLong(balance).putShort(0));
            return;
        }
        int amount = in.getInt();
        boolean deposit = opcode == 0x1785;
        // 1: not that much zeny in hand; 2: not that much in the bank.
        int reason = amount <= 0 ? 2 : deposit ? (amount > ch.zeny ? 1 : 0) : (amount > balance ? 2 : 0);
        if (reason == 0) {
            balance += deposit ? amount : -amount;
            ch.zeny += deposit ? -amount : amount;
            bank.put(ch, balance);
        }
        log(c, BANK_RESULT, name + " amount=" + amount + " -> " + (reason == 0 ? "done" : "refused " + reason)
                + ", balance " + balance + ", zeny=" + ch.zeny);
        c.send(new Out(BANK_RESULT, false).putShort(reason).putLong(balance).putInt(ch.zeny));
    }

    /** Adds amount of the item to the character's stack of it (or a new index) and tells the app. */
    void giveItem(Conn c, int id, int amount) throws IOException {
        TreeMap<Integer, Item> items = c.chara.items;
        int index = items.isEmpty() ? 2 : items.lastKey() + 1;
        for (Map.Entry<Integer, Item> e : items.entrySet()) {
            index = e.getValue().id == id ? e.getKey() : index;
        }
        items.computeIfAbsent(index, i -> new Item(id, 0)).amount += amount;
        sendItem(c, index, new Item(id, amount));
    }

    void npcSay(Conn c, int npcId, String text) throws IOException {
        log(c, NPC_TEXT, "-> says " + text);
        c.send(new Out(NPC_TEXT, true).putInt(npcId).text(text));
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
    // ---- Mail: each character's letters, by name ----

    static {
        in(0x17CC, 12, "MAIL_PAGE");          // PacketRecord(page, 0L, 12), PagerActivity.loadPage
        in(0x17D2, 12, "MAIL_READ");          // PacketRecord(pageId, key, 18), ListItemClickListener2
        in(0x17D3, 12, "MAIL_TAKE_ZENY");     // PacketRecord(box, key, 19), ClickListener
        in(0x17D4, 12, "MAIL_TAKE_ITEMS");    // PacketRecord(box, key, 20), IconClickListener
        in(0x17CF, 12, "MAIL_DELETE");        // PacketRecord(box, key, 15), BuyClickListener
        in(0x170B, 0, "MAIL_CLOSE");          // PacketRecord(11), PagerActivity.onDismiss
        in(0x1751, VAR, "MAIL_NEW");          // PacketRecord(null, 17), ActionClickListener: no text
        in(0x174A, VAR, "MAIL_SEARCH");       // PacketRecord(name, 10), SearchClickListener
        in(0x1605, VAR, "MAIL_SEND");         // SendClickListener
    }

    static final int MAIL_LIST = 0x9F0;       // PacketDecoder4(18): box, count, 0, then each letter
    static final int MAIL_CONTENT = 0x9EB;    // LetterContentReader: box, key, body length, zeny, items, body, items
    static final int MAIL_ZENY = 0x9F2;       // PacketDecoder4(22): key, box, result
    static final int MAIL_ITEMS = 0x9F4;      // PacketDecoder4(16): key, box, result
    static final int MAIL_DELETED = 0x9F6;    // PacketDecoder4(15): box, key
    static final int MAIL_OPENED = 0xA12;     // PacketDecoder4(19): recipient name (none), accepted
    static final int MAIL_TARGET = 0xA51;     // PacketDecoder4(24): char id, class, level, name; id 0 unknown
    static final int MAIL_SENT = 0x9ED;       // PacketDecoder4(21): result

    static final class Letter {
        long key;
        int box, zeny;
        boolean read;
        String from, title, body;
        final List<Item> items = new ArrayList<>();
    }

    /** --letter box:from:title:zeny[:item:amount]: a letter that each character's mailbox starts with. */
    final List<String[]> startLetters = new ArrayList<>();
    final Map<String, List<Letter>> mail = new HashMap<>();
    long nextLetterKey = 1; // numbers of the stand-in's own

    synchronized List<Letter> mailbox(String name) {
        return mail.computeIfAbsent(name, n -> {
            List<Letter> box = new CopyOnWriteArrayList<>();
            for (String[] p : startLetters) {
                Letter l = new Letter();
                l.key = nextLetterKey++;
                l.box = Integer.parseInt(p[0]);
                l.from = p[1];
                l.title = p[2];
                l.body = "Dear " + n + ", " + p[2];
                l.zeny = Integer.parseInt(p[3]);
                if (p.length > 5) {
                    l.items.add(new Item(Integer.parseInt(p[4]), Integer.parseInt(p[5])));
                }
                box.add(l);
            }
            return box;
        });
    }

    Letter letter(Conn c, long key) {
        for (Letter l : mailbox(c.chara.name)) {
            if (l.key == key) {
                return l;
            }
        }
        return null;
    }

    /** A name that the stand-in knows: a character of an account, or a player of its own (--other). */
    synchronized int[] target(String name) {
        for (Account a : accounts.values()) {
            for (Chara ch : a.chars) {
                if (ch != null && ch.name.equals(name)) {
                    return new int[] {ch.id, ch.job, ch.level};
                }
            }
        }
        return others.contains(name) ? new int[] {idOf(name), 0, 1} : null;
    }

    /** The mailbox: a page's list, a letter's read, its zeny and items taken, its deletion; a new letter's recipient and its sending. */
    void mail(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        if (opcode == 0x1751 || opcode == 0x174A || opcode == 0x1605) {
            write(c, opcode, name, in);
            return;
        }
        int box = in.getInt();
        long key = in.getLong();
        Letter l = letter(c, key);
        if (opcode == 0x17CC) {
            Out p = new Out(MAIL_LIST, true).put(box - 1).put(0).put(0);
            int count = 0;
            for (Letter each : mailbox(c.chara.name)) {
                if (each.box == box) {
                    byte[] title = each.title.getBytes(TEXT);
                    p.putLong(each.key).put(each.read ? 1 : 0).put(0).str(each.from, 24, TEXT).putInt(0).putInt(each.items.size())
                            .putShort(title.length).b.put(title);
                    count++;
                }
            }
            p.b.put(5, (byte) count);
            log(c, MAIL_LIST, name + " box=" + box + " -> " + count + " letters");
            c.send(p);
            return;
        }
        if (l == null) {
            log(c, opcode, name + " key=" + key + " -> refused: no such letter");
            return;
        }
        if (opcode == 0x17D2) {
            l.read = true;
            byte[] body = l.body.getBytes(TEXT);
            Out p = new Out(MAIL_CONTENT, false).put(l.box - 1).putLong(key).putShort(body.length).putLong(l.zeny).put(l.items.size());
            p.b.put(body);
            for (Item item : l.items) {
                p.putShort(item.amount).putInt(item.id);
            }
            log(c, MAIL_CONTENT, name + " key=" + key + " -> " + l.title + ", zeny=" + l.zeny + ", items=" + l.items.size());
            c.send(p);
        } else if (opcode == 0x17D3) {
            c.chara.zeny += l.zeny;
            log(c, MAIL_ZENY, name + " key=" + key + " -> took " + l.zeny + ", zeny=" + c.chara.zeny);
            l.zeny = 0;
            c.send(new Out(MAIL_ZENY, false).putLong(key).put(l.box - 1).put(0));
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
        } else if (opcode == 0x17D4) {
            log(c, MAIL_ITEMS, name + " key=" + key + " -> took " + l.items.size() + " items");
            for (Item item : l.items) {
                giveItem(c, item.id, item.amount);
            }
            l.items.clear();
            c.send(new Out(MAIL_ITEMS, false).putLong(key).put(l.box - 1).put(0));
        } else {
            mailbox(c.chara.name).remove(l);
            log(c, MAIL_DELETED, name + " key=" + key + " -> deleted");
            c.send(new Out(MAIL_DELETED, false).put(l.box - 1).putLong(key));
        }
    }

    /** A new letter: the window opens, the recipient is looked up, and the letter goes to the recipient's mailbox. */
    void write(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        if (opcode == 0x1751) {
            log(c, MAIL_OPENED, name + " -> open");
            c.send(new Out(MAIL_OPENED, false).zeros(24).put(1));
            return;
        }
        if (opcode == 0x174A) {
            String who = str(in, in.remaining(), TEXT);
            int[] t = target(who);
            log(c, MAIL_TARGET, name + " " + who + " -> " + (t == null ? "unknown" : "id " + t[0]));
            Out p = new Out(MAIL_TARGET, false);
            c.send(t == null ? p.zeros(32) : p.putInt(t[0]).putShort(t[1]).putShort(t[2]).str(who, 24, TEXT));
            return;
        }
        Letter l = new Letter();
        String to = str(in, 24, TEXT);
        l.from = str(in, 24, TEXT);
        l.zeny = (int) in.getLong();
        int titleLength = in.get() & 0xff, bodyLength = in.getShort();
        in.getInt();
        l.title = str(in, titleLength, TEXT);
        l.body = str(in, bodyLength, TEXT);
        l.box = 1;
        int fee = l.zeny / 50;
        while (in.remaining() >= 4) {
            int index = in.getShort(), amount = in.getShort();
            Item item = c.chara.items.get(index);
            l.items.add(new Item(item.id, amount));
            takeItem(c, index, amount);
            fee += 2500;
        }
        boolean sent = target(to) != null && l.zeny + fee <= c.chara.zeny;
        if (sent) {
            synchronized (this) {
                l.key = nextLetterKey++;
            }
            mailbox(to).add(l);
            c.chara.zeny -= l.zeny + fee;
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
        }
        log(c, MAIL_SENT, name + " to=" + to + " title=" + l.title + " zeny=" + l.zeny + " items=" + l.items.size()
                + (sent ? " -> sent, " + to + " has " + mailbox(to).size() + " letters" : " -> refused"));
        c.send(new Out(MAIL_SENT, false).put(sent ? 0 : 1));
    }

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

        Out putLong(long v) {
            b.putLong(v);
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

    // Messages from the server (issue 38)

    static final int MVP_ITEM = 0x10A;        // StatusLineHandler: the MVP's reward, an item id (a short without wideIds)
    static final int MISSION_LINE = 0x20E;    // SegmentBuilder(13): text[24], count, code, type (0-11 feelings, 20-22 missions, 30, 40 target HP)
    static final int UNIT_LINE = 0x2C1;       // PacketHandler2(16): unit id, colour (0xRRGGBB), text -> the chat and over the unit
    static final int NUMBERED_MSG = 0x7E2;    // MultiTypePacketHandler(0): message index (message index + 1 shown), its number
    static final int SKILL_MSG = 0x7E6;       // PacketHandler6(16): skill id, message index -> "[skill] message index + 1"
    static final int GAIN = 0x7F6, GAIN_LONG = 0xACC;  // PacketHandler2(27), (28): unit, amount (int; long), status type (1 -> string 3220, others 3229), 0
    static final int PING_STATS = 0x97B;      // PingStatsPacket: average, longest, shortest delay (ms), then those of two servers
    static final int CLAN_CHAT = 0x98E;       // PacketHandler2(11): sender[24], text
    static final int SOUND = 0x1D3;           // SegmentBuilder(9): the wav's name[24], a byte, two ints -> SoundPlayer
    static final int OPEN_MAPS = 0x840;       // DataErrorHandler: the maps open, 20 bytes each (state, name[16])
    /** The message that a failed skill tells (an index of the stand-in's own), the world guide's colour and sound. */
    static final int SKILL_FAILED_MSG = 1, GUIDE_COLOUR = 0x33CC33;
    static final String GUIDE_SOUND = "effect\\ef_sight.wav";
    /** Maps whose map server is down (--closed-map): a character on one is not handed over. */
    final List<String> closedMaps = new ArrayList<>();
    /** Each map connection's ping ticks: how long each took to arrive (the app's time against the stand-in's, one machine's clock). */
    final Map<Conn, List<Integer>> pingDelays = new java.util.concurrent.ConcurrentHashMap<>();

    /** "@mvp ID", "@mission TYPE CODE COUNT TEXT", "@msg INDEX NUMBER", "@clan TEXT", "@ping"; false for other words. */
    boolean messageCommand(Conn c, String[] words) throws IOException {
        String rest = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
        switch (words[0]) {
            case "@mvp" -> {
                int id = Integer.parseInt(words[1]);
                log(c, MVP_ITEM, "-> MVP reward " + id + " to " + c.chara.name);
                c.send(new Out(MVP_ITEM, false).putShort(id));
                giveItem(c, id, 1);
            }
            case "@mission" -> missionLine(c, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    String.join(" ", Arrays.copyOfRange(words, 4, words.length)));
            case "@msg" -> {
                log(c, NUMBERED_MSG, "-> message " + words[1] + " with " + words[2]);
                c.send(new Out(NUMBERED_MSG, false).putShort(Integer.parseInt(words[1])).putInt(Integer.parseInt(words[2])));
            }
            case "@clan" -> {
                for (Conn other : onMap) {
                    log(other, CLAN_CHAT, "-> clan chat from " + c.chara.name + " to " + other.chara.name);
                    other.send(new Out(CLAN_CHAT, true).str(c.chara.name, 24, TEXT).text(rest));
                }
            }
            case "@ping" -> pingStats(c);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** A mission or feeling line (0x20E) of this type and code, naming text (a map, a monster), with its count. */
    void missionLine(Conn c, int type, int code, int count, String text) throws IOException {
        log(c, MISSION_LINE, "-> mission line type=" + type + " code=" + code + " count=" + count + " " + text);
        c.send(new Out(MISSION_LINE, false).str(text, 24, TEXT).putInt(count).put(code).put(type));
    }

    /** The experience and zeny of a kill, each a gain line: the experience as an int (0x7F6), the zeny as a long (0xACC). */
    void gained(Conn c, int exp, int zeny) throws IOException {
        log(c, GAIN, "-> gained " + exp + " exp");
        c.send(new Out(GAIN, false).putInt(c.chara.id).putInt(exp).putShort(EXP_TYPE).putShort(0));
        log(c, GAIN_LONG, "-> gained " + zeny + " zeny");
        c.send(new Out(GAIN_LONG, false).putInt(c.chara.id).putLong(zeny).putShort(ZENY_TYPE).putShort(0));
    }

    /** A skill that failed tells its message. */
    void skillMessage(Conn c, int skill) throws IOException {
        log(c, SKILL_MSG, "-> skill " + skill + " message " + SKILL_FAILED_MSG);
        c.send(new Out(SKILL_MSG, false).putShort(skill).putInt(SKILL_FAILED_MSG));
    }

    /** The world guide's greeting: a coloured line over it, and a sound of the client folder. */
    void guideGreets(Conn c, int npcId) throws IOException {
        String line = "Guide : Hello, " + c.chara.name + "!";
        log(c, UNIT_LINE, "-> " + npcId + " says " + line);
        c.send(new Out(UNIT_LINE, true).putInt(npcId).putInt(GUIDE_COLOUR).text(line));
        log(c, SOUND, "-> sound " + GUIDE_SOUND);
        c.send(new Out(SOUND, false).str(GUIDE_SOUND, 24, TEXT).put(0).putInt(0).putInt(npcId));
    }

    /** A ping tick's delay, kept for "@ping". */
    void pinged(Conn c, int clientTime) {
        pingDelays.computeIfAbsent(c, k -> new CopyOnWriteArrayList<>()).add(tick() - clientTime);
    }

    /** The speaker's ping ticks' average, longest and shortest delay, then those of this connection and of all on the map server. */
    void pingStats(Conn c) throws IOException {
        List<Integer> mine = pingDelays.getOrDefault(c, List.of());
        List<Integer> all = pingDelays.values().stream().flatMap(List::stream).toList();
        if (mine.isEmpty()) {
            log(c, -1, "no ping tick yet");
            return;
        }
        int[] own = delays(mine);
        log(c, PING_STATS, "-> ping delays avg/max/min " + Arrays.toString(own) + " of " + mine.size() + " ticks");
        Out p = new Out(PING_STATS, true).putInt(own[0]).putInt(own[1]).putInt(own[2]);
        for (int[] d : new int[][] {own, delays(all)}) {
            p.putInt(d[0]).putInt(d[1]).putInt(d[2]);
        }
        c.send(p);
    }

    static int[] delays(List<Integer> ms) {
        java.util.IntSummaryStatistics s = ms.stream().mapToInt(Integer::intValue).summaryStatistics();
        return new int[] {(int) s.getAverage(), s.getMax(), s.getMin()};
    }

    /** A character whose map is closed: the char server tells the maps that are open (0x840) and hands it over to none. */
    boolean mapClosed(Conn c, Chara ch) throws IOException {
        if (!closedMaps.contains(ch.map)) {
            return false;
        }
        Out p = new Out(OPEN_MAPS, true);
        List<String> open = new ArrayList<>(List.of(startMap, OTHER_MAP));
        open.removeAll(closedMaps);
        for (String map : open) {
            p.putInt(0).str(map + ".gat", 16, TEXT);
        }
        log(c, OPEN_MAPS, "-> " + ch.map + " is closed; open maps " + open);
        c.send(p);
        return true;
    }

    // What the server shows of the items (issue 37, items 9-15)

    static {
        in(0x178E, 4, "NAME_ASK");             // PacketRecord(id, 14), Gear.describe: the character id of a made item's maker
    }

    static final int NAME_ASK = 0x178E;
    static final int CHAR_NAME = 0x83E;        // PacketHandler2(18): character id, name[20]
    /** Card slot 0 of an item made ("@craft"), whose slots 2 and 3 carry its maker's character id (Gear.describe). */
    static final int MADE = 0xFE;
    static final int ARROW = 1750;             // the placeholder arrow (the client folder's item table: type 11, ammunition)
    static final int AMMO = 0x8000;            // where ammunition is equipped (Gear.maxExtra)
    static final int ARROWS_EQUIPPED = 0x13C;  // RankPacketHandler(14): index
    static final int CART_STATUS = 0x121;      // OpcodePacketReader(4): items, item limit (shorts), weight, weight limit
    static final int CART_LIMIT = 100, CART_WEIGHT_LIMIT = 8000;
    static final int SKILL_UPDATE = 0x10E;     // PacketReader3: skill id, level, sp, range (shorts), whether it can go up
    static final int SKILL_VALUES = 0x29E;     // PacketDecoder3: the same
    static final int HOMUN_SKILLS = 0x235;     // EntryLoader: SKILL_LIST's records
    static final int MERC_SKILLS = 0x29D;      // ItemBatchPacket: SKILL_LIST's records
    /** The companions' skills, as SKILLS (ids of the game's ranges for them): id, type bits, level, sp, range. */
    static final int[] HOMUN_SKILL = {8001, 4, 1, 13, 0}, MERC_SKILL = {8201, 1, 1, 10, 1};
    static final int ITEM_EXPIRED = 0x299;     // RemovedItemHandler: index, item id -> "Item %s has been removed from inventory"
    static final int STORAGE_CLOSED = 0xF8;    // SegmentBuilder(17): no fields; the storage window closes
    /** The character id of each item's maker ("@craft"). */
    final Map<Item, Integer> makers = new java.util.concurrent.ConcurrentHashMap<>();

    /** The item's four cards as sendItem writes them: none, or a made item's mark and its maker's id (low half, then high). */
    long cards(Item item) {
        Integer maker = makers.get(item);
        return maker == null ? 0 : MADE | (maker & 0xffffL) << 32 | (long) (maker >>> 16) << 48;
    }

    /** A maker's name, asked by character id: the name of any character that the stand-in keeps; an unknown id is not answered. */
    void makerName(Conn c, String name, int id) throws IOException {
        String found = null;
        synchronized (this) {
            for (Account a : accounts.values()) {
                for (Chara ch : a.chars) {
                    found = ch != null && ch.id == id ? ch.name : found;
                }
            }
        }
        log(c, NAME_ASK, name + " id=" + id + (found == null ? " -> unknown" : " -> " + found));
        if (found != null) {
            c.send(new Out(CHAR_NAME, false).putInt(id).str(found, 20, TEXT));
        }
    }

    /** Arrows go to the ammunition's place, told by ARROWS_EQUIPPED alone (no equip result); true when the item is arrows. */
    boolean equipArrows(Conn c, String name, int index, Item item) throws IOException {
        if (item == null || item.id != ARROW) {
            return false;
        }
        worn.computeIfAbsent(c.chara, ch -> new java.util.concurrent.ConcurrentHashMap<>()).put(index, AMMO);
        log(c, ARROWS_EQUIPPED, name + " index=" + index + " -> arrows equipped");
        c.send(new Out(ARROWS_EQUIPPED, false).putShort(index));
        return true;
    }

    /** After an item went into the cart or came out: its count and weight (10 an item, as the inventory's) of their limits. */
    void cartChanged(Conn c, int from, int to) throws IOException {
        if (from != CART && to != CART) {
            return;
        }
        TreeMap<Integer, Item> cart = place(c.chara, CART);
        int weight = cart.values().stream().mapToInt(item -> item.amount * 10).sum();
        log(c, CART_STATUS, "-> cart " + cart.size() + " of " + CART_LIMIT + " items, weight " + weight + " of " + CART_WEIGHT_LIMIT);
        c.send(new Out(CART_STATUS, false).putShort(cart.size()).putShort(CART_LIMIT).putInt(weight).putInt(CART_WEIGHT_LIMIT));
    }

    /**
     * "@levelup": the stand-in's own rule (the app asks for no raise) has Provoke's level follow
     * the job level and Endure's the base level, each told with its new values.
     */
    void raiseSkills(Conn c) throws IOException {
        skillValues(c, SKILL_UPDATE, SKILLS[1], c.chara.jobLevel);
        skillValues(c, SKILL_VALUES, SKILLS[2], c.chara.level);
    }

    /** A skill of SKILLS a level up for each level above 1 (to 10), its sp with it: id, level, sp, range, whether it can go up. */
    void skillValues(Conn c, int opcode, int[] skill, int levels) throws IOException {
        int level = Math.min(10, skill[2] + levels - 1), sp = skill[3] + level - skill[2];
        log(c, opcode, "-> skill " + skill[0] + " level " + level + " sp " + sp + " range " + skill[4]);
        c.send(new Out(opcode, false).putShort(skill[0]).putShort(level).putShort(sp).putShort(skill[4]).put(level < 10 ? 1 : 0));
    }

    /** A companion's skills, on its coming ("@homun", "@merc"). */
    void companionSkills(Conn c, int opcode, int[] skill) throws IOException {
        log(c, opcode, "-> " + (opcode == HOMUN_SKILLS ? "homunculus" : "mercenary") + " skill " + skill[0] + " level " + skill[2]);
        c.send(new Out(opcode, true).putShort(skill[0]).putShort(skill[1]).putShort(0).putShort(skill[2]).putShort(skill[3])
                .putShort(skill[4]).zeros(24).put(0));
    }

    /**
     * Chat commands of the stand-in's own, for what its world has no moment of: "@expire" has the
     * inventory's first item end (its line, then its removal), "@storageclose" closes storage.
     */
    void itemCommand(Conn c, String command) throws IOException {
        if (command.equals("@storageclose")) {
            log(c, STORAGE_CLOSED, "-> storage closed");
            c.send(new Out(STORAGE_CLOSED, false));
            return;
        }
        Map.Entry<Integer, Item> first;
        synchronized (this) {
            first = c.chara.items.pollFirstEntry();
        }
        if (first == null) {
            log(c, -1, "-> no item to expire");
            return;
        }
        worn.getOrDefault(c.chara, new HashMap<>()).remove(first.getKey());
        log(c, ITEM_EXPIRED, "-> item index=" + first.getKey() + " (" + first.getValue().id + ") expired");
        c.send(new Out(ITEM_EXPIRED, false).putShort(first.getKey()).putShort(first.getValue().id));
        c.send(new Out(ITEM_REMOVED, false).putShort(first.getKey()).putShort(first.getValue().amount));
    }

    // Questions and lists put to the player (issue 35)

    static {
        in(255, 8, "PARTY_REPLY");            // PacketBuilder(id, answer, 18): the inviter's id, 1 yes; the party invitation's Yes, No and back key
        in(0x1606, 18, "WARP_CHOICE");        // MenuClickListener, DialogCancelListener3: skill, map name[16] ("cancel")
        in(0x1208, 4, "CARD_LIST");           // ActionMessage(slot, 8, null), Insert card: the card's inventory key (its index less 2)
        in(380, 4, "CARD_INSERT");            // PacketBuilder(card, item, 0), UpdateCallback: the card's and the item's keys (their indexes + 2, shorts)
        in(0x1AE, 2, "ARROW_MAKE");           // StateListHelper: the item id (short)
        in(596, 1, "PLACE_KEEP");             // PacketWriter(20), the place question's OK: which place, 0
    }

    static final int PARTY_ASKED = 0x2C6;     // ConfirmDialogPacket: the inviter's id, party name[24]
    static final int WARP_LIST = 0x11C;       // OpcodePacketReader(15): skill, four map names[16]
    static final int CARD_FITS = 0x17B;       // InventoryUpdateHandler: the index of each item that the card fits (shorts)
    static final int CARD_RESULT = 0x17D;     // PacketHandler6(2): item index, card index, 0 inserted
    static final int ARROW_MATERIALS = 0x1AD;      // RangeLoader: the ids of the items that arrows can be made from (shorts)
    static final int PLACE_ASKED = 0x253;     // ConfirmDialogHandler: which place (a byte)
    static final int ITEMS_ASKED = 0x7E3;     // ModeHandler(2): the NPC shop panel in mode 5 with the inventory; its OK sends 201
    /** The skills whose cast asks the player (ids of the stand-in's own): the warp's destinations, the arrows' material, the place to keep. */
    static final int WARP_PORTAL_SKILL = 27, ARROW_CRAFTING_SKILL = 147, FEELING_SKILL = 1003;
    /** The placeholder card, the arrows (10 made from one item) and the card slots of each item (the client folder's knife has 3). */
    static final int PLACEHOLDER_CARD = 4001, CRAFTED_ARROW = 1750, ARROWS_CRAFTED = 10;
    static final Map<Integer, Integer> CARD_SLOTS = Map.of(1201, 3);
    /** The collector NPC's unit id (the stand-in's own): it asks for items and takes what it is given. */
    static final int COLLECTOR = 50035;
    /** The cards in each item, the place that each character keeps, and the connections that the collector asks. */
    final Map<Item, List<Integer>> cardsIn = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<Chara, String> keptPlaces = new java.util.concurrent.ConcurrentHashMap<>();
    final java.util.Set<Conn> collecting = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** A player of the stand-in's own (--other), with a party of its own, invites each character on the map in no party. */
    public void inviteToParty(String who) throws IOException {
        List<String> members = partyOf(who);
        if (members == null) {
            members = new CopyOnWriteArrayList<>(List.of(who));
            parties.put(who + "'s party", members);
        }
        for (Conn c : onMap) {
            if (partyOf(c.chara.name) == null) {
                log(c, PARTY_ASKED, "-> " + who + " invites " + c.chara.name + " to " + partyName(members));
                c.send(new Out(PARTY_ASKED, false).putInt(idOf(who)).str(partyName(members), 24, TEXT));
            }
        }
    }

    /** The maps that the character memorized (0x1607 keeps one), where the warp leads. */
    static List<String> memorized(Chara ch) {
        return ch.memo == null ? List.of() : List.of(ch.memo.split(" ")[0]);
    }

    /** After the cast of a skill that asks, its question or list in place of an effect; false for other skills. */
    boolean askAfterCast(Conn c, int skill) throws IOException {
        Chara ch = c.chara;
        if (skill == WARP_PORTAL_SKILL) {
            Out p = new Out(WARP_LIST, false).putShort(skill);
            for (int i = 0; i < 4; i++) {
                p.str(i < memorized(ch).size() ? memorized(ch).get(i) + ".gat" : "", 16, TEXT);
            }
            log(c, WARP_LIST, "-> warp to " + memorized(ch) + " or memorize");
            c.send(p);
        } else if (skill == ARROW_CRAFTING_SKILL) {
            List<Integer> ids = new ArrayList<>();
            Out p = new Out(ARROW_MATERIALS, true);
            for (Item item : ch.items.values()) {
                if (item.id != CRAFTED_ARROW && !ids.contains(item.id)) {
                    ids.add(item.id);
                    p.putShort(item.id);
                }
            }
            log(c, ARROW_MATERIALS, "-> arrows from " + ids);
            c.send(p);
        } else if (skill == FEELING_SKILL) {
            log(c, PLACE_ASKED, "-> keep " + ch.map + "?");
            c.send(new Out(PLACE_ASKED, false).put(0));
        } else {
            return false;
        }
        return true;
    }

    /** The player's answers: to a party invitation, a warp's destinations, a card's list, the arrows' list and the place question. */
    void answerQuestion(Conn c, int opcode, String name, ByteBuffer in) throws IOException {
        Chara ch = c.chara;
        if (opcode == 255) {
            int id = in.getInt();
            boolean yes = in.getInt() == 1;
            List<String> members = other(id) == null ? null : partyOf(other(id));
            log(c, opcode, name + " id=" + id + " answer=" + (yes ? "yes" : "no"));
            if (!yes || members == null || partyOf(ch.name) != null) {
                log(c, -1, ch.name + (yes ? " can't join: no such party, or already in one" : " refuses the invitation"));
                return;
            }
            members.add(ch.name);
            log(c, -1, ch.name + " joins " + partyName(members));
            sendPartyList(members);
        } else if (opcode == 0x1606) {
            int skill = in.getShort();
            String map = str(in, 16, TEXT);
            log(c, opcode, name + " skill=" + skill + " map=" + map);
            if (map.equals("cancel") || !memorized(ch).contains(map)) {
                log(c, -1, map.equals("cancel") ? "-> warp cancelled" : "-> no warp to " + map);
                return;
            }
            String[] cell = ch.memo.substring(map.length() + 1).split(",");
            moveTo(c, map, Integer.parseInt(cell[0]), Integer.parseInt(cell[1]));
        } else if (opcode == 0x1208) {
            int card = in.getInt() + 2;
            Item item = ch.items.get(card);
            Out list = new Out(CARD_FITS, true);
            StringBuilder text = new StringBuilder();
            for (Map.Entry<Integer, Item> e : ch.items.entrySet()) {
                if (item != null && item.id == PLACEHOLDER_CARD && cardsIn.getOrDefault(e.getValue(), List.of()).size() < CARD_SLOTS.getOrDefault(e.getValue().id, 0)) {
                    list.putShort(e.getKey());
                    text.append(' ').append(e.getKey());
                }
            }
            log(c, CARD_FITS, name + " index=" + card + " -> fits" + text);
            c.send(list);
        } else if (opcode == 380) {
            int card = in.getShort(), index = in.getShort();
            boolean fits;
            synchronized (this) {
                Item cardItem = ch.items.get(card), item = ch.items.get(index);
                fits = cardItem != null && cardItem.id == PLACEHOLDER_CARD && item != null
                        && cardsIn.getOrDefault(item, List.of()).size() < CARD_SLOTS.getOrDefault(item.id, 0);
                if (fits) {
                    cardsIn.computeIfAbsent(item, k -> new CopyOnWriteArrayList<>()).add(cardItem.id);
                    if (--cardItem.amount == 0) {
                        ch.items.remove(card);
                    }
                }
            }
            log(c, CARD_RESULT, name + " card=" + card + " item=" + index + (fits ? " -> inserted, the item holds " + cardsIn.get(ch.items.get(index)) : " -> failed"));
            c.send(new Out(CARD_RESULT, false).putShort(index).putShort(card).put(fits ? 0 : 1));
        } else if (opcode == 0x1AE) {
            int id = in.getShort() & 0xffff;
            Integer index = ch.items.entrySet().stream().filter(e -> e.getValue().id == id && id != CRAFTED_ARROW)
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            log(c, opcode, name + " item=" + id + (index == null ? " -> not held" : " -> " + ARROWS_CRAFTED + " arrows (" + CRAFTED_ARROW + ")"));
            if (index != null) {
                takeItem(c, index, 1);
                giveItem(c, CRAFTED_ARROW, ARROWS_CRAFTED);
            }
        } else {
            int which = in.get();
            keptPlaces.put(ch, ch.map);
            log(c, opcode, name + " which=" + which + " -> " + ch.name + " keeps " + ch.map);
            missionLine(c, 0, which, 0, ch.map);
        }
    }

    /** The collector: talked to, it asks for items; the talk's end drops the request. */
    void collector(Conn c, int opcode) throws IOException {
        if (opcode == 144) {
            collecting.add(c);
            npcSay(c, COLLECTOR, "[Collector] Have you anything for me, " + c.chara.name + "?");
            log(c, ITEMS_ASKED, "-> asks for items");
            c.send(new Out(ITEMS_ASKED, false).putInt(COLLECTOR));
        } else if (opcode == 0x1797) {
            collecting.remove(c);
            log(c, -1, "-> dialog ended");
        }
    }

    /** What the player gives the collector that asks (the sell layout, 201): each item taken, then a line that names them. */
    boolean collected(Conn c, String name, List<int[]> rows) throws IOException {
        if (!collecting.remove(c)) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (int[] taken : remove(c, rows)) {
            if (taken[1] > 0) {
                text.append(text.length() > 0 ? ", " : "").append(taken[1]).append(" x ").append(taken[0]);
            }
        }
        log(c, 201, name + " -> the collector takes " + text);
        npcSay(c, COLLECTOR, "[Collector] " + (text.length() > 0 ? "I take " + text + ". Thank you!" : "Nothing? Another time, then."));
        log(c, NPC_CLOSE, "-> close");
        c.send(new Out(NPC_CLOSE, false).putInt(COLLECTOR));
        return true;
    }

    // What the server shows of the world (issue 37, items 1-8)

    static final int HEAL = 0x13d;            // PacketDispatcher(26): type (5 HP, 7 SP), the amount healed (short)
    static final int HEAL_WIDE = 0xa27;       // PacketDispatcher(27): type, the amount (int), for an amount past a short
    static final int HP_TYPE_HEALED = 5, SP_TYPE_HEALED = 7;
    static final int POTION = 501, POTION_HEAL = 20;  // what the placeholder potion heals (the stand-in's own)
    static final int HP_BAR = 0x977;          // PacketHandler4(0): unit, hp, max hp
    /** The monsters' hp at the start, by unit id: the slime's and the golem's. */
    static final Map<Integer, Integer> MAX_HP = Map.of(60002, 30, 60003, 100);
    static final int SKILL_UNIT = 0x11f;      // InfoPacket: unit id, caster, x, y (shorts), unit type, visible
    static final int SKILL_UNIT_REACH = 0x8c7; // SegmentBuilder(6): unit id, caster, x, y, unit type, reach, visible, then a message
    static final int SKILL_UNIT_GONE = 0x120; // ModeHandler(0): unit id
    static final int SKILL_HIT = 0x1de;       // ActivityEventDecoder: skill, caster, target, damage, caster's and target's delays, hit count, level, hits, action
    /** Storm (skill 21): its unit type (a class of the stand-in's own), how long its units stay, what a hit does, the action of a hit (a splash, no new cast). */
    static final int STORM = 21, STORM_UNIT = 0x86, STORM_MS = 1500, STORM_HIT = 10, SPLASH = 5;
    static final int CAST_BROKEN = 0x1b9;     // ItemReleaseHandler: the caster
    static final int OUT_OF_RANGE = 0x139;    // PacketHandler6(15): target, its cell, the attacker's cell, the attack's range
    static final int LOOK = 0x1d7;            // ChangeLookPacketHandler: unit, look type, value, second value (shorts)
    static final int WEAPON_LOOK = 2, RIGHT_HAND = 2;  // the look type of a weapon, and where a weapon is worn
    /** The look of each weapon (the stand-in's own): the knife's. */
    static final Map<Integer, Integer> WEAPON_VIEW = Map.of(1201, 1);
    static final int CLASS_CHANGE = 0x1b0;    // PacketHandler2(12): unit, a byte (0, the class), the new class
    static final int EFFECT = 0x1f3;          // PacketDispatcher(1): unit, effect (EffectType's ordinal)
    static final int LEVEL_UP_EFFECT = 31;    // EffectType's ANGELUS, the stand-in's pick for a level up
    static final int CELL = 0x192;            // PacketHandler2(1): x, y, cell type, the map's file name
    static final int CLOSED_CELL = 1;         // a ground type that no walk crosses

    /** The effect thread of each character's cast while it lasts, which a walk breaks. */
    final Map<Chara, Thread> casts = new java.util.concurrent.ConcurrentHashMap<>();
    /** The weapon look last sent for each character. */
    final Map<Chara, Integer> looks = new java.util.concurrent.ConcurrentHashMap<>();
    int nextSkillUnit = 80001; // ids of the stand-in's own

    /** The potion's heal shows over the character that used it. */
    void potion(Conn c, Item used) throws IOException {
        if (used != null && used.id == POTION) {
            heal(c, HP_TYPE_HEALED, POTION_HEAL);
        }
    }

    /** A heal: in the short form when the amount fits it, else in the wide one. */
    void heal(Conn c, int type, int amount) throws IOException {
        boolean wide = amount > Short.MAX_VALUE;
        log(c, wide ? HEAL_WIDE : HEAL, "-> " + c.chara.name + " healed " + amount + (type == HP_TYPE_HEALED ? " HP" : " SP"));
        c.send(wide ? new Out(HEAL_WIDE, false).putShort(type).putInt(amount) : new Out(HEAL, false).putShort(type).putShort(amount));
    }

    /** A monster that a hit leaves alive shows its hp. */
    void hpBar(Conn c, Unit u) throws IOException {
        if (u.hp > 0) {
            log(c, HP_BAR, "-> " + u.id + " hp " + u.hp + "/" + MAX_HP.get(u.id));
            c.send(new Out(HP_BAR, false).putInt(u.id).putInt(u.hp).putInt(MAX_HP.get(u.id)));
        }
    }

    /** An attack on a monster more than a cell away is refused with where both stand: the app comes closer. */
    boolean outOfRange(Conn c, int target) throws IOException {
        Chara ch = c.chara;
        Unit u = unitsOf(ch).stream().filter(each -> each.id == target && each.hp > 0 && each.job >= 1000).findFirst().orElse(null);
        if (u == null || Math.max(Math.abs(u.x - ch.x), Math.abs(u.y - ch.y)) <= 1) {
            return false;
        }
        log(c, OUT_OF_RANGE, "-> " + target + " at " + u.x + "," + u.y + " out of range of " + ch.x + "," + ch.y);
        c.send(new Out(OUT_OF_RANGE, false).putInt(target).putShort(u.x).putShort(u.y).putShort(ch.x).putShort(ch.y).putShort(1));
        return true;
    }

    /**
     * Storm's units on the 3 by 3 cells around the cell cast at (the middle one with its reach),
     * a hit on each monster in them, and their end after STORM_MS.
     */
    void storm(Conn c, int skill, int level, int x, int y) throws IOException {
        if (skill != STORM) {
            return;
        }
        List<Integer> laid = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                int id;
                synchronized (this) {
                    id = nextSkillUnit++;
                }
                laid.add(id);
                c.send(dx == 0 && dy == 0
                        ? new Out(SKILL_UNIT_REACH, true).putInt(id).putInt(c.chara.id).putShort(x).putShort(y).put(STORM_UNIT).put(1).put(1)
                        : new Out(SKILL_UNIT, false).putInt(id).putInt(c.chara.id).putShort(x + dx).putShort(y + dy).put(STORM_UNIT).put(1));
            }
        }
        log(c, SKILL_UNIT, "-> storm units " + laid + " around " + x + "," + y);
        for (Unit u : unitsOf(c.chara)) {
            if (u.job >= 1000 && u.hp > 0 && Math.abs(u.x - x) <= 1 && Math.abs(u.y - y) <= 1) {
                u.hp = Math.max(0, u.hp - STORM_HIT);
                log(c, SKILL_HIT, "-> storm hits " + u.id + " for " + STORM_HIT + " hp=" + u.hp);
                c.send(new Out(SKILL_HIT, false).putShort(skill).putInt(c.chara.id).putInt(u.id).putInt(STORM_HIT).putInt(0).putInt(0)
                        .putInt(1).putShort(level).putShort(1).put(SPLASH));
                hpBar(c, u);
                if (u.hp == 0) {
                    c.send(new Out(DEATH, false).putInt(u.id).put(1));
                }
            }
        }
        Thread end = new Thread(() -> {
            try {
                Thread.sleep(STORM_MS);
                log(c, SKILL_UNIT_GONE, "-> storm units " + laid + " end");
                for (int id : laid) {
                    c.send(new Out(SKILL_UNIT_GONE, false).putInt(id));
                }
            } catch (IOException | InterruptedException e) {
                // the app has gone
            }
        }, "standin-storm");
        end.setDaemon(true);
        end.start();
    }

    /** A walk during a cast breaks it: its effect never comes and the caster's cast bar stops. */
    void breakCast(Conn c) throws IOException {
        Thread cast = casts.remove(c.chara);
        if (cast != null && cast.isAlive()) {
            cast.interrupt();
            log(c, CAST_BROKEN, "-> " + c.chara.name + "'s cast broken");
            c.send(new Out(CAST_BROKEN, false).putInt(c.chara.id));
        }
    }

    /** The character's look after wearing or taking off: its weapon's, sent when it changes. */
    void look(Conn c) throws IOException {
        int view = 0;
        for (Map.Entry<Integer, Integer> w : worn.getOrDefault(c.chara, Map.of()).entrySet()) {
            Item item = c.chara.items.get(w.getKey());
            if ((w.getValue() & RIGHT_HAND) != 0 && item != null) {
                view = WEAPON_VIEW.getOrDefault(item.id, 0);
            }
        }
        if (looks.getOrDefault(c.chara, 0) != view) {
            looks.put(c.chara, view);
            log(c, LOOK, "-> " + c.chara.name + " looks with weapon " + view);
            c.send(new Out(LOOK, false).putInt(c.chara.id).put(WEAPON_LOOK).putShort(view).putShort(0));
        }
    }

    /** An effect on a unit. */
    void effect(Conn c, int id, int effect) throws IOException {
        log(c, EFFECT, "-> effect " + effect + " on " + id);
        c.send(new Out(EFFECT, false).putInt(id).putInt(effect));
    }

    /**
     * The stand-in's own commands for what its world has no moment of: "@heal HP SP" heals the
     * speaker, "@changeclass ID CLASS" turns a monster into another class and "@wall X1 Y1 X2 Y2"
     * closes the cells of that rectangle to walks.
     */
    void worldCommand(Conn c, String[] words) throws IOException {
        int[] n = Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray();
        if (words[0].equals("@heal") && n.length == 2) {
            for (int type : new int[] {HP_TYPE_HEALED, SP_TYPE_HEALED}) {
                if (n[type == HP_TYPE_HEALED ? 0 : 1] > 0) {
                    heal(c, type, n[type == HP_TYPE_HEALED ? 0 : 1]);
                }
            }
        } else if (words[0].equals("@changeclass") && n.length == 2) {
            for (Unit u : unitsOf(c.chara)) {
                if (u.id == n[0] && u.job >= 1000) {
                    u.job = n[1];
                    log(c, CLASS_CHANGE, "-> " + u.id + " is now class " + u.job);
                    c.send(new Out(CLASS_CHANGE, false).putInt(u.id).put(0).putInt(u.job));
                }
            }
        } else if (words[0].equals("@wall") && n.length == 4) {
            for (int x = Math.min(n[0], n[2]); x <= Math.max(n[0], n[2]); x++) {
                for (int y = Math.min(n[1], n[3]); y <= Math.max(n[1], n[3]); y++) {
                    c.send(new Out(CELL, false).putShort(x).putShort(y).putShort(CLOSED_CELL).str(c.chara.map + ".gat", 16, TEXT));
                }
            }
            log(c, CELL, "-> cells " + n[0] + "," + n[1] + " to " + n[2] + "," + n[3] + " of " + c.chara.map + " closed");
        } else {
            log(c, -1, "unknown command " + String.join(" ", words));
        }
    }

    // The other side of shops, party and guild (issue 36)

    static {
        in(0x1795, 4, "EMBLEM_REQUEST");        // PacketRecord(guildId, TILE_REQUEST): a unit's guild emblem, ActorView's tile
        in(0x120A, 0, "VENDING_CLOSE");         // ActionMessage(10), one's own vending window closing
        in(0x1184, 4, "BUYING_STORE_CLOSE");    // PacketRecord(10, null, null), one's own buying store closing
    }

    static final int VENDING_SOLD = 0x9E5;        // OpcodePacketReader(13) -> sellItem: shop index, amount, buyer, time, zeny
    static final int STORE_BOUGHT = 0x9E6;        // ServerPacketReader -> refreshItems: item id, amount, zeny, limit left, seller, time
    static final int STORE_REFUSED = 0x812;       // PacketDispatcher(5): kind (1: can't open, text 1742), weight
    static final int STORE_DONE = 0x81A;          // PacketDispatcher(6): kind (3: the limit spent, 4: all bought); the app closes its store
    static final int SOLD_TO_STORE = 0x81C;       // PacketHandler6(6): inventory index, amount, price; text 1747
    static final int VENDING_GONE = 0x132;        // ModeHandler(1): unit id; its vending sign comes down
    static final int STORE_GONE = 0x816;          // RankPacketHandler(17): unit id; its buying store sign comes down
    /** What a player of the stand-in's own buys or sells at a time, and its hp (of OTHER_MAX_HP) as a party member. */
    static final int OTHER_AMOUNT = 1, OTHER_HP = 30, OTHER_MAX_HP = 40;

    /** The connections that have been sent their character's cart (openVendingWindow). */
    final java.util.Set<Conn> cartsShown = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** A player of the stand-in's own (--other) buys from each character's open vending shop, the zeny going to the seller. */
    public void buyFromShops(String who) throws IOException {
        for (Conn c : onMap) {
            int[][] goods = vendingShops.get(c.chara.id);
            int[] good = goods == null ? null : Arrays.stream(goods).filter(g -> g[2] >= OTHER_AMOUNT).findFirst().orElse(null);
            if (good == null) {
                log(c, -1, who + " finds no goods in an open shop of " + c.chara.name);
                continue;
            }
            good[2] -= OTHER_AMOUNT;
            Item item = carts.get(c.chara).get(good[0]);
            if ((item.amount -= OTHER_AMOUNT) == 0) {
                carts.get(c.chara).remove(good[0]);
            }
            c.chara.zeny += OTHER_AMOUNT * good[3];
            log(c, VENDING_SOLD, "-> " + who + " buys " + OTHER_AMOUNT + "x" + good[1] + " from " + c.chara.name + ", zeny=" + c.chara.zeny);
            c.send(new Out(VENDING_SOLD, false).putShort(good[0]).putShort(OTHER_AMOUNT).putInt(idOf(who)).putInt(tick() / 1000)
                    .putInt(OTHER_AMOUNT * good[3]));
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
        }
    }

    /** A player of the stand-in's own (--other) sells to each character's open buying store: the item goes in, the zeny out. */
    public void sellToStores(String who) throws IOException {
        for (Conn c : onMap) {
            int[] store = buyingStores.get(c.chara.id);
            int i = 1;
            while (store != null && i < store.length && (store[i + 1] < OTHER_AMOUNT || store[i + 2] * OTHER_AMOUNT > store[0])) {
                i += 3;
            }
            if (store == null || i >= store.length || store[i + 2] * OTHER_AMOUNT > c.chara.zeny) {
                log(c, -1, who + " finds nothing to sell to a store of " + c.chara.name);
                continue;
            }
            int paid = store[i + 2] * OTHER_AMOUNT;
            store[i + 1] -= OTHER_AMOUNT;
            store[0] -= paid;
            c.chara.zeny -= paid;
            log(c, STORE_BOUGHT, "-> " + who + " sells " + OTHER_AMOUNT + "x" + store[i] + " to " + c.chara.name + ", zeny=" + c.chara.zeny
                    + ", limit left " + store[0]);
            giveItem(c, store[i], OTHER_AMOUNT);
            c.send(new Out(STORE_BOUGHT, false).putShort(store[i]).putShort(OTHER_AMOUNT).putInt(paid).putInt(store[0]).putInt(idOf(who))
                    .putInt(tick() / 1000));
            c.send(new Out(STATUS, false).putShort(ZENY_TYPE).putInt(c.chara.zeny));
            // All bought (4), or what is still wanted costs more than the limit left (3): the store is done.
            boolean wanted = false, payable = false;
            for (int j = 1; j < store.length; j += 3) {
                wanted |= store[j + 1] > 0;
                payable |= store[j + 1] > 0 && store[j + 2] <= store[0];
            }
            if (!payable) {
                log(c, STORE_DONE, "-> " + c.chara.name + "'s buying store is done: " + (wanted ? "the limit is spent" : "all bought"));
                c.send(new Out(STORE_DONE, false).putShort(wanted ? 3 : 4));
            }
        }
    }

    /** A buying store whose limit the character's zeny can't cover does not open. */
    boolean storeRefused(Conn c, int limit) throws IOException {
        if (limit <= c.chara.zeny) {
            return false;
        }
        log(c, STORE_REFUSED, "BUYING_STORE_OPEN limit=" + limit + " -> refused: zeny " + c.chara.zeny);
        c.send(new Out(STORE_REFUSED, false).putShort(1).putInt(0));
        return true;
    }

    /** One's own vending shop (0x120A) or buying store (0x1184, 10) closes: the stand-in lets go of it. */
    void closeOwnShop(Conn c, int opcode, ByteBuffer in) {
        boolean open = opcode == 0x120A ? vendingShops.remove(c.chara.id) != null : in.getInt() == 10 && buyingStores.remove(c.chara.id) != null;
        log(c, opcode, NAME.get(opcode) + (open ? " -> closed" : " -> none open"));
    }

    /** The vending shop and the buying store of a player of the stand-in's own (--other) close: their signs come down. */
    public void closeShopsOf(String who) throws IOException {
        boolean shop = vendingShops.remove(idOf(who)) != null, store = buyingStores.remove(idOf(who)) != null;
        for (Conn c : onMap) {
            if (shop) {
                log(c, VENDING_GONE, "-> " + who + "'s vending shop closes");
                c.send(new Out(VENDING_GONE, false).putInt(idOf(who)));
            }
            if (store) {
                log(c, STORE_GONE, "-> " + who + "'s buying store closes");
                c.send(new Out(STORE_GONE, false).putInt(idOf(who)));
            }
        }
    }

    static final int PARTY_OPTIONS = 0x7D8;       // PacketDecoder4(1) -> applyLevels: experience share, item pickup, item share
    static final int PARTY_POSITION = 0x107;      // PacketDecoder4(5): member id, x, y -> its minimap marker
    static final int PARTY_HP = 0x80E;            // PacketHandler4(1): member id, hp, max hp -> its hp bar
    /** The stand-in's parties share experience evenly (1); the items as the party's maker asked. */
    static final int EVEN_SHARE = 1;

    /** A new party's sharing: the two item bytes that the app's request carries after the name. */
    void sendPartyOptions(Conn c, ByteBuffer in) throws IOException {
        int pickup = in.get(), share = in.get();
        log(c, PARTY_OPTIONS, "-> party sharing: experience " + EVEN_SHARE + ", pickup " + pickup + ", share " + share);
        c.send(new Out(PARTY_OPTIONS, false).putInt(EVEN_SHARE).put(pickup).put(share));
    }

    /** A new member, standing beside the character, on the party's minimaps, with its hp. */
    void showMember(List<String> members, int id, int x, int y) throws IOException {
        toParty(members, new Out(PARTY_POSITION, false).putInt(id).putShort(x).putShort(y), "member " + id + " at " + x + "," + y);
        toParty(members, new Out(PARTY_HP, false).putInt(id).putInt(OTHER_HP).putInt(OTHER_MAX_HP), "member " + id + " hp " + OTHER_HP + "/" + OTHER_MAX_HP);
    }

    static final int GUILD_JOINED = 0x14B;        // PacketDispatcher(12): 0 (text 388), the guild's name
    static final int GUILD_RIGHTS = 0x14E;        // PacketDispatcher(22): 215 the master's, 87 a member's
    static final int GUILD_RELATIONS = 0x14C;     // BufferEntryUpdater: relation (0 an ally, 1 an antagonist), guild id, name[24] each
    static final int RELATION_GONE = 0x184;       // CPtrPacketHandler: guild id, relation
    static final int GUILD_NOTICE = 0x16F;        // PacketDispatcher(21): subject[60], text[120]
    /** Each guild's allies. */
    final Map<Guild, List<Guild>> allies = new java.util.concurrent.ConcurrentHashMap<>();

    static final int UNIT_EMBLEM = 0x1B4;         // PacketDispatcher(17): unit id, guild id, emblem version
    static final int EMBLEM = 0x152;              // PacketDispatcher(18): guild id, emblem version, the image's bytes
    /** Each guild's emblem is the stand-in's first (version 1), a plain square in the guild's own colour. */
    static final int EMBLEM_VERSION = 1;

    /** Joining, the character is told so, and its unit shows its guild's emblem. */
    void guildJoined(Conn c) throws IOException {
        int id = guildIds.indexOf(c.chara.guild) + 1;
        log(c, GUILD_JOINED, "-> " + c.chara.name + " is in guild " + c.chara.guild.name + ", emblem " + id);
        c.send(new Out(GUILD_JOINED, false).put(0).str(c.chara.guild.name, 24, TEXT));
        c.send(new Out(UNIT_EMBLEM, false).putInt(c.chara.id).putInt(id).putShort(EMBLEM_VERSION));
    }

    /** The guild id in the unit record of a player of the stand-in's own (--other) that masters a guild, else 0. */
    int emblemOf(String who) {
        Guild g = guildOf(who);
        return g == null ? 0 : guildIds.indexOf(g) + 1;
    }

    /** The emblem that a unit's guild shows, as the app asks for it: a 24x24 bitmap (BMP) in a colour of the guild's id. */
    void sendEmblem(Conn c, int guildId) throws IOException {
        int size = 24, rgb = 0x2040C0 + guildId * 0x403000;
        ByteBuffer bmp = ByteBuffer.allocate(54 + size * size * 3).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54).putInt(40).putInt(size).putInt(size)
                .putShort((short) 1).putShort((short) 24).putInt(0).putInt(size * size * 3).putInt(2835).putInt(2835).putInt(0).putInt(0);
        while (bmp.hasRemaining()) {
            bmp.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
        }
        log(c, EMBLEM, "EMBLEM_REQUEST guild=" + guildId + " -> emblem version " + EMBLEM_VERSION);
        Out p = new Out(EMBLEM, true).putInt(guildId).putInt(EMBLEM_VERSION);
        p.b.put(bmp.array());
        c.send(p);
    }

    /** The guild window's first page also tells the character's rights and the guild's relations. */
    void guildMenu(Conn c, Guild g, int page) throws IOException {
        if (g == null || page != 0) {
            return;
        }
        boolean master = c.chara.name.equals(g.master);
        log(c, GUILD_RIGHTS, "-> " + (master ? "the master's rights" : "a member's rights"));
        c.send(new Out(GUILD_RIGHTS, false).putInt(master ? 215 : 87));
        sendRelations(c, g);
    }

    void sendRelations(Conn c, Guild g) throws IOException {
        Out p = new Out(GUILD_RELATIONS, true);
        List<Guild> mine = allies.getOrDefault(g, List.of());
        for (Guild ally : mine) {
            p.putInt(0).putInt(guildIds.indexOf(ally) + 1).str(ally.name, 24, TEXT);
        }
        log(c, GUILD_RELATIONS, "-> allies of " + g.name + ": " + mine.stream().map(a -> a.name).toList());
        c.send(p);
    }

    /** The guild whose master is this player of the stand-in's own, or null. */
    Guild guildOf(String master) {
        return guilds.values().stream().filter(g -> g.master.equals(master)).findFirst().orElse(null);
    }

    /** The alliance that the character's Yes accepted: the asker's guild and the character's become allies. */
    void ally(Conn c, int askerId) throws IOException {
        Guild mine = c.chara.guild, theirs = guildOf(nameOf(askerId));
        if (mine == null || theirs == null || mine == theirs || allies.getOrDefault(mine, List.of()).contains(theirs)) {
            log(c, -1, "no alliance: the character or the asker is in no guild, both are in one, or they are allies already");
            return;
        }
        allies.computeIfAbsent(mine, k -> new CopyOnWriteArrayList<>()).add(theirs);
        allies.computeIfAbsent(theirs, k -> new CopyOnWriteArrayList<>()).add(mine);
        for (Conn member : onMap) {
            if (member.chara.guild == mine) {
                sendRelations(member, mine);
            }
        }
    }

    /** A player of the stand-in's own (--other) ends its guild's alliances: each member of a guild allied to it is told. */
    public void endAlliance(String who) throws IOException {
        Guild theirs = guildOf(who);
        List<Guild> ended = theirs == null ? List.of() : allies.getOrDefault(theirs, List.of());
        for (Conn c : onMap) {
            if (ended.contains(c.chara.guild)) {
                log(c, RELATION_GONE, "-> " + theirs.name + " is no ally of " + c.chara.guild.name + " any more");
                c.send(new Out(RELATION_GONE, false).putInt(guildIds.indexOf(theirs) + 1).putInt(0));
            }
        }
        for (Guild g : ended) {
            allies.get(g).remove(theirs);
        }
        allies.remove(theirs);
    }

    /** On entering the game in a guild: the guild's record and notice. */
    void guildNotice(Conn c) throws IOException {
        Guild g = c.chara.guild;
        if (g != null) {
            sendGuildUpdate(c);
            log(c, GUILD_NOTICE, "-> notice of " + g.name);
            c.send(new Out(GUILD_NOTICE, false).str("Welcome to " + g.name, 60, TEXT).str("Master: " + g.master, 120, TEXT));
        }
    }

    static final int ROOM_CHANGED = 0xDF;         // RankPacketHandler(29): owner, room id, limit, users, kind, title[37]

    /** The owner of a room, a player of the stand-in's own (--other), changes its limit. */
    public void changeRoomLimit(String who, int limit) throws IOException {
        Room r = roomOf(who);
        if (r == null || !r.members.get(0).equals(who) || limit < r.members.size()) {
            print("[map] " + who + " owns no room, or its members outnumber " + limit);
            return;
        }
        r.limit = limit;
        toRoom(r, new Out(ROOM_CHANGED, false).putInt(idOf(who)).putInt(r.id).putShort(limit).putShort(r.members.size())
                .put(r.open ? 1 : 0).str(r.title, 37, TEXT), "room " + r.id + " limit " + limit);
        sign(r);
    }
}
