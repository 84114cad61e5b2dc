package unnamed;

import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/**
 * The panel that lists items for the player to pick one of (the magnifier layout), for example
 * the items a server offers to identify or repair. The picked item goes to scrollCallback.
 */
public final class GlyphRenderer extends DraggableDialogPanel {
    public final ListView listView;
    public ScrollCallback scrollCallback;

    public GlyphRenderer() {
        super(R.layout.magnifier);
        listView = (ListView) panelView.findViewById(R.id.listView1);
        listView.setOnItemClickListener(new GlyphClickListener(this));
    }

    /**
     * Lists the gears, leaving out null ones, and shows the panel. slots, when given, holds each
     * gear's inventory index; otherwise the position in gears is used.
     */
    public final void render(Gear[] gears, int[] slots, ScrollCallback callback) {
        scrollCallback = callback;
        LinkedList<ImageOwner> owners = new LinkedList<>();
        for (int i = 0; i < gears.length; i++) {
            if (gears[i] != null) {
                owners.add(new ImageOwner(gears[i], slots != null ? slots[i] : i));
            }
        }
        listView.setAdapter(new ItemListAdapter2(owners));
        show(false);
    }

    public final void close() {
        dismiss();
    }

    @Override
    public final void onShow() {
    }

    /** Closed without a choice (its dialog cancelled): the callback is told that it is done. */
    @Override
    public final void onDismiss() {
        if (scrollCallback != null) {
            scrollCallback.onDone();
            scrollCallback = null;
        }
    }
}
