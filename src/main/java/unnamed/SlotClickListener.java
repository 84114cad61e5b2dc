package unnamed;

import android.view.View;

public final class SlotClickListener implements View.OnClickListener
{
	public final SlotAdapter adapter;
	
	public SlotClickListener (SlotAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick (View view)
	{
		//Find the view that was clicked
		ItemViewHolder3 clickedSlot = null;
		ItemViewHolder3[] slots = adapter.slots;
		
		// A click on a slot's button, icon or label counts, and the first matching slot wins.
		for (ItemViewHolder3 slot : slots)
		{
			if (view == slot.button || view == slot.icon || view == slot.label)
			{
				clickedSlot = slot;
				break;
			}
		}
		
		if (clickedSlot != null)
		{
			// An id above 32767 wraps when cast to short.
			ActionMessage message = new ActionMessage ((short) clickedSlot.slotId);
			GameLauncher.dispatcher.send (message);
		}
	}
}
