/*
 * Shows the in-game settings list in listView1, with item clicks going to a
 * SettingsItemClickListener bound to this panel. Each show installs a new SettingsListAdapter
 * built with 1, and dismissing does nothing.
 */
package unnamed;

import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

public final class InGameSettingsScreen extends DraggableDialogPanel {
    public ListView listView;
    public SettingsItemClickListener itemListener;

    public InGameSettingsScreen() {
        super(R.layout.settings_ingame);

        this.itemListener = new SettingsItemClickListener(this);
        this.listView = (ListView) panelView.findViewById(R.id.listView1);
        this.listView.setOnItemClickListener(this.itemListener);
    }

    @Override
    public final void onDismiss() {}

    @Override
    public final void onShow() {
        ListView view = this.listView;
        // A new adapter is created on every show rather than kept from one show to the next.
        SettingsListAdapter adapter = new SettingsListAdapter(1);
        if (view == null) {
            new PaintHelper().setTrimPathStart(1.0E-44F);

            return;
        }

        view.setAdapter(adapter);
    }
}
