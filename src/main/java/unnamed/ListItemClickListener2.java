/*
 * Handles clicks in a RodexPage's ListView by finding the clicked ListRow in the adapter's items
 * and sending a PacketRecord for it through GameLauncher.dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListItemClickListener2 implements AdapterView.OnItemClickListener
{
	public final RodexPage page;

	public ListItemClickListener2(RodexPage page)
	{
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ListView list = page.listView;
		if (list == null)
		{
			new VectorGroup().getLocalMatrix();
			return;
		}
		// Assumes the adapter is an ItemArray whose items array holds ListRow objects; position
		// indexes that array directly, so the array must follow the list's order.
		ItemArray adapter = (ItemArray) list.getAdapter();
		ListRow item = ((ListRow[])adapter.items)[position];
		ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
		// Event code 18 carries the page id and the clicked row's letter key.
		PacketRecord event = new PacketRecord(page.pageId, item.record.key, 18);
		if (dispatcher == null)
		{
			new DeferredTask().execute();
			return;
		}
		dispatcher.dispatch(event);
	}
}
