package unnamed;

import java.util.ArrayList;

/** An equipment slot, as one bit of a gear's equip mask. */
public final class EquipSlot {
    public final int bit;

    public EquipSlot(int bit) {
        this.bit = bit;
    }

    /** One slot for each bit set in mask, lowest bit first. */
    public static EquipSlot[] fromMask(int mask) {
        ArrayList<EquipSlot> slots = new ArrayList<>();
        for (int bit = 1; bit != 0; bit <<= 1) {
            if ((mask & bit) != 0) {
                slots.add(new EquipSlot(bit));
            }
        }
        return slots.toArray(new EquipSlot[0]);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EquipSlot && ((EquipSlot) other).bit == bit;
    }

    @Override
    public int hashCode() {
        return bit;
    }
}
