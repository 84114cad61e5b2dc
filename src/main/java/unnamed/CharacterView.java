package unnamed;

import android.widget.LinearLayout;

import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The character's equipment panel (the equip layout): the gear worn in each equipment slot, as the
 * equip packets report it, one row a slot; a tap on a row takes that item off.
 */
public final class CharacterView extends DraggableDialogPanel {
    /** The gear in each slot, with the item index it came from. */
    public final HashMap<EquipSlot, Gear> gears = new HashMap<>();
    public final HashMap<EquipSlot, Integer> indices = new HashMap<>();
    public final LinearLayout slotsView;

    public CharacterView() {
        super(R.layout.equip);
        slotsView = panelView.findViewById(R.id.equip_slots);
    }

    @Override
    public final void onShow() {
        refresh();
    }

    @Override
    public final void onDismiss() {
    }

    /** Puts gear, the item at index, into slot. */
    public final void setSlot(EquipSlot slot, Gear gear, int index) {
        gears.put(slot, gear);
        indices.put(slot, index);
        refresh();
    }

    /** The item at index was taken off: its slots are empty again. */
    public final void remove(int index) {
        gears.keySet().removeIf(slot -> indices.get(slot) == index);
        indices.values().removeIf(i -> i == index);
        refresh();
    }

    /** One row a worn slot: the item's icon and name; its tap asks to take the item off. */
    public final void refresh() {
        slotsView.removeAllViews();
        for (Map.Entry<EquipSlot, Gear> entry : gears.entrySet()) {
            int index = indices.get(entry.getKey());
            ImageOwner owner = new ImageOwner(entry.getValue(), index);
            slotsView.addView(owner.createView());
            owner.rootView.setOnClickListener(v -> GameLauncher.actionDispatcher.add(new SelectAmountCommand((short) index)));
        }
    }
}
