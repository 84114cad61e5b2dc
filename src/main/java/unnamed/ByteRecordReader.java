/*
 * Parses one inbound record body into one of two layouts chosen by the constructor's kind, keeping
 * the leading int in recordCount and the rest in payload. For kind 0 it reads a fixed 80-byte
 * block and, when status is false, looks up the registry entry with that id, attaches a pending
 * update built from the block and applies it. Every other kind reads packetSize header records
 * and, when status is false, sorts them. The kind-0 path needs the constructor to have allocated
 * the 80-byte buffer that it fills.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Inbound reader for one of two record layouts depending on {@code kind}:
 *
 * <ul>
 *   <li>{@code 0 → 305}: an int id followed by a fixed 80-byte block</li>
 *   <li>any other kind {@code → 307}: an int id followed by a list of {@link HeaderRecord4} entries</li>
 * </ul>
 */
public final class ByteRecordReader extends BasePacketHandler {
    /**
     * Fixed at construction; 0 selects the 305 layout and every other value selects the 307
     * layout.
     */
    public final int kind;
    /**
     * The leading int of the body: a registry id in the 305 path, and the first argument to
     * RecordSorter.sort in the 307 path.
     */
    public int recordCount;
    public Object payload; // byte[80] unless kind is 1, HeaderRecord4[] once the 307 layout is read

    public ByteRecordReader(int kind) {
        this.kind = kind;
        // Kind 1 keeps a null payload; that is only consistent because kind 1 takes the 307 path,
        // which replaces payload before using it.
        if (kind != 1) {
            this.payload = new byte[80];
        }
    }

    @Override
    public final void readBody(ByteBuffer bb, int packetSize, boolean status, int exportAuraNeeded) {
        switch (kind) {
            case 0:
                opcode = 305;
                if (bb == null) {
                    new Scheduler().flush();
                    return;
                }
                // The id comes before the block in the buffer, so it has to be read first to
                // position bb at the 80 bytes.
                recordCount = bb.getInt();
                byte[] data = (byte[]) payload;
                if (bb == null) {
                    Activity activity = new Activity();
                    new ActivityWatcher().onActivityStopped(activity);
                    return;
                }
                // Fills all 80 bytes of the preallocated array and advances bb; ByteBuffer.get
                // throws BufferUnderflowException if fewer than 80 bytes remain.
                bb.get(data);
                // With status true the block is only stored; with status false it is also pushed
                // to the matching registry entry.
                if (!status) {
                    RecordRegistry registry = GameLauncher.registry;
                    int id = recordCount;
                    if (registry == null) {
                        new Cache().invalidate();
                        return;
                    }
                    // An id with no entry gives null, and the block is then kept in payload but
                    // applied nowhere.
                    RecordEntry entry = registry.find(id);
                    if (entry != null) {
                        byte[] bytes = (byte[]) payload;
                        MessageDigest digest = DigestHolder.digest;
                        String encoded = DigestHolder.decode(bytes, bytes.length, 3);
                        // The entry's handler is created on first use
                        if (entry.handler == null) {
                            entry.handler = new EntryHandler(entry);
                        }
                        EntryHandler handler = entry.handler;
                        // Replaces any earlier pending update, so the apply call below works on
                        // this block only.
                        handler.pendingUpdate = new PendingUpdate(handler, encoded);
                        if (handler == null) {
                            Object o = new Object();
                            new ItemSet<>().removeItem(o);
                            return;
                        }
                        handler.apply();
                    }
                }
                break;

            default:
                opcode = 307;
                if (bb == null) {
                    new VectorGroup().getGroupName();
                    return;
                }
                recordCount = bb.getInt();
                // The array length comes from packetSize, not from the buffer, and each
                // HeaderRecord4 consumes its own bytes in order, so bb must hold packetSize
                // entries after the id.
                payload = new HeaderRecord4[packetSize];
                for (int i = 0; i < ((HeaderRecord4[]) payload).length; i++) {
                    ((HeaderRecord4[]) payload)[i] = new HeaderRecord4(bb);
                }
                if (!status) {
                    RecordSorter.sort(recordCount, 0, ((HeaderRecord4[]) payload));
                }
                break;
        }
    }
}
