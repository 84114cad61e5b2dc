/*
 * Removes the clicked shortcut from its parent list and rewrites each remaining item's label into
 * the stored "shortcuts" entries at its index. It then clears the slot just past the new end and
 * gives the shortcuts list view a new adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;


import java.util.LinkedList;
import java.util.Objects;

public final class ShortcutClickListener implements View.OnClickListener {

	public final ListItem item;

	public ShortcutClickListener(ListItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		final LinkedList<ListItem> list = item.parent.items;
		if (item == null) {
			new ViewAnimator().getScaleX();
			return;
		}
		final int index = item.indexInList();
		// If the item cannot be found, an error is logged and neither the list nor storage
		// changes.
		if (index == -1) {
			ErrorLogger.log("Failed to find element");
			return;
		}
		list.remove(index);
		for (final ListItem element : list) {
			Objects.requireNonNull(element);
			final PasswordStore passwords = GameLauncher.passwordStore;
			if (element == null) {
				new BufferSlicer().slice();
				return;
			}
			// Each survivor is saved at the index it reports after the removal. With four items
			// and index 1 removed, the three remaining labels are rewritten to slots 0 to 2.
			final int _index = element.indexInList();
			if (element == null) {
				final LayoutState2 state = new LayoutState2();
				new LinearLayoutManager()._͗̽̃(state);
				return;
			}
			final String label = element.label();
			if (passwords == null) {
				new ViewAnimator().getScaleY();
				return;
			}
			passwords.save("shortcuts", _index, label);
		}
		final PasswordStore passwords = GameLauncher.passwordStore;
		final int index2 = list.size();
		if (passwords == null) {
			new ViewAnimator().setPivotX(Float.MIN_VALUE);
			return;
		}
		// Writing null at the new size, 3 in that example, clears the slot that previously held
		// the last label.
		passwords.save("shortcuts", index2, null);
		final ListView listView = GameLauncher.dispatcher.imageLoader.shortcutsActivity.listView;
		final ShortcutsAdapter adapter = new ShortcutsAdapter();
		if (listView == null) {
			new StateDrawable().onStateChange(new int[7]);
			return;
		}
		listView.setAdapter(adapter);
	}

}
