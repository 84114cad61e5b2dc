package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/** A tap on a setting of the in-game settings list flips it and shows the new value. */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    public final InGameSettingsScreen screen;

    public SettingsItemClickListener(InGameSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingsListAdapter.toggle(position);
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
    }
}
