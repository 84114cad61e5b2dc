/*
 * A menu entry built on BaseItem with the gamemenu_item layout; bind() writes the title into the
 * root view's textView1 when both the root view and that TextView exist.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

public final class GameMenuItem extends BaseItem {
	public String title;
	public int itemId;

	public GameMenuItem(int itemId) {
		super(R.layout.gamemenu_item);
		this.itemId = itemId;
		// The title is looked up here only, so changing itemId later does not change the text
		// shown.
		this.title = EnumLookupUtils.menuName(itemId);
	}

	public final void bind() {
		View view = this.rootView;
		if (view == null) {
			LayoutState2 layoutState = new LayoutState2();
			(new LinearLayoutManager())._̳̅̕(layoutState);
			return;
		}

		TextView titleView = (TextView)view.findViewById(R.id.textView1);
		String title = this.title;
		if (titleView == null) {
			(new ContainerNode()).reset();
			return;
		}

		titleView.setText(title);
	}
}
