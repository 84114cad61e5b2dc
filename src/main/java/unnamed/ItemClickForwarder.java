/*
 * Forwards an item click to the ConnectionStatus given at construction. Only the clicked position
 * is passed to its select method.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener
{

	@Override
  	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ConnectionStatus current = this.status;
		if(current == null)
		{
			int[] bounds = new int[2];
			new StateDrawable().onStateChange(bounds);
			return;
		}
		current.select(position);
	}

    public final ConnectionStatus status;

	public ItemClickForwarder(ConnectionStatus status)
	{
		this.status = status;
	}
}
