/*
 * Reacts to spinner selection: when a real item is chosen (position not -1) and the host has a
 * listView, it un-hides that list's selection. Nothing-selected events are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerHost host;

    public SpinnerSelectionListener(SpinnerHost host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BarterView listView;
        if (position != -1 && (listView = this.host.listView) != null) {
            listView.setListSelectionHidden(false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
