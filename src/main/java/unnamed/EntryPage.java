/*
 * Reads a shop list of count entries from the packet buffer and, unless silent, fills and opens
 * the NPC shop panel with them. Each ShopEntry reads its own fields, so the buffer advances past
 * all entries in order. The UI path then builds one ImageHolder per entry from a Gear made of the
 * item id and a slot looked up by typeIndex. It sets two panel labels from the string table and
 * passes the holders to showItems. Only after that does it show the panel.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EntryPage extends OpcodePacket {
    public ShopEntry[] entries;

    @Override
    public final void parse(ByteBuffer buffer, int count, boolean silent, int length) {
        this.opcode = 0xc6;

        // Entries are read before the silent check, so the buffer is consumed either way; a count
        // of 0 yields an empty array and an empty panel.
        this.entries = new ShopEntry[count];
        for (int i = 0; i < count; i++) this.entries[i] = new ShopEntry(buffer);

        // Returning here leaves the buffer past this packet without touching any views.
        if (silent) return;
        NpcShopActivity npc = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        View contentView = npc.panelView;
        if (contentView == null) new StateSaver2().onSaveInstanceState(new Bundle());
        else {
            Dispatcher context = (Dispatcher) contentView.getContext();
            ImageHolder[] holders = new ImageHolder[this.entries.length];
            // Set before the loop because each ImageHolder is built with npc.mode, so every holder
            // gets mode 1.
            npc.mode = 1;

            for (int i = 0; i < entries.length; i++) {
                ShopEntry e = entries[i];
                // typeIndex indexes slotTable() directly, so a value outside the table throws
                // ArrayIndexOutOfBoundsException.
                Gear gear = new Gear(e.itemId, -1, GameConstants.slotTable()[e.typeIndex]);
                holders[i] = new ImageHolder(context, gear, 0, e.price, e.amount, 0, npc.mode);
            }

            TextView label = npc.textView2;
            StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
            if (strings == null) new SceneRenderer().render();
            else {
                String text = strings.get(187);
                if (label == null) new ViewAnimator().setScaleY(8e-45F);
                else {
                    // Title and subtitle are filled before showItems and show, so the panel opens
                    // with its text in place.
                    label.setText(text);
                    label = npc.textView4;
                    strings = GameLauncher.dispatcher.imageLoader.strings;
                    if (strings == null) new PaintHelper().getTrimPathStart();
                    else {
                        text = strings.get(229);
                        if (label == null) new PaintHelper().setTrimPathEnd(4e-45F);
                        else {
                            label.setText(text);
                            if (npc == null) new ActivityCallbacks3().onActivityResumed(new Activity());
                            else {
                                npc.showItems(holders);
                                // The panel shown is read again from the same npcShopActivity
                                // field that supplied npc.
                                DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.npcShopActivity;
                                if (panel == null) new FileCache().write(new byte[2]);
                                else panel.show(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
