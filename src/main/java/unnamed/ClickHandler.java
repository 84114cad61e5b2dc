/*
 * Handles clicks in one of several ways picked by mode, casting payload to the type that mode
 * expects. Modes 0 and 1 build a Gear from a SectionTable and pass it to the dispatcher's item
 * binder, then show that same binder as a panel. Mode 2 toggles an ImageLoader2 selection and
 * rebuilds a stack of description TextViews from the item's styles, reusing and trimming a static
 * pool, then posts a CountdownTicker. Any other mode dismisses a DraggableDialogPanel payload.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

public final class ClickHandler implements View.OnClickListener {
    public final Object payload;
    public final int mode;

    public ClickHandler(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 1 -> {
                // Mode 1 uses only the first entry's id, so entries must hold at least one element
                // or the index throws.
                SectionTable record = (SectionTable) this.payload;
                Gear signal = new Gear(record.entries[0].id, 1);
                ItemBinder binder = GameLauncher.dispatcher.imageLoader.itemBinder;
                if (binder != null) {
                    binder.bind(signal);
                    // The binder field is read again as a panel, so it is shown only after bind
                    // has run.
                    DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.itemBinder;
                    if (panel != null)
                        panel.show(true);
                }
            }
            case 2 -> {
                ImageLoader2 manager = (ImageLoader2) this.payload;
                Objects.requireNonNull(manager);
                if (v == null)
                    return;
                // Only the low 16 bits of the view id act as the item key; e.g. 0x7F0A0012 gives
                // 0x0012, which is 18.
                int id = v.getId() & 0xFFFF;
                // Clicking the id that is already selected clears the selection instead of
                // rebuilding the lines.
                if (ImageLoader2.selectedId == id) {
                    ImageLoader2.reset();
                } else {
                    manager.select(id);

                    HashMap<Integer, ItemInfo> table = GameLauncher.bitmapCache.items;
                    if (table == null)
                        return;
                    ItemInfo info = table.get(id);
                    // With no table entry or no styles, nothing is redrawn and selectedId is not
                    // written here.
                    TextStyle[] textStyles = (info != null) ? info.styles : null;
                    if (textStyles != null) {
                        View panel = GameLauncher.dispatcher.imageLoader.rootLayout;
                        if (panel == null)
                            return;
                        RelativeLayout container = (RelativeLayout) panel.findViewById(R.id.sc_desc_layout);
                        int index = 0;
                        for (TextStyle style : textStyles) {
                            index++;
                            TreeMap<Integer, TextView> pool = ImageLoader2.views;
                            if (pool == null)
                                return;
                            TextView textView = pool.get(index);
                            if (textView == null) {
                                // Lines are stacked below each other; their view ids start at 1048576.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
                                if (index == 1) {
                                    lp.addRule(10);
                                } else {
                                    int anchorId = index - 1 + 1048576;
                                    lp.addRule(3, anchorId);
                                }

                                textView = (TextView) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.sc_desc);
                                if (textView == null)
                                    return;
                                // The id follows the anchor formula, so the next line can be
                                // placed below this one.
                                textView.setId(1048576 + index);
                                if (container == null)
                                    return;
                                container.addView(textView, lp);
                                pool = ImageLoader2.views;
                                if (pool == null)
                                    return;
                                pool.put(index, textView);
                            }
                            textView.setText(style.text);
                            // OR-ing 0x80000000 sets the top alpha bit, so alpha is at least 0x80;
                            // e.g. 0x00FF0000 becomes 0x80FF0000.
                            textView.setTextColor(style.color | 0x80000000);
                        }
                        // Remove lines left over from a previous, longer selection.
                        while (true) {
                            TreeMap<Integer, TextView> pool = ImageLoader2.views;
                            // index starts one past the last line written; with 3 styles, keys 4,
                            // 5 and onward are removed until a key is missing.
                            index++;
                            if (pool == null)
                                return;
                            TextView textView = pool.get(index);
                            // Stopping at the first missing key relies on the pool's keys running
                            // from 1 without gaps, as the loop above keeps them.
                            if (textView == null)
                                break;
                            if (container == null)
                                return;
                            container.removeView(textView);
                            pool.remove(index);
                        }
                        // Storing the id only after the lines are rebuilt makes the next click on
                        // it take the reset branch.
                        ImageLoader2.selectedId = id;
                        manager.apply();
                        Dispatcher dispatcher = GameLauncher.dispatcher;
                        CountdownTicker event = new CountdownTicker(manager);
                        if (dispatcher != null)
                            dispatcher.post(event, 0L);
                    }
                }
            }
            default -> {
                // Every mode other than 0, 1 and 2 lands here; arrow cases never fall through, so
                // placing default before case 0 changes nothing.
                DraggableDialogPanel panel = (DraggableDialogPanel) this.payload;
                if (panel != null)
                    panel.dismiss();
            }

            case 0 -> {
                BindableHolder bindableHolder = (BindableHolder) this.payload;
                SectionTable sectionTable = bindableHolder.sectionTable;
                // Mode 0 builds the Gear from the section's start id, label and end id rather than
                // a single entry id.
                Gear signal = new Gear(sectionTable.startId, sectionTable.label, sectionTable.endId);
                ItemBinder binder = GameLauncher.dispatcher.imageLoader.itemBinder;
                if (binder != null) {
                    binder.bind(signal);
                    DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.itemBinder;
                    if (panel != null)
                        panel.show(true);
                }
            }

        }
    }

}
