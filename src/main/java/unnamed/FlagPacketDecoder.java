/*
 * Reads a one-byte flag and, unless the packet is discarded, sets the phase of the selection
 * renderer's slot state when that state exists.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlagPacketDecoder extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer data, int seq, boolean discard, int maxSize)
    {
        byte flag = data.get();
        if(discard) return;
        SlotMachineState slotState = GameLauncher.selection.renderer.slotState;
        if(slotState != null)
        {
            // Any nonzero flag gives phase 2, and zero gives 3.
            slotState.phase = (flag != 0 ? 2 : 3);
        }
    }
}
