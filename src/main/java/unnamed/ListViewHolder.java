package unnamed;

import android.widget.ListView;

/**
 * Scrolls a ListView by itself while the touch rests near its edge.
 */
public class ListViewHolder extends MathUtils {
    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean hasMore() {
        int direction = (int) Math.signum(timer.scale);
        return direction != 0 && listView.canScrollList(direction);
    }
}
