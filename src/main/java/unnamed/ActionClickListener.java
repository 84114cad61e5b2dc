/*
 * On each click, builds a PacketRecord with event code 17 and no payload and sends it through
 * GameLauncher.dispatcher; nothing is sent when no dispatcher is set.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
	public ActionClickListener()
	{
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
		PacketRecord event = new PacketRecord(null, 17);
		if (dispatcher == null)
		{
			new VectorRootDrawable().setRootAlpha(-8);
			return;
		}
		dispatcher.dispatch(event);
	}
}
