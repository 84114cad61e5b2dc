package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Map;

public final class InventoryAdapter extends BaseAdapter
{
	public ImageOwner[] items;

	/**
	 * gearType 4 lists every entry of the cart (gearById). Any other value lists only equippedGears entries
	 * that are non-null, not equipped, and whose rarity equals gearType.
	 */
	public InventoryAdapter(int gearType)
	{
		// Starts empty, so an adapter built outside a session reports zero items.
		items = new ImageOwner[0];

		ClientSession session = GameLauncher.dispatcher.session;
		if (session == null)
		{
			ErrorLogger.log("Requested inventory adapter init while not ingame");
			return;
		}

		if (gearType == 4)
		{
			items = new ImageOwner[session.gearById.size()];
			int count = 0;
			for (Map.Entry<Integer, Gear> entry : GameLauncher.dispatcher.session.gearById.entrySet())
			{
				int gearId = entry.getKey();
				Gear gear = entry.getValue();
				items[count++] = new ImageOwner(gear, gearId);
			}
		}
		else
		{
			// Sized for the case where every entry matches, then trimmed to the matches by copyOf.
			ImageOwner[] unequippedGears = new ImageOwner[session.gears.size()];
			int count = 0;
			for (Map.Entry<Integer, Gear> entry : GameLauncher.dispatcher.session.gears.entrySet())
			{
				int gearId = entry.getKey();
				Gear gear = entry.getValue();
				if (gear != null && gear.equipMask <= 0 &&
					GameConstants.itemTypeOf(gear.id) == gearType)
				{
					unequippedGears[count++] = new ImageOwner(gear, gearId);
				}
			}
			items = Arrays.copyOf(unequippedGears, count);
		}
	}

	@Override
	public final int getCount()
	{
		return items.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return items[position];
	}

	@Override
	public final long getItemId(int position)
	{
		// The row id is the gear's own id, not the map key kept as gearId.
		return items[position].gear.id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageOwner item = items[position];
		return item.createView();
	}
}
