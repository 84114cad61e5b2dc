/*
 * Dialog panel that lists shortcuts through a ShortcutsAdapter, wires its button to a shared click
 * listener and, on dismiss, saves every listed item under the shortcuts key.
 */
package unnamed;

import android.widget.Button;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

public final class ShortcutsActivity extends DraggableDialogPanel {

	@Override
	public void onShow() {
	}
	
	public ShortcutsActivity() {
		super(R.layout.shortcuts);
		listView = (ListView) panelView.findViewById(R.id.listView1);
		listView.setAdapter(new ShortcutsAdapter());
		((Button) panelView.findViewById(R.id.button1)).setOnClickListener(clickListener);
	}
	
	@Override
	public void onDismiss() {
		final ShortcutsAdapter adapter = (ShortcutsAdapter) listView.getAdapter();
		// Saves each item's id and name in list order; an empty list saves nothing.
		for (int i = 0; i < adapter.items.size(); i++) {
			final ListItem item = (ListItem) adapter.items.get(i);
			final PasswordStore store = GameLauncher.passwordStore;
			store.save("shortcuts", item.getId(), item.getName());
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * button is wired.
	 */
	public ShortcutsClickListener clickListener = new ShortcutsClickListener(this);
	
	public ListView listView;
}
