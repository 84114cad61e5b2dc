/*
 * Fills the holder's added TextView from its SectionTable: the item name is looked up by id, and
 * the count may be appended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The plain barter row: the item's name and count in one line. */
public final class ItemHolder extends BindableHolder {
    public final TextView label;

    public ItemHolder(BarterListAdapter adapter, View view) {
        super(adapter, view);
        this.label = new TextView(view.getContext());
        ((ViewGroup) view).addView(this.label);
    }

    @Override
    public void show() {
        SectionTable section = this.sectionTable;
        String name = GameLauncher.dispatcher.imageLoader.getItemName(section.id);
        // A negative count shows the name alone, while zero or more is appended, so a count of 3
        // gives "Name x 3".
        label.setText(section.count < 0 ? name : name + " x " + section.count);
    }
}
