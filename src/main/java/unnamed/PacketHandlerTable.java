/*
 * Keeps a handler for each incoming opcode and uses those handlers both to measure packets in a
 * received byte stream and to apply them. The two calls go together: split gives the size of the
 * next whole packet, and handle expects a buffer whose position is at that packet's opcode and
 * whose limit is its end, since it takes the body up to packet.limit(). Whether a packet carries a
 * length, and how that length becomes the handler's length argument, is learned per opcode on
 * first need by running the handler on zero-filled bodies with skip set; the result is cached in
 * rules. The handler map is filled once by register, called from the constructor.
 */
package unnamed;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * Names the handler for each opcode that the game servers send, and splits the bytes received on
 * a connection into packets by the way those handlers read.
 *
 * <p>A packet is laid out as RarUtils.write lays out the app's own: its opcode (2 bytes,
 * little-endian), for a packet of varying size a 2-byte length of the whole packet, then its
 * body. A handler is called as handle(body, length, skip, 0); with skip set it reads the body
 * without applying it. How a handler reads gives its packet's rule:
 * <ul>
 * <li>what it reads grows with the length argument, by a fixed part and then length records (or
 * bytes): the packet carries its length, and the handler gets the number of records that follow
 * the fixed part;</li>
 * <li>it reads to the end of the body: the packet carries its length, and the handler gets the
 * body's size;</li>
 * <li>else the packet carries no length: its body is what the handler reads.</li>
 * </ul>
 * A packet whose opcode no handler takes must carry its length; its body is skipped.
 */
public abstract class PacketHandlerTable {

    /** The body is as long as the handler reads; no length follows the opcode. */
    private static final int FIXED = 0;
    /** A length follows; the handler gets the records after the fixed part. */
    private static final int COUNTED = 1;
    /** A length follows; the handler gets the body's size. */
    private static final int TO_END = 2;
    /** Size of the empty bodies that a handler's rule is found with. */
    private static final int PROBE = 0x4000;

    /**
     * Keyed by the unsigned 16-bit opcode, so entries above 0x7fff such as 0x9006 match the value
     * that get and split derive with & 0xffff.
     */
    private final HashMap<Integer, Packet> handlers = new HashMap<>();
    /** Each opcode's rule once found: kind, fixed part, record size. */
    private final HashMap<Integer, int[]> rules = new HashMap<>();
    /** Skips the body of a packet that no handler takes. */
    private final OpcodePacketReader unknown = new OpcodePacketReader(25);

    /**
     * register runs here, so every handler is in place before split or handle can be called; rules
     * stays empty until an opcode's first packet needs its rule.
     */
    protected PacketHandlerTable() {
        register();
    }

    /** The handler for this opcode, or null. */
    public final Packet get(int opcode) {
        // Masking turns a sign-extended short into its unsigned value: an opcode passed as (short)
        // 0x9006, that is -28666, becomes 36870 and finds its entry.
        return handlers.get(opcode & 0xffff);
    }

    /** Whether a packet of this opcode carries its length after the opcode. */
    public final boolean hasLength(int opcode) {
        // An opcode with no handler counts as carrying its length, since nothing else could tell
        // where its body ends; for a known opcode, the first call here can start the probing in
        // rule.
        return get(opcode) == null || rule(opcode & 0xffff)[0] != FIXED;
    }

    /**
     * Turns bytes received on the connection into packet bytes, in place of the first length
     * bytes of data.
     */
    public ByteBuffer receive(byte[] data, int length) {
        // This base form only wraps the array, so the bytes pass through unchanged: the buffer
        // covers data[0..length) from position 0 and reads little-endian, as split and handle
        // expect.
        return ByteBuffer.wrap(data, 0, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * The size of the packet at the buffer's position, or 0 while its bytes have not all been
     * received. The buffer's position is left as it was.
     */
    public final int split(ByteBuffer data) throws IOException {
        // Every read below is absolute, either getShort with an index or a read through a
        // duplicate, which is why the caller's position is never moved.
        int start = data.position();
        int available = data.remaining();
        // Not even the opcode has arrived yet, so split asks for more bytes rather than failing.
        if (available < 2) {
            return 0;
        }
        int opcode = data.getShort(start) & 0xffff;
        if (hasLength(opcode)) {
            // The opcode is here but the 2-byte length field is not yet complete.
            if (available < 4) {
                return 0;
            }
            // The length is unsigned and counts the whole packet, opcode and length field
            // included: a 0x00b7 packet with its int and 10 text bytes gives 2 + 2 + 4 + 10 = 18.
            int size = data.getShort(start + 2) & 0xffff;
            // A value below 4 cannot cover the opcode and the length field themselves, so the
            // stream cannot be split past this point and an IOException is thrown.
            if (size < 4) {
                throw new IOException(String.format("Packet 0x%04x has length %d", opcode, size));
            }
            // Only the declared size is checked here; whether the body suits the handler is left
            // to handle.
            return size <= available ? size : 0;
        }
        // A packet without a length is measured by letting its handler read the bytes received so
        // far, with skip set so nothing is applied.
        ByteBuffer body = body(data, start + 2, start + available);
        try {
            // Length 0 is what the FIXED rule was probed with, so the handler reads the same
            // amount as when its rule was found.
            call(get(opcode), body, 0, true);
        } catch (BufferUnderflowException e) {
            // Running out of bytes means the packet has not fully arrived, so the caller waits for
            // more.
            return 0;
        } catch (RuntimeException e) {
            // Any other failure means these bytes cannot be read as this packet, so splitting
            // stops with an IOException.
            throw new IOException(String.format("Packet 0x%04x can't be read: %s", opcode, e), e);
        }
        // The handler's position in the slice is the body size; adding the 2 opcode bytes gives
        // the packet size, so a handler that reads 10 bytes makes 12.
        return 2 + body.position();
    }

    /** Hands one whole packet, as split measured it, to its handler. */
    public final void handle(ByteBuffer packet) {
        // The opcode is read again here because split returns only a size, not the opcode.
        int start = packet.position();
        int opcode = packet.getShort(start) & 0xffff;
        Packet handler = get(opcode);
        int length = 0;
        ByteBuffer body;
        if (hasLength(opcode)) {
            // The body of a packet that carries a length starts after the 4-byte header; the
            // length field is not read again, and the buffer's limit stands for it.
            body = body(packet, start + 4, packet.limit());
            // An unknown opcode's handler is given the whole body size, so the skipping reader can
            // pass over all of it.
            int[] rule = handler == null ? new int[] {TO_END, 0, 1} : rule(opcode);
            // For COUNTED the fixed part is taken off and the rest divided by the record size:
            // with a fixed part of 4 and records of 6, a 22-byte body gives (22 - 4) / 6 = 3, and
            // bytes short of a whole record are dropped by the integer division.
            length = rule[0] == TO_END ? body.remaining() : (body.remaining() - rule[1]) / rule[2];
        } else {
            body = body(packet, start + 2, packet.limit());
        }
        try {
            // skip is false here, so this is the only call in the class that applies a packet.
            call(handler == null ? unknown : handler, body, length, false);
        } catch (RuntimeException e) {
            // A handler that throws loses only its own packet: the error is logged with its opcode
            // and handle returns normally.
            ErrorLogger.log(String.format("Packet 0x%04x: %s", opcode, e));
        }
    }

    /** The bytes from start to end of the buffer, at position 0, little-endian. */
    private static ByteBuffer body(ByteBuffer data, int start, int end) {
        // duplicate leaves the caller's position and limit as they were; slice then starts the
        // body at index 0, and the order is set again because a slice does not keep the byte
        // order.
        ByteBuffer body = data.duplicate();
        body.limit(end).position(start);
        return body.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void call(Packet handler, ByteBuffer body, int length, boolean skip) {
        // OpcodePacket handlers enter through handle, the head of their chain of method names, so
        // an override of any link in it is reached; other packets are called through Packet.read.
        if (handler instanceof OpcodePacket) {
            ((OpcodePacket) handler).handle(body, length, skip, 0);
        } else {
            handler.read(body, length, skip, 0);
        }
    }

    /** How many bytes the handler reads from an empty body, or -1 when it fails. */
    private static int probe(Packet handler, int length, int size) {
        // allocate gives a zero-filled buffer, so any count a handler reads from the body is 0,
        // and only the length argument and the body size can change how much it reads.
        ByteBuffer body = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        try {
            // skip is set, so probing only measures the handler and applies nothing.
            call(handler, body, length, true);
        } catch (RuntimeException e) {
            // Any failure, including reading past the end of the body, marks this probe as failed.
            return -1;
        }
        return body.position();
    }

    /** The opcode's rule, found the first time from how its handler reads empty bodies. */
    private synchronized int[] rule(int opcode) {
        // synchronized keeps the rules map consistent if split and handle ask from different
        // threads; each opcode is probed once and its rule reused after that.
        int[] rule = rules.get(opcode);
        if (rule == null) {
            Packet handler = handlers.get(opcode);
            // Three probes: length 0 and length 1 on a full-size body, then length 0 on a body
            // half that size.
            int none = probe(handler, 0, PROBE);
            int one = probe(handler, 1, PROBE);
            int smaller = probe(handler, 0, PROBE / 2);
            // If the amount read follows the body size, for example 16384 bytes read from the full
            // body and 8192 from the half one, the handler reads to the end, so the rule is
            // TO_END.
            if (none >= 0 && smaller >= 0 && smaller != none) {
                rule = new int[] {TO_END, 0, 1};
            } else if (none >= 0 && one > none) {
                // Otherwise a length of 1 that reads more than a length of 0 shows records: a
                // handler that reads an int and then length bytes gives none 4 and one 5, so a
                // fixed part of 4 and records of 1.
                rule = new int[] {COUNTED, none, one - none};
            } else {
                // Anything else, including a failed first probe, falls back to FIXED, so split
                // measures such a packet by reading it.
                rule = new int[] {FIXED, 0, 1};
            }
            rules.put(opcode, rule);
        }
        return rule;
    }

    /**
     * A second registration of the same opcode replaces the first, as HashMap.put does.
     */
    private void put(int opcode, Packet handler) {
        handlers.put(opcode, handler);
    }

    /** Each opcode with the handler whose own code reads it. */
    private void register() {
        // Each handler is a new instance, and rules are keyed by opcode, so opcodes that share a
        // class with different constructor numbers each get a rule of their own.
        put(0x006d, new OpcodePacketReader(21));
        put(0x006e, new MessageHandler());
        put(0x006f, new RankPacketHandler(3));
        put(0x0070, new RankPacketHandler(2));
        put(0x0073, new RankPacketHandler(16));
        put(0x0078, new RecordPacketDecoder());
        put(0x007c, new ProtocolPacket());
        put(0x007f, new PacketDecoder4(28));
        put(0x0080, new DeathHandler());
        put(0x0086, new PacketHandler6(14));
        put(0x0087, new OpcodePacketReader(14));
        put(0x0088, new PacketDispatcher(8));
        put(0x008a, new PacketHandler2(21));
        put(0x008e, new PacketHandler6(20));
        put(0x0091, new MapChangeHandler());
        put(0x0092, new MapMoveHandler());
        put(0x0097, new ChatPacketHandler());
        put(0x0098, new ItemStatusPacket());
        put(0x009a, new RankPacketHandler(25));
        put(0x009c, new PacketHandler2(0));
        put(0x009d, new ObjectInfoPacket());
        put(0x009e, new PacketHandler2(29));
        put(0x00a0, new RankPacketHandler(10));
        put(0x00a1, new PacketHandler2(15));
        put(0x00a4, new PacketHandler6(3));
        put(0x00a8, new OpcodePacketReader(9));
        put(0x00aa, new BlockParser());
        put(0x00ac, new OpcodePacketReader(2));
        put(0x00af, new PacketHandler2(24));
        put(0x00b0, new StatusPacketHandler());
        put(0x00b1, new OpcodePacketReader(7));
        put(0x00b4, new PacketDecoder4(26));
        put(0x00b5, new PacketDecoder4(27));
        put(0x00b6, new PacketDecoder4(25));
        // NpcMenuReader reads an int and then as many text bytes as its length argument says, so
        // it probes as COUNTED with a fixed part of 4 and records of 1, and handle passes it the
        // text's byte count.
        put(0x00b7, new NpcMenuReader());
        put(0x00bd, new PacketHandler6(1));
        put(0x00be, new OpcodePacketReader(6));
        put(0x00c0, new PacketDispatcher(2));
        put(0x00c4, new ModeHandler(3));
        put(0x00c6, new EntryPage());
        put(0x00c7, new SellListPacket());
        put(0x00d7, new PacketHandler2(26));
        put(0x00d8, new PacketHandler2(14));
        put(0x00da, new CommandRenderer());
        put(0x00db, new NameSetResponseReader());
        put(0x00dc, new NameAnnouncer());
        put(0x00df, new RankPacketHandler(29));
        put(0x00e1, new TagPacket());
        put(0x00e5, new TradeRequestHandler(false));
        put(0x00e7, new SegmentBuilder(29));
        put(0x00e9, new SegmentBuilder(25));
        put(0x00ea, new TradeItemHandler());
        put(0x00ec, new SegmentBuilder(28));
        put(0x00ee, new SegmentBuilder(26));
        put(0x00f0, new SegmentBuilder(27));
        put(0x00f2, new SegmentBuilder(21));
        put(0x00f6, new SegmentBuilder(20));
        put(0x00f8, new SegmentBuilder(17));
        put(0x00fd, new PacketHandler6(23));
        put(0x00fe, new PacketHandler6(25));
        put(0x0101, new PacketDecoder4(0));
        put(0x0104, new PacketHandler6(29));
        put(0x0105, new PartyLeaveHandler());
        put(0x0107, new PacketDecoder4(5));
        put(0x0109, new PacketHandler6(28));
        put(0x010a, new StatusLineHandler());
        put(0x010e, new PacketReader3());
        put(0x010f, new ItemListPacket());
        put(0x0110, new ItemDescriptionParser());
        put(0x0117, new DrawOperation());
        put(0x0119, new PacketHandler2(4));
        put(0x011a, new EntityPacketHandler());
        put(0x011c, new OpcodePacketReader(15));
        put(0x011e, new PacketHandler6(11));
        put(0x011f, new InfoPacket());
        put(0x0120, new ModeHandler(0));
        put(0x0121, new OpcodePacketReader(4));
        put(0x0122, new RankPacketHandler(26));
        put(0x0123, new RankPacketHandler(28));
        put(0x0125, new PacketHandler2(23));
        put(0x012b, new PacketHandler2(13));
        put(0x012d, new OpcodePacketReader(11));
        put(0x0131, new ByteRecordReader(0));
        put(0x0132, new ModeHandler(1));
        put(0x0133, new ByteRecordReader(1));
        put(0x0135, new OpcodePacketReader(10));
        put(0x0136, new VendingShopOpener());
        put(0x0137, new OpcodePacketReader(12));
        put(0x0139, new PacketHandler6(15));
        put(0x013a, new OpcodePacketReader(5));
        put(0x013c, new RankPacketHandler(14));
        put(0x013d, new PacketDispatcher(26));
        put(0x013e, new SegmentBuilder(1));
        put(0x0147, new RankPacketHandler(18));
        put(0x0148, new MultiTypePacketHandler(1));
        put(0x014b, new PacketDispatcher(12));
        put(0x014c, new BufferEntryUpdater());
        put(0x014e, new PacketDispatcher(22));
        put(0x0152, new PacketDispatcher(18));
        put(0x015e, new PacketDispatcher(16));
        put(0x0160, new SlotStateHandler());
        put(0x0162, new PacketDispatcher(23));
        put(0x0169, new CommandDispatcher());
        put(0x016a, new InvitePacketHandler());
        put(0x016c, new PacketDispatcher(15));
        put(0x016f, new PacketDispatcher(21));
        put(0x0171, new AllianceRequestHandler());
        put(0x0173, new DeleteNotifier());
        put(0x0174, new PacketReader());
        put(0x0177, new ItemPacketHandler());
        put(0x0179, new PacketHandler6(5));
        put(0x017b, new InventoryUpdateHandler());
        put(0x017d, new PacketHandler6(2));
        put(0x017f, new PacketDispatcher(20));
        put(0x0181, new ActionDispatcher());
        put(0x0184, new CPtrPacketHandler());
        put(0x0187, new PacketHandler6(7));
        put(0x0188, new SkillPacket());
        put(0x018d, new ListingResponseReader());
        put(0x0192, new PacketHandler2(1));
        put(0x0195, new PacketHandler2(6));
        put(0x0196, new SegmentBuilder(14));
        put(0x0199, new PacketHandler6(10));
        put(0x019a, new PacketDecoder4(7));
        put(0x019b, new PacketHandler6(13));
        put(0x01a0, new FlagPacketDecoder());
        put(0x01a4, new PetParamPacketHandler());
        put(0x01ab, new PacketHandler2(5));
        put(0x01ac, new ModeHandler(4));
        put(0x01ad, new RangeLoader());
        put(0x01b0, new PacketHandler2(12));
        put(0x01b3, new PacketHandler2(20));
        put(0x01b4, new PacketDispatcher(17));
        put(0x01b6, new PacketDispatcher(13));
        put(0x01b9, new ItemReleaseHandler());
        put(0x01c3, new RankPacketHandler(23));
        put(0x01c4, new SegmentBuilder(19));
        put(0x01c5, new RankPacketHandler(9));
        put(0x01cd, new InventoryListHandler());
        put(0x01cf, new PacketHandler2(25));
        put(0x01d0, new SegmentBuilder(12));
        put(0x01d1, new RankPacketHandler(21));
        put(0x01d2, new PacketHandler2(17));
        put(0x01d3, new SegmentBuilder(9));
        put(0x01d4, new HeaderReader());
        put(0x01d6, new PacketHandler6(9));
        put(0x01d7, new ChangeLookPacketHandler());
        put(0x01de, new ActivityEventDecoder());
        put(0x01e1, new SegmentBuilder(11));
        put(0x01e9, new CommandDecoder());
        put(0x01f0, new ItemListReader());
        put(0x01f3, new PacketDispatcher(1));
        // TradeRequestHandler is also registered for 0x00e5, there with false; only the
        // constructor argument differs between the two opcodes.
        put(0x01f4, new TradeRequestHandler(true));
        put(0x01f5, new PlayerStatusPacket());
        put(0x0201, new FriendListReader());
        put(0x0206, new PacketDispatcher(9));
        put(0x0207, new FriendRequestHandler());
        put(0x020a, new PacketDispatcher(11));
        put(0x020e, new SegmentBuilder(13));
        put(0x0219, new RankPacketHandler(20));
        put(0x021a, new RankPacketHandler(13));
        put(0x0221, new InventoryPacketReader());
        put(0x0226, new SegmentBuilder(22));
        put(0x0229, new PacketHandler2(3));
        put(0x022f, new StatusRecordReader());
        put(0x0235, new EntryLoader());
        put(0x0253, new ConfirmDialogHandler());
        put(0x0283, new PacketHandler2(19));
        put(0x0287, new UnitListPacketHandler());
        put(0x0299, new RemovedItemHandler());
        put(0x029d, new ItemBatchPacket());
        put(0x029e, new PacketDecoder3());
        put(0x02a2, new StatusPacketHandler2());
        put(0x02b2, new ItemSyncHandler());
        put(0x02b3, new RecordsPacket());
        put(0x02b4, new PacketDecoder4(8));
        put(0x02b9, new PacketDispatcher(28));
        put(0x02c1, new PacketHandler2(16));
        put(0x02c6, new ConfirmDialogPacket());
        put(0x02c9, new PacketHandler6(24));
        put(0x02d0, new ItemListParser());
        put(0x02d2, new ItemDecoder());
        put(0x02da, new PacketDispatcher(3));
        put(0x02e7, new PacketHandler6(8));
        put(0x02e8, new ListPacketHandler());
        put(0x02e9, new ItemArrayPacket());
        put(0x02ea, new ArrayPacketDecoder());
        put(0x02eb, new RankPacketHandler(15));
        put(0x040c, new RankPacketHandler(24));
        put(0x043d, new SegmentBuilder(4));
        put(0x043e, new ArrayHandler());
        put(0x043f, new SegmentBuilder(15));
        put(0x0440, new PacketHandler6(12));
        put(0x0446, new PacketDecoder4(9));
        put(0x07d8, new PacketDecoder4(1));
        put(0x07e2, new MultiTypePacketHandler(0));
        put(0x07e3, new ModeHandler(2));
        put(0x07e6, new PacketHandler6(16));
        put(0x07f6, new PacketHandler2(27));
        put(0x07f7, new SegmentBuilder(0));
        put(0x07f8, new SegmentBuilder(10));
        put(0x07f9, new PacketDecoder4(29));
        put(0x07fb, new SegmentBuilder(2));
        put(0x07fe, new Mp3FileHandler());
        put(0x0809, new PacketDecoder4(2));
        put(0x080a, new PacketDecoder4(4));
        put(0x080b, new PacketDecoder4(3));
        put(0x080e, new PacketHandler4(1));
        put(0x080f, new SegmentBuilder(24));
        put(0x0810, new PacketHandler6(19));
        put(0x0812, new PacketDispatcher(5));
        put(0x0813, new PacketHandler6(17));
        put(0x0814, new DataBlockReader());
        put(0x0816, new RankPacketHandler(17));
        put(0x0818, new RankPacketHandler(7));
        put(0x081a, new PacketDispatcher(6));
        put(0x081b, new OpcodePacketReader(8));
        put(0x081c, new PacketHandler6(6));
        put(0x082a, new DeleteCharacterResult());
        put(0x082c, new DeleteCharacterResponse());
        put(0x082d, new OpcodePacketReader(19));
        put(0x0839, new MessageQueueHandler());
        put(0x083e, new PacketHandler2(18));
        put(0x0840, new DataErrorHandler());
        put(0x0845, new StatusUpdatePacket());
        put(0x084b, new PacketDispatcher(0));
        put(0x0858, new ItemDataParser());
        put(0x08b9, new OpcodePacketReader(23));
        put(0x08c0, new PacketDecoder4(11));
        put(0x08c7, new SegmentBuilder(6));
        put(0x08c8, new PacketHandler2(22));
        put(0x08ca, new ListingPacket());
        put(0x08cf, new SegmentBuilder(23));
        put(0x08d0, new PacketDispatcher(4));
        put(0x08d1, new OpcodePacketReader(3));
        put(0x08d2, new RankPacketHandler(22));
        put(0x08ff, new SegmentBuilder(16));
        put(0x0900, new ItemListReader2());
        put(0x0901, new BatchReadOperation());
        put(0x0902, new PacketReceiver());
        put(0x0975, new ListLoader());
        put(0x0977, new PacketHandler4(0));
        put(0x097b, new PingStatsPacket());
        put(0x097d, new PacketDispatcher(7));
        put(0x0983, new UnitStateHandler());
        put(0x0985, new ArrayBlockParser());
        put(0x0988, new PacketHandler2(9));
        put(0x0989, new PacketHandler2(10));
        put(0x098e, new PacketHandler2(11));
        put(0x0995, new ByteBufferFrameParser());
        put(0x0999, new PacketDecoder2());
        put(0x099d, new OpcodePacketReader(20));
        put(0x09a6, new RankPacketHandler(19));
        put(0x09aa, new RankPacketHandler(5));
        put(0x09b7, new RankPacketHandler(8));
        put(0x09b9, new RankPacketHandler(6));
        put(0x09cb, new SegmentBuilder(5));
        put(0x09d5, new ListPacket());
        put(0x09d7, new NpcShopPacketHandler());
        put(0x09dc, new UnitDataReader());
        put(0x09dd, new PacketReader4());
        put(0x09de, new OpcodePacketReader(18));
        put(0x09df, new OpcodePacketReader(17));
        put(0x09e5, new OpcodePacketReader(13));
        put(0x09e6, new ServerPacketReader());
        put(0x09eb, new LetterContentReader());
        put(0x09ed, new PacketDecoder4(21));
        put(0x09f0, new PacketDecoder4(18));
        put(0x09f2, new PacketDecoder4(22));
        put(0x09f4, new PacketDecoder4(16));
        put(0x09f6, new PacketDecoder4(15));
        put(0x09f7, new RecordDecoder());
        put(0x09fa, new PacketDecoder4(10));
        put(0x09fd, new RecordPacketHandler());
        put(0x09ff, new PacketDecoder5());
        put(0x0a00, new PacketDispatcher(29));
        put(0x0a05, new ItemSlotReader());
        put(0x0a07, new PacketDecoder4(20));
        put(0x0a09, new HeaderParser());
        put(0x0a0a, new PacketParser());
        put(0x0a0c, new RankPacketHandler(11));
        put(0x0a0f, new RankPacketHandler(27));
        put(0x0a10, new SegmentBuilder(18));
        put(0x0a12, new PacketDecoder4(19));
        put(0x0a14, new PacketDecoder4(23));
        put(0x0a27, new PacketDispatcher(27));
        put(0x0a29, new PacketDecoder4(14));
        put(0x0a30, new PacketHandler2(7));
        put(0x0a37, new UnitDataPacket());
        put(0x0a3b, new PacketDispatcher(25));
        put(0x0a43, new PacketHandler6(26));
        put(0x0a44, new PacketHandler6(21));
        put(0x0a51, new PacketDecoder4(24));
        put(0x0a84, new PacketDispatcher(14));
        put(0x0a96, new PacketReader7());
        put(0x0aa5, new PacketDispatcher(19));
        put(0x0abe, new OpcodePacketReader(16));
        put(0x0ac2, new PacketDecoder4(17));
        put(0x0ac4, new RankPacketHandler(4));
        put(0x0ac5, new OpcodePacketReader(22));
        put(0x0ac7, new PacketHandler2(2));
        put(0x0acb, new StatusInfoParser());
        put(0x0acc, new PacketHandler2(28));
        put(0x0add, new ItemStatsParser());
        put(0x0adf, new PacketHandler2(8));
        put(0x0ae2, new OpcodePacketReader(1));
        put(0x0ae4, new PacketHandler6(27));
        put(0x0ae5, new PacketHandler6(22));
        put(0x0af0, new OpcodePacketReader(0));
        put(0x0af7, new SegmentBuilder(8));
        put(0x0afd, new PacketDispatcher(24));
        put(0x0b02, new DigestPacketHandler());
        put(0x0b0a, new ByteBufferDecoder());
        put(0x0b0d, new PacketDecoder4(13));
        put(0x0b18, new PacketHandler6(4));
        put(0x0b1a, new SegmentBuilder(3));
        put(0x0b1d, new PacketDecoder4(6));
        put(0x0b20, new PacketHandler6(0));
        put(0x0b31, new RankPacketHandler(12));
        put(0x0b33, new SegmentBuilder(7));
        put(0x0b4e, new PacketHandler6(18));
        put(0x0b6e, new PacketDecoder4(12));
        put(0x0b78, new ItemListDecoder());
        put(0x0b79, new ExpandedBarterListDecoder());
        // The keys from here on are above 0x7fff; they still match because get and split mask the
        // opcode to its unsigned value.
        put(0x9006, new LoginResponseHandler());
        put(0x9007, new RankPacketHandler(1));
        put(0x9022, new RankPacketHandler(0));
        put(0x9025, new ResponseHandler());
        // The mercenary's record and its stats: their classes give no opcode, so these are the
        // app's own ids, which the stand-in server uses too.
        put(0x9290, new PartyPacket());
        put(0x9291, new PacketDecoder());
        // The largest key; like every key here, it fits in the 2 bytes of the opcode field.
        put(0xbcde, new OpcodePacketReader(24));
    }
}
