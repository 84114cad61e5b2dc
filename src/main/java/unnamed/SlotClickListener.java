package unnamed;

import android.view.View;

public final class SlotClickListener implements View.OnClickListener
{
	/** The letter whose attached-item slots are clicked; null for a character slot. */
	public final LetterWriteScreen adapter;
	/** A slot of the character select list, with its list and position; null for a letter slot. */
	public final HostScreen screen;
	public final DrawableState slot;
	public final int position;
	
	public SlotClickListener (LetterWriteScreen adapter)
	{
		this.adapter = adapter;
		this.screen = null;
		this.slot = null;
		this.position = -1;
	}
	
	public SlotClickListener (HostScreen screen, DrawableState slot, CharacterViewHolder holder, int position)
	{
		this.adapter = null;
		this.screen = screen;
		this.slot = slot;
		this.position = position;
	}
	
	@Override
	public final void onClick (View view)
	{
		if (screen != null)
		{
			// Type 0 holds a character, which becomes the selected one; type 1 is free, and the
			// create popup opens for it.
			if (slot.duration == 0)
			{
				for (DrawableState other : screen.slots)
				{
					if (other != null)
						other.running = false;
				}
				slot.running = true;
				CharacterSelectPager.selectedIndex = position;
				CharacterSelectPager.selectedCharacter = slot.imageItem.info;
				CharacterSelectPager.showInfo(slot.imageItem.info);
			}
			else if (slot.duration == 1)
			{
				screen.showCreateCharPopup(position);
			}
			screen.refresh();
			return;
		}
		//Find the view that was clicked
		int clickedSlot = -1;
		
		// A click on a slot's icon or label counts, and the first matching slot wins.
		for (int i = 0; i < adapter.itemImages.length; ++i)
		{
			if (view == adapter.itemImages[i] || view == adapter.itemLabels[i])
			{
				clickedSlot = i;
				break;
			}
		}
		
		if (clickedSlot != -1)
		{
			// An id above 32767 wraps when cast to short.
			ActionMessage message = new ActionMessage ((short) adapter.itemIds[clickedSlot]);
			GameLauncher.dispatcher.send (message);
		}
	}
}
