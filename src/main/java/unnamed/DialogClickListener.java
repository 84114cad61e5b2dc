/*
 * Turns a dialog button index into a code through a two-entry table and sends it as a one-byte
 * packet through the game dispatcher; a code of 0 also shows a panel owned by the dispatcher's
 * image loader.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The which argument indexes this table, so only 0 and 1 are accepted; any other value
		// throws ArrayIndexOutOfBoundsException.
		int[] buttons = new int[]{1, 2};
		
		ActionDispatcher2 a = GameLauncher.dispatcher;
		// The cast to byte keeps only the low 8 bits of the code.
		PacketRecord r = new PacketRecord((byte) ArrayPool.toCode(buttons[which]));
		
		if(a == null)
		{
			StateDrawable p = new StateDrawable();
			p.mutate();
			return;
		}
		a.send(r);
		
		if(ArrayPool.toCode(buttons[which]) == 0)
		{
			DraggableDialogPanel d1 = GameLauncher.dispatcher.imageLoader.statusHomunActivity;
			if(d1 == null)
			{
				StateDrawable c = new StateDrawable();
				c.reset();
				return;
			}
			else
				d1.show(true);
		}
	}
}
