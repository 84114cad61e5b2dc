/*
 * Dialog panel on the party layout: the constructor finds the title and list views and attaches
 * the item listener.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class PartyScreen extends DraggableDialogPanel {

	public ItemClickListener10 listener = new ItemClickListener10(this);
	public TextView title;
	public ListView list;
	/** The panel's running animation, if any. */
	public SpriteAnimator animator;

	public PartyScreen() {
		super(R.layout.party);
		this.title = this.panelView.findViewById(R.id.textView1);
		this.list = this.panelView.findViewById(R.id.listView1);
		this.list.setOnItemClickListener(this.listener);
	}

	@Override
	public final void onDismiss() {
		this.title.setText(null);
		this.list.setAdapter(null);
	}

	/**
	 * Builds the title as string entry 104 followed by the player name in parentheses, such as
	 * "<entry 104> (Name)", and installs a new PartyAdapter.
	 */
	public final void refresh() {
		StringBuilder builder = new StringBuilder();
		builder.append(GameLauncher.dispatcher.imageLoader.strings.get(104));
		builder.append(" (");
		builder.append(GameLauncher.dispatcher.session.playerName);
		builder.append(")");
		this.title.setText(builder.toString());
		this.list.setAdapter(new PartyAdapter());
	}

	@Override
	public final void onShow() {
		// Rebuilt on each show because onDismiss clears the title and adapter.
		this.refresh();
	}

}
