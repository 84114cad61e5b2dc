/*
 * Groups a RelativeLayout, a title TextView and the EntryData given at construction.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViewHolder {
    public RelativeLayout layout;
    public TextView title;
    public EntryData entry;

    public CardViewHolder(EntryData entry) {
        this.entry = entry;
    }
}
