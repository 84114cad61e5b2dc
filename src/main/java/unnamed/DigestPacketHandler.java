/*
 * Reads a packet body of a 4-byte int id followed by 20 raw digest bytes, turns those bytes into a
 * string through DigestHolder.decode, and stores the string in DigestRegistry under the id unless
 * skipApply is set. handle sets opcode before it reads anything.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestPacketHandler extends PacketHandler2 {
    public DigestPacketHandler() {
        super(18);
    }

    @Override
    public final void handle(ByteBuffer byteBuffer, int length, boolean skipApply, int flags) {
        opcode = 2818;
        if (byteBuffer == null) {
            new ExecutionHelper().execute();
            return;
        }
        int id = byteBuffer.getInt();
        byte[] bArr = new byte[20];
        if (byteBuffer == null) {
            new StateDrawable().setVisible(false, true);
            return;
        }
        ByteBuffer byteBuffer2 = byteBuffer.get(bArr);
        if (byteBuffer2 == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPrePaused(activity);
            return;
        }
        byte[] array = bArr;
        MessageDigest messageDigest = DigestHolder.digest;
        String hash = DigestHolder.decode(array, array.length, 3);
        // All 24 bytes have been consumed before this check, so the buffer position is the same
        // whether or not the result is applied.
        if (skipApply) {
            return;
        }
        DigestRegistry.put(id, hash);
    }
}
