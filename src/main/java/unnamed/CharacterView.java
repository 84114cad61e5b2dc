package unnamed;

import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;

/**
 * The character's equipment panel (the equip layout): the gear worn in each equipment slot, as the
 * equip packets report it.
 */
public final class CharacterView extends DraggableDialogPanel {
    /** The gear in each slot, with the item index it came from. */
    public final HashMap<EquipSlot, Gear> gears = new HashMap<>();
    public final HashMap<EquipSlot, Integer> indices = new HashMap<>();

    public CharacterView() {
        super(R.layout.equip);
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }

    /** Puts gear, the item at index, into slot. */
    public final void setSlot(EquipSlot slot, Gear gear, int index) {
        gears.put(slot, gear);
        indices.put(slot, index);
    }
}
