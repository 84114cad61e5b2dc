/*
 * Parses a packet holding an int id followed by count headers, each PacketHeader read from the
 * buffer in turn, then passes the id and headers to UnitListPacketHandler.handleUnits unless skip
 * is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ArrayPacketReader extends BasePacketHandler {

    @Override
    public void handle(ByteBuffer buffer, int count, boolean skip, int flags) {
        opcode = 647;
        if (buffer == null) {
            Command2 command = new Command2();
            command.fail();
            return;
        }
        int id = buffer.getInt();
        PacketHeader[] headers = new PacketHeader[count];
        int index = 0;
        while (index < count) {
            headers[index] = new PacketHeader(buffer);
            index++;
        }
        // With skip set the headers are still read, so the buffer position moves past them.
        if (skip) {
            return;
        }
        UnitListPacketHandler.handleUnits(id, 0, headers);
    }
}
