/*
 * Decodes a body of three shorts, read in the order flag, skillId, level. When skipApply is false
 * and flag is 0, it copies level into the bonus of the Gear held in the session's gears map under
 * skillId minus 2, then refreshes the inventory screen. The opcode is fixed, and single-buffer
 * decode goes through RarUtils.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class SkillPacket extends OpcodePacket {
    public short level;
    public short flag;
    public short skillId;

    @Override
    public final ReportInfo decode(ByteBuffer byteBuffer) {
        return RarUtils.parse(this, byteBuffer);
    }

    @Override
    public final short getOpcode() {
        return 392;
    }

    @Override
    public final void handle(ByteBuffer byteBuffer, int length, boolean skipApply, int flags) {
        this.flag = byteBuffer.getShort();
        if (byteBuffer == null) {
            new StateHelper().mutate();
            return;
        }
        this.skillId = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ViewHelper().setScaleY(3.0E-45f);
            return;
        }
        this.level = byteBuffer.getShort();
        if (skipApply) {
            return;
        }
        // A nonzero flag leaves the parsed fields set but changes no gear.
        if (this.flag != 0) {
            return;
        }
        HashMap<Integer, Gear> hashMap = GameLauncher.dispatcher.session.gears;
        // The short is widened to int before the subtraction, so skillId 10 looks up key 8, and
        // skillId 0 looks up -2 rather than wrapping.
        Integer key = this.skillId - 2;
        if (hashMap == null) {
            new UnitOverlayController().hide();
            return;
        }
        Gear gear = hashMap.get(key);
        // If no gear is stored under the key, nothing is updated and nothing is refreshed.
        if (gear == null) {
            return;
        }
        gear.bonus = this.level;
        InventoryActivity refresher = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (refresher == null) {
            new PaintHelper().getTrimPathStart();
            return;
        }
        refresher.refresh();
    }
}
