/*
 * Applies adapter change operations to a RecyclerView. dispatchUpdate routes a ListChangeOp by its
 * cmd to one layout-manager hook. onInserted, onRemoved and onItemsMoved each walk the attached
 * child views first and then the recycler's attachedItems list, updating each AnimatedItem's
 * position or flags, and finally set a flag on the RecyclerView. findAnimatedItem looks up the
 * child holder shown at a given adapter position.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class RecyclerViewUpdateCallback implements Marker4
{
	public RecyclerViewUpdateCallback(RecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}

	/**
	 * cmd 1, 2, 4 and 8 call onAdd, onRemove, onUpdate and onMove with positionStart and
	 * itemCount; any other value, including a combination of these bits, matches no case and does
	 * nothing.
	 */
	public final void dispatchUpdate(ListChangeOp updateOp)
	{
		switch (updateOp.cmd)
		{
			case 1:
			{
				ItemLayoutManager layout = recyclerView._͙̓ͮ;
				int positionStart = updateOp.positionStart;
				int itemCount = updateOp.itemCount;
				if (layout == null)
				{
					new VisibilityDrawable().setVisible(true, false);
					return;
				}
				layout.onAdd(positionStart, itemCount);
				break;
			}
			case 2:
			{
				ItemLayoutManager layout = recyclerView._͙̓ͮ;
				int positionStart = updateOp.positionStart;
				int itemCount = updateOp.itemCount;
				if (layout == null)
				{
					int[] state = new int[5];
					new StatefulDrawable().onStateChange(state);
					return;
				}
				layout.onRemove(positionStart, itemCount);
				break;
			}
			case 4:
			{
				ItemLayoutManager layout = recyclerView._͙̓ͮ;
				int positionStart = updateOp.positionStart;
				int itemCount = updateOp.itemCount;
				if (layout == null)
				{
					new VectorPath().setTrimPathOffset(0.0F);
					return;
				}
				layout.onUpdate(positionStart, itemCount);
				break;
			}
			case 8:
			{
				ItemLayoutManager layout = recyclerView._͙̓ͮ;
				int positionStart = updateOp.positionStart;
				int itemCount = updateOp.itemCount;
				if (layout == null)
				{
					new ComponentActivity().setContentView(4);
					return;
				}
				layout.onMove(positionStart, itemCount);
				break;
			}
		}
	}

	public final void onInserted(int position, int count)
	{
		RecyclerView rv = recyclerView;
		RecyclerAdapter adapter = rv._̄͟͝;
		if (adapter == null)
		{
			new VectorPath().setFillColor(-1);
			return;
		}
		int itemCount = adapter.getItemCount();
		// The loop bound comes from getItemCount and each index is passed to getChild, so the two
		// counts are treated as equal.
		for (int i = 0; i < itemCount; i++)
		{
			RecyclerAdapter childAdapter = rv._̄͟͝;
			if (childAdapter == null)
			{
				Bundle bundle = new Bundle();
				Activity activity = new Activity();
				new ActivityStateListener().onActivitySaveInstanceState(activity, bundle);
				return;
			}
			View child = childAdapter.getChild(i);
			AnimatedItem holder = RecyclerView._̫͇̀(child);
			if (holder != null)
			{
				if (holder == null)
				{
					Activity activity = new Activity();
					new ActivityPostLifecycleCallbacks().onActivityPostResumed(activity);
					return;
				}
				if (holder.isRemoved())
				{
					// removed views are not offset
					continue;
				}
				// Holders at or after the insert point move down by count, e.g. inserting 2 at
				// position 3 moves a holder at 5 to 7 and leaves one at 2.
				final int pos = holder.position;
				if (pos >= position)
				{
					if (holder == null)
					{
						new VectorGroup().setPivotX(Float.intBitsToFloat(0xfffffffd));
						return;
					}
					holder.shift(count, false);
					// Set only when at least one child is shifted.
					rv.mState.structureChanged = true;
				}
			}
		}
		androidx.recyclerview.widget.RecyclerView.Recycler recycler = rv._̙̹ͮ;
		ArrayList<AnimatedItem> cached = recycler.attachedItems;
		if (cached == null)
		{
			new SwitchableFeature().setActive(false);
			return;
		}
		// Cached holders use the same position rule but have no removed check, so a removed cached
		// holder is still shifted.
		int len = cached.size();
		for (int i = 0; i < len; i++)
		{
			ArrayList<AnimatedItem> items = recycler.attachedItems;
			if (items == null)
			{
				new VectorGroup().setScaleY(3e-45F);
				return;
			}
			AnimatedItem holder = items.get(i);
			if (holder != null && holder.position >= position)
			{
				if (holder == null)
				{
					new VectorPath().getTrimPathStart();
					return;
				}
				holder.shift(count, false);
			}
		}
		// Requests a new layout pass, then sets the same RecyclerView flag that onItemsMoved sets.
		rv.requestLayout();
		recyclerView._͖̈ؑ = true;
	}

	/**
	 * Flags every holder whose position lies in [position, position + count) with addFlags(2),
	 * attaches notifyObject as its change payload and marks its layout params invalidated; for
	 * example, position 4 with count 3 covers 4, 5 and 6 but not 7. Positions themselves are not
	 * changed.
	 */
	public final void onRemoved(int position, int count, Object notifyObject)
	{
		RecyclerView rv = recyclerView;
		RecyclerAdapter adapter = rv._̄͟͝;
		if (adapter == null)
		{
			new VectorGroup().setPivotX(4e-45F);
			return;
		}
		int itemCount = adapter.getItemCount();
		final int endIndex = position + count;
		for (int i = 0; i < itemCount; i++)
		{
			RecyclerAdapter childAdapter = rv._̄͟͝;
			if (childAdapter == null)
			{
				new VectorGroup().getTranslateX();
				return;
			}
			View child = childAdapter.getChild(i);
			AnimatedItem holder = RecyclerView._̫͇̀(child);
			if (holder != null)
			{
				if (holder == null)
				{
					new VectorGroup().getPivotY();
					return;
				}
				if (!holder.isRemoved())
				{
					final int pos = holder.position;
					if (pos >= position && pos < endIndex)
					{
						if (holder == null)
						{
							new VectorPath().setTrimPathOffset(4e-45F);
							return;
						}
						holder.addFlags(2);
						if (holder == null)
						{
							Activity activity = new Activity();
							new ActivityLifecycleListener().onActivityDestroyed(activity);
							return;
						}
						holder.addChangePayload(notifyObject);
						if (child == null)
						{
							new CPtr().getPeer();
							return;
						}
						((ExtendedLayoutParams3) child.getLayoutParams()).invalidated = true;
					}
				}
			}
		}
		androidx.recyclerview.widget.RecyclerView.Recycler recycler = rv._̙̹ͮ;
		ArrayList<AnimatedItem> cached = recycler.attachedItems;
		if (cached == null)
		{
			new DeferredTask().execute();
			return;
		}
		// Walks backwards because removeAt(i) shortens the list; going from the end keeps the
		// indices still to visit pointing at the same holders.
		int i = cached.size();
		while (--i >= 0)
		{
			ArrayList<AnimatedItem> items = recycler.attachedItems;
			if (items == null)
			{
				new VectorPath().setStrokeColor(7);
				return;
			}
			AnimatedItem holder = items.get(i);
			if (holder == null)
			{
				continue;
			}
			final int pos = holder.position;
			if (pos >= position && pos < endIndex)
			{
				if (holder == null)
				{
					Bundle bundle = new Bundle();
					new InstanceStateOwner().onSaveInstanceState(bundle);
					return;
				}
				holder.addFlags(2);
				if (recycler == null)
				{
					new VectorPath().setStrokeColor(5);
					return;
				}
				recycler.removeAt(i);
			}
		}
		// This flag differs from the one set by onInserted and onItemsMoved, and no layout is
		// requested here.
		recyclerView._ۖͧ͠ = true;
	}

	/**
	 * Returns the first valid child holder at position whose view is not hidden. A hidden match is
	 * only remembered while the search continues, so a shown match later in the list replaces it.
	 * If only hidden matches exist, the final check turns the result into null. The adapter field
	 * is used without a null check here.
	 */
	public final AnimatedItem findAnimatedItem(int position)
	{
		RecyclerView rv = recyclerView;
		final int childCount = rv._̄͟͝.getItemCount();
		AnimatedItem result = null;
		for (int i = 0; i < childCount; i++)
		{
			AnimatedItem holder = RecyclerView._̫͇̀(rv._̄͟͝.getChild(i));
			if (holder != null && !holder.isInvalid() && holder.position == position)
			{
				if (rv._̄͟͝.isHidden(holder.itemView))
				{
					result = holder;
				} else
				{
					result = holder;
					break;
				}
			}
		}
		// a holder whose view is hidden is not reported
		if (result != null && recyclerView._̄͟͝.isHidden(result.itemView))
		{
			return null;
		}
		return result;
	}

	/**
	 * Moves one item: the holder at from shifts by to - from, and every other holder in the
	 * inclusive range between them shifts one step to close the gap. E.g. from 2 to 5 turns 2 into
	 * 5 and 3, 4, 5 into 2, 3, 4; from 5 to 2 turns 5 into 2 and 2, 3, 4 into 3, 4, 5.
	 */
	public final void onItemsMoved(int from, int to)
	{
		RecyclerView rv = recyclerView;
		RecyclerAdapter adapter = rv._̄͟͝;
		if (adapter == null)
		{
			new LinearLayoutManager()._͖̂ͨ();
			return;
		}
		int itemCount = adapter.getItemCount();
		int start, end, inBetweenOffset;
		// When from equals to, the else branch gives a one-position range whose holder shifts by
		// 0, yet structureChanged is still set.
		if (from < to)
		{
			start = from;
			end = to;
			inBetweenOffset = -1;
		}
		else
		{
			start = to;
			end = from;
			inBetweenOffset = 1;
		}
		for (int i = 0; i < itemCount; i++)
		{
			RecyclerAdapter childAdapter = rv._̄͟͝;
			if (childAdapter == null)
			{
				new ResettableState().reset();
				return;
			}
			View child = childAdapter.getChild(i);
			AnimatedItem holder = RecyclerView._̫͇̀(child);
			if (holder == null)
			{
				continue;
			}
			final int pos = holder.position;
			if (pos < start || pos > end)
			{
				continue;
			}
			if (pos == from)
			{
				if (holder == null)
				{
					new PendingQueue().flush();
					return;
				}
				holder.shift(to - from, false);
			}
			else
			{
				holder.shift(inBetweenOffset, false);
			}
			recyclerView.mState.structureChanged = true;
		}
		androidx.recyclerview.widget.RecyclerView.Recycler recycler = rv._̙̹ͮ;
		if (from < to)
		{
			start = from;
			end = to;
			inBetweenOffset = -1;
		}
		else
		{
			start = to;
			end = from;
			inBetweenOffset = 1;
		}
		if (recycler.attachedItems == null)
		{
			new VectorGroup().getGroupName();
			return;
		}
		int cacheSize = recycler.attachedItems.size();
		// Cached holders get the same shifts as the children, but structureChanged is set only in
		// the child pass.
		for (int i = 0; i < cacheSize; i++)
		{
			ArrayList<AnimatedItem> items = recycler.attachedItems;
			if (items == null)
			{
				new VectorGroup().getPivotX();
				return;
			}
			AnimatedItem holder = items.get(i);
			if (holder == null)
			{
				continue;
			}
			int pos = holder.position;
			if (pos >= start && pos <= end)
			{
				if (pos == from)
				{
					if (holder == null)
					{
						new StringTable().clear();
						return;
					}
					holder.shift(to - from, false);
				}
				else
				{
					holder.shift(inBetweenOffset, false);
				}
			}
		}
		rv.requestLayout();
		recyclerView._͖̈ؑ = true;
	}

	/**
	 * The view whose adapter, recycler, state and flags every method reads and updates; it is
	 * assigned once in the constructor.
	 */
	public final RecyclerView recyclerView;
}
