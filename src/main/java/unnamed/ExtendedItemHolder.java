/*
 * Fills one barter row with a single text block from its SectionTable. The constructor adds a
 * TextView to the row's view, which must be a ViewGroup. show writes the item's name and count,
 * any zeny price, and each currency item, one per line.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The wide barter row: the item's name and count, then its price in zeny and in items. */
public final class ExtendedItemHolder extends BindableHolder {
    public final TextView label;

    public ExtendedItemHolder(BarterListAdapter adapter, View view) {
        super(adapter, view);
        this.label = new TextView(view.getContext());
        ((ViewGroup) view).addView(this.label);
    }

    @Override
    public void show() {
        SectionTable section = this.sectionTable;
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        String name = loader.getItemName(section.id);
        // A negative count shows the name alone, while a count of 3 gives "name x 3".
        StringBuilder text = new StringBuilder(section.count < 0 ? name : name + " x " + section.count);
        if (section.zeny > 0) {
            text.append("\n").append(section.zeny).append(" Z");
        }
        for (ItemRequirement currency : section.items) {
            text.append("\n").append(loader.getItemName(currency.id)).append(" x ").append(currency.count);
        }
        label.setText(text.toString());
    }
}
