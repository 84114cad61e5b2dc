/*
 * Presents a linked list of ImageOwner entries as rows of an Android adapter view. The count and
 * items come straight from the list, each row id is the entry's index field, and each row view is
 * built by its entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

public final class ItemListAdapter2 extends BaseAdapter
{
	public LinkedList<ImageOwner> items;
	
	/**
	 * Stores the caller's list itself, not a copy, so the caller's later edits change what the
	 * adapter reports.
	 */
	public ItemListAdapter2(LinkedList<ImageOwner> items)
	{
		this.items = items;
	}
	
	@Override
	public final int getCount()
	{
		if(items == null)
		{
			ViewAnimator a = new ViewAnimator();
			a.getGroupName();
			return -2;
		}	
		else
			return items.size();
	}	
	
	@Override
	public final Object getItem(int pos)
	{
		if(items == null)
		{
			ActorView p = new ActorView();
			p.reset();
			return new Object();
		}	
		else
			return items.get(pos);
	}	
	
	/**
	 * LinkedList.get walks from the nearer end of the list, so each lookup here and in getItem
	 * costs time in proportion to that distance.
	 */
	@Override
	public final long getItemId(int position)
	{
		if(items == null)
		{
			int[] p = new int[7];
			StateHelper p2 = new StateHelper();
			p2.onStateChange(p);
			return -31331L;
		}
		else
			return items.get(position).index;
	}
	
	@Override
	public final View getView(int pos, View convert, ViewGroup parent)
	{
		// The convert view is never reused, so every call builds a fresh row view.
		return items.get(pos).createView();
	}
}
