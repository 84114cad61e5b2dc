/*
 * Decodes one packet with opcode 2068 that carries an object id and an 80-byte block. When not
 * restricted, it looks up the matching actor and turns the block into a string through
 * DigestHolder.decode. It then attaches a new ExchangeRequestDialog with that string to the
 * actor's EntryCache, creating the cache on first use, and updates the cache.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public final class DataBlockReader extends OpcodePacket
{
    public byte[] data;
    public DataBlockReader()
    {
        this.data = new byte[80];
    }
    @Override
    public final void decode(ByteBuffer buffer, int length, boolean restricted, int flag)
    {
        this.opcode = 2068;
        if(buffer == null)
        {
            new PacketPool().reset();

            return;
        }
        // At least 84 bytes must remain, four for the id and 80 for the block, or a
        // BufferUnderflowException is thrown.
        int objectId = buffer.getInt();
        byte[] target = this.data;
        if(buffer == null)
        {
            new PaintHelper().setFillAlpha(6e-45f);
            return;
        }
        buffer.get(target);
        // In restricted mode the block is still consumed, leaving the buffer past this packet, but
        // no actor is touched.
        if(restricted)
            return;

        TouchController slab = GameLauncher.selection;
        if(slab == null)
        {
            new StateHelper().onStateChange(new int[6]);
            return;
        }
        ActorView actor = slab.getActorView(objectId);
        // Unknown ids are dropped silently.
        if(actor == null) return;
        byte[] hash = this.data;
        MessageDigest digest = DigestHolder.digest;
        String encodedKey = DigestHolder.decode(hash, hash.length, 3);
        if(actor.cache == null)
        {
            actor.cache = new EntryCache(actor);
        }
        EntryCache quest = actor.cache;
        Objects.requireNonNull(quest);
        // Any earlier dialog on the cache is replaced.
        quest.dialog = new ExchangeRequestDialog(quest, encodedKey);
        if(quest == null)
        {
            new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffb));
            return;
        }
        quest.update();
    }
}
