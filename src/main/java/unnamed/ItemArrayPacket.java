/*
 * Decodes opcode 745: reads i GearProto records using the version from global settings and, unless
 * z is set, passes the whole array to processGears.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemArrayPacket extends OpcodePacket {
    @Override // unnamed.OpcodePacket
    public final void decode(ByteBuffer byteBuffer, int i, boolean z, int i2) {
        this.opcode = 745;
        GearProto[] gearProtoArr = new GearProto[i];
        for (int i3 = 0; i3 < i; i3++) {
            gearProtoArr[i3] = GearProto.read(byteBuffer, GameLauncher.settings.version, false);
        }
        if (z) {
            return;
        }
        PacketReceiver.processGears(gearProtoArr);
    }
}
