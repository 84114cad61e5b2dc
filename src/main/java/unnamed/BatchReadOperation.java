/*
 * Decodes size FileHeader4 records from the buffer using the configured version, then passes the
 * whole array to BaseExecutorHost.execute unless readOnly is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BatchReadOperation extends BasePacketHandler {

    @Override
    public void decode(ByteBuffer buf, int size, boolean readOnly, int opcode) {
        this.opcode = 0x901;

        FileHeader4[] headers = new FileHeader4[size];
        for (int i = 0; i < size; ++i) {
            headers[i] = FileHeader4.read(buf, GameLauncher.settings.version, true);
        }

        if (!readOnly) {
            BaseExecutorHost.execute(headers);
        }
    }
}
