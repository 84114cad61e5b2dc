/*
 * Fills the skill screen's list from an int array in the packet. The screen's state is set to 4
 * and its root view is hidden. Each non-zero id is resolved through the session's item registry
 * and given a name from the image loader's name table. The compacted entries go into a new
 * ItemAdapter bound to the screen's itemBinder, and then the screen is refreshed.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class InventoryListHandler extends OpcodePacket {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean invalid, int flags) {
        opcode = 461;
        // The array is read before the invalid check, so the buffer is consumed either way.
        int[] items = StringTable.readIntArray(buf, 7);
        if (invalid)
            return;
        ConnectionStatus inventory = GameLauncher.dispatcher.imageLoader.skillScreen;
        inventory.state = 4;
        View view = inventory.root;
        if (view == null) {
            new VectorGroup().setTranslateX(3e-45F);
            return;
        }
        // INVISIBLE hides the root view but keeps its layout space.
        view.setVisibility(View.INVISIBLE);
        SpellEntry[] entries = new SpellEntry[items.length];
        int ofs = 0;
        // Zero ids are skipped, and ofs counts only the entries kept. Example: [5, 0, 9] allocates
        // 3 slots, fills 2, and copyOf trims the array to length 2.
        for (int i = 0; i < items.length; i++) {
            if (items[i] == 0)
                continue;
            ItemRegistry is = GameLauncher.dispatcher.session.itemRegistry;
            int id = items[i];
            if (is == null) {
                new VectorGroup().setPivotY(Float.intBitsToFloat(0xfffffffa));
                return;
            }
            CommentBlock item = is.find(id);
            SpellEntry entry = new SpellEntry();
            entry.item = item;
            NameTable2 table = GameLauncher.dispatcher.imageLoader.nameTable;
            int nameId = item.nameId;
            if (table == null) {
                InputFilter[] filters = new InputFilter[6];
                new FilterHelper().applyFilters(filters);
                return;
            }
            entry.name = table.getName(nameId);
            // Every entry starts unselected.
            entry.selected = false;
            entries[ofs++] = entry;
        }
        entries = Arrays.copyOf(entries, ofs);
        ListView list = inventory.listView;
        ItemAdapter adapter = new ItemAdapter(entries, inventory.itemBinder);
        if (list == null) {
            new VectorPath().setStrokeAlpha(Float.MIN_VALUE);
            return;
        }
        list.setAdapter(adapter);
        if (inventory == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        inventory.refresh();
    }
}
