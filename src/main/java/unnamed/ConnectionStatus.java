package unnamed;

import android.view.View;
import android.widget.ListView;

/** A panel that lists items: it is hidden while its list is rebuilt and shown again after. */
public class ConnectionStatus extends DraggableDialogPanel {

    public int state;
    public View root;
    public ListView listView;
    public ItemBinder itemBinder;

    public ConnectionStatus(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onShow() {
        refresh();
    }

    @Override
    public void onDismiss() {
    }

    /** Redraws the list while the window shows the given state. */
    public void updateState(int state) {
        if (this.state == state) {
            refreshView();
        }
    }

    /** Shows the panel again with its list redrawn. */
    public void refresh() {
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
        refreshView();
    }

    /** Redraws the rows of the list. */
    public void refreshView() {
        if (listView != null) {
            listView.invalidateViews();
        }
    }

    /** Marks the row at position as the chosen one. */
    public void select(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
        refreshView();
    }

    /** Redraws the list after an item's image arrived. */
    public void update() {
        refreshView();
    }
}
