/*
 * Builds a fixed binary header in the inherited buffer during construction and then sets flag. A
 * colon-separated key from StringTable becomes six raw bytes. Those bytes go into the header with
 * a session id, the current time and four version fields from the dispatcher's commands. The first
 * int is reserved and filled last with a checksum from the commands object, so every other field
 * must be written before sealing.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;

public final class ChunkHeaderWriter extends AbstractShortHolder
{
    public ChunkHeaderWriter()
    {
        this.value = -15470;
        String macAddress = StringTable.getKey();

        byte[] rawMac = null;
        {
            MessageDigest digest = DigestHolder.digest;
            String []hy = macAddress.split(":");
            int len = hy.length;
            rawMac = new byte[len];
            for (int i = 0; i < len; i++)
            {
                // Each group needs at least two characters or charAt throws; characters after the
                // second are ignored.
                char cprev = hy[i].charAt(0), cnext = hy[i].charAt(1);
                byte[] dch = DigestHolder.hexTbl;
                // The low four bits of the table entry for the first character form the byte's
                // high nibble, and those for the second character form its low nibble.
                rawMac[i] = (byte) ( (byte)(dch[cprev] & 0xF) << 4);
                rawMac[i] |= (byte) ( (byte) (dch[cnext] & 0xF) );

            }
            // Shorter keys are zero-padded and longer ones truncated, so exactly six key bytes are
            // written.
            if(len != 6) // always copy to target length
            {
                rawMac = Arrays.copyOf(rawMac, 6);
            }
        }

        final int token = this.buffer.position();
        this.buffer.putInt( 0 /*checksum slot*/ );
        final int tag2 = this.buffer.position();
        this.buffer.putInt( 0 );
        int sessionId = GameLauncher.loginSession.userId;
        // A zero user id is replaced by an id drawn from the command sequence, which is configured
        // with 5 and 1000000 first.
        if(sessionId == 0)
        {
            ProtocolState commands = GameLauncher.dispatcher.commands;
            commands.sequence.setRange(5, 1000000);
            sessionId = commands.sequence.nextId();
        }
        this.buffer.putInt(sessionId);
        this.buffer.putInt( (int) GameLauncher.currentTime() );
        this.buffer.put( rawMac );
        this.buffer.putShort( (short) 0 );
        this.buffer.putShort( (short) GameLauncher.dispatcher.commands.versionMajor);
        this.buffer.putShort( (short) GameLauncher.dispatcher.commands.versionMinor);
        this.buffer.putShort( (short) GameLauncher.dispatcher.commands.revision);
        this.buffer.putShort( (short) GameLauncher.dispatcher.commands.flags);
        // seal the header with a checksum over everything after the checksum slot
        final int headerLen = this.buffer.position() - tag2;
        int checksum = GameLauncher.dispatcher.commands
                .checksum(
                this.buffer.array(),
                tag2,
                headerLen);
        // The absolute put fills the reserved slot without moving the buffer position.
        this.buffer.putInt(token, checksum);
        this.flag = true;
    }
}
