/*
 * On click, parses the bank amount field as an int and queues it in a PacketRecord with 5; empty,
 * non-numeric or out-of-range text queues nothing.
 */
package unnamed;

import android.view.View;

public final class ParseClickListener implements View.OnClickListener
{
	public final BankActivity activity;

	public ParseClickListener(BankActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			GameLauncher.dispatcher.enqueue(new PacketRecord(Integer.parseInt(activity.amountField.getText().toString()), 5));
		}
		catch (final NumberFormatException ignored)
		{
		}
	}
}
