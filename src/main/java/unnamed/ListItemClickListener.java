package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

/**
 * Handles a click on a right-list row in the auto-buy shop. It merges the clicked item into the
 * left entry with the same itemId, updates the totals, and rebuilds both list adapters.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener 
{
	public final AutoBuyShopActivity shop;

	@Override public final void onItemClick(final AdapterView<?> parent, View view, int position, long id)
	{
		AutoBuyShopActivity current = shop;
		ListView leftList = current.leftList;
		if(leftList == null)
		{
			new PaintHelper().getTrimPathEnd();
			return;
		}
		ItemListAdapter3 leftAdapter = (ItemListAdapter3) leftList.getAdapter();
		ListView rightList = current.rightList;
		if(rightList == null)
		{
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
			return;
		}
		ItemListAdapter3 rightAdapter = (ItemListAdapter3) rightList.getAdapter();
		ArrayList<ProductItemBinder> items = rightAdapter.items;
		if(items == null)
		{
			Object o = new Object();
			new ObjectWrapper<>().set(o);
			return;
		}
		ProductItemBinder item = items.get(position);
		// Items with a negative count are ignored. A count of zero still rebuilds both adapters
		// but changes nothing.
		if(item.header.count >= 0)
		{
			ArrayList<ProductItemBinder> leftItems = leftAdapter.items;
			// remaining is the right adapter's own list, not a copy, so removing from it changes
			// that list.
			ArrayList remaining = new ArrayList<>();
			ArrayList<ProductItemBinder> rightSource = rightAdapter.items;
			if(rightSource != null)
			{
				remaining = rightSource;
			}
			int index = 0;
			if(leftItems == null)
			{
				new CPtr().getPeer();
				return;
			}
			// Linear search by itemId. Only the first matching left entry is updated, then the
			// loop breaks.
			for(; index < leftItems.size(); index++)
			{
				int itemId = item.header.itemId;
				if(leftItems == null)
				{
					Object o = new Object();
					new ObjectHolder().store(o);
					return;
				}
				if(itemId == leftItems.get(index).header.itemId)
				{
					int count = item.header.count;
					if(count > 0)
					{
						int price = current.totalPrice;
						int money = current.balance;
						// totalPrice grows by the old balance, and balance drops by count *
						// unitPrice. Example: balance 500, count 3, unitPrice 100 adds 500 to
						// totalPrice and leaves balance 200.
						current.totalPrice = price + money;
						current.balance = money - count * item.unitPrice;
						TextView totalText = current.totalText;
						StringBuilder sb = new StringBuilder();
						StringTable table = GameLauncher.dispatcher.connection.strings;
						if(table == null)
						{
							new ShortPairRecord().report();
							return;
						}
						// The label comes from string 1857 and is followed by " <totalPrice> Z".
						String label = table.lookup(1857);
						if(sb == null)
						{
							new TextFilterCompat().apply(true);
							return;
						}
						sb.append(label);
						if(sb == null)
						{
							new ErrorReporter2().clear();
							return;
						}
						sb.append(" ");
						String priceText = DigestHolder.format(current.totalPrice);
						if(sb == null)
						{
							new ErrorReporter2().clear();
							return;
						}
						sb.append(priceText);
						if(sb == null)
						{
							new PaintHelper().getStrokeAlpha();
							return;
						}
						sb.append(" Z");
						if(sb == null)
						{
							new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffb));
							return;
						}
						String text = sb.toString();
						if(totalText == null)
						{
							Bundle bundle = new Bundle();
							Activity activity = new Activity();
							new ActivityCallbacks2().onActivityCreated(activity, bundle);
							return;
						}
						totalText.setText(text);
						// The scroll position is the viewport offset plus the new balance.
						int scroll = GameLauncher.dispatcher.viewport.scrollOffset + current.balance;
						if(current == null)
						{
							new ViewAnimator().getPivotX();
							return;
						}
						current.setScrollPosition(scroll);
						if(current == null)
						{
							new ViewAnimator().getScaleX();
							return;
						}
						current.updateTotals();
						ArrayList<ProductItemBinder> leftItemsNow = leftAdapter.items;
						if(leftItemsNow == null)
						{
							new ErrorReporter().report();
							return;
						}
						// The count is added to the left entry before the right row is removed, so
						// item is still readable.
						leftItemsNow.get(index).header.count += item.header.count;
						if(remaining == null)
						{
							new PaintHelper().getFillColor();
							return;
						}
						// remove(int) removes by index, so position must still be valid in the
						// right list.
						remaining.remove(position);
						ArrayList<ProductItemBinder> leftItemsAfter = leftAdapter.items;
						if(leftItemsAfter == null)
						{
							byte[] bs = new byte[7];
							new FileCache().write(bs);
							return;
						}
						RelativeLayout rowLayout = leftItemsAfter.get(index).rowLayout;
						if(leftItems == null)
						{
							new TextFilterCompat().enable(true);
							return;
						}
						int leftCount = leftItems.get(index).header.count;
						if(item == null)
						{
							LayoutState2 state = new LayoutState2();
							new LinearLayoutManager()._͗̽̃(state);
							return;
						}
						item.applySelection(rowLayout, true);
						break;
					}
				}
			}
			ListView newRightList = current.rightList;
			// Fresh adapters make both lists redraw. The left adapter reuses the same items list.
			ItemListAdapter3 newRightAdapter = new ItemListAdapter3(remaining);
			if(newRightList == null)
			{
				new StateDrawable().jumpToCurrentState();
				return;
			}
			newRightList.setAdapter(newRightAdapter);
			ListView newLeftList = current.leftList;
			ItemListAdapter3 newLeftAdapter = new ItemListAdapter3(leftAdapter.items);
			if(newLeftList == null)
			{
				new TextFilterCompat().enable(false);
				return;
			}
			newLeftList.setAdapter(newLeftAdapter);
		}
	}
	public ListItemClickListener(final AutoBuyShopActivity shop)
	{
		this.shop = shop;
	}
}
