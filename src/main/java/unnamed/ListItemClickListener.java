/*
 * Handles a click on the sell list of an AutoBuyShopActivity by moving the clicked item's count
 * back into the full list. It matches the item by gear id. When it finds a match and the count is
 * positive, it raises zeny and lowers totalPrice by count times the unit price, and refreshes the
 * limit label and the zeny and limit texts. It then adds the count to the full-list entry, removes
 * the item from the sell list and applies the selection state to that full-list row. Both list
 * views then get fresh ItemListAdapter3 instances over the resulting item lists.
 */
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

public final class ListItemClickListener implements AdapterView.OnItemClickListener 
{
	public final AutoBuyShopActivity shop;

	@Override public final void onItemClick(final AdapterView<?> parent, View view, int position, long id)
	{
		AutoBuyShopActivity current = shop;
		ListView leftList = current.allListView;
		if(leftList == null)
		{
			new PaintHelper().getTrimPathEnd();
			return;
		}
		ItemListAdapter3 leftAdapter = (ItemListAdapter3) leftList.getAdapter();
		ListView rightList = current.sellListView;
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
		// position is used as an index into the sell adapter's items.
		ProductItemBinder item = items.get(position);
		// A count of zero passes this check but skips the transfer inside the loop, so only the
		// adapter rebuild at the end happens.
		if(item.gear.count >= 0)
		{
			ArrayList<ProductItemBinder> leftItems = leftAdapter.items;
			ArrayList remaining = new ArrayList<>();
			ArrayList<ProductItemBinder> rightSource = rightAdapter.items;
			if(rightSource != null)
			{
				// remaining becomes the very list object the sell adapter holds, so removing from
				// it later changes that adapter's list as well.
				remaining = rightSource;
			}
			int index = 0;
			if(leftItems == null)
			{
				new CPtr().getPeer();
				return;
			}
			// Linear search by gear id; after a match with a positive count is handled, break ends
			// it, so only the first full-list entry with that id is updated.
			for(; index < leftItems.size(); index++)
			{
				int itemId = item.gear.id;
				if(leftItems == null)
				{
					Object o = new Object();
					new ObjectHolder().store(o);
					return;
				}
				if(itemId == leftItems.get(index).gear.id)
				{
					int count = item.gear.count;
					if(count > 0)
					{
						int price = current.zeny;
						int money = current.totalPrice;
						// zeny grows and totalPrice drops by count * unitPrice. Example:
						// totalPrice 500, count 3, unitPrice 100 adds 300 to zeny and leaves
						// totalPrice 200.
						current.zeny = price + count * item.price;
						current.totalPrice = money - count * item.price;
						TextView totalText = current.textView4;
						StringBuilder sb = new StringBuilder();
						StringTable table = GameLauncher.dispatcher.imageLoader.strings;
						if(table == null)
						{
							new ShortPairRecord().report();
							return;
						}
						// The label comes from string 1857 and is followed by " <zeny> Z", the
						// limit left.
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
						String priceText = DigestHolder.format(current.zeny);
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
						// The scroll position is the viewport offset plus the new totalPrice.
						int scroll = GameLauncher.dispatcher.session.zeny + current.totalPrice;
						if(current == null)
						{
							new ViewAnimator().getPivotX();
							return;
						}
						current.updateZenyText(scroll);
						if(current == null)
						{
							new ViewAnimator().getScaleX();
							return;
						}
						current.updatePriceLimitText();
						ArrayList<ProductItemBinder> leftItemsNow = leftAdapter.items;
						if(leftItemsNow == null)
						{
							new ErrorReporter().report();
							return;
						}
						// Adds the moved count onto the matching full-list entry; e.g. 4 already
						// there plus 3 moved gives 7.
						leftItemsNow.get(index).gear.count += item.gear.count;
						if(remaining == null)
						{
							new PaintHelper().getFillColor();
							return;
						}
						// remove(int) takes the row out by index, and the later sell rows shift up
						// by one.
						remaining.remove(position);
						ArrayList<ProductItemBinder> leftItemsAfter = leftAdapter.items;
						if(leftItemsAfter == null)
						{
							byte[] bs = new byte[7];
							new FileCache().write(bs);
							return;
						}
						RelativeLayout rowLayout = leftItemsAfter.get(index).layout;
						if(leftItems == null)
						{
							new TextFilterCompat().enable(true);
							return;
						}
						int leftCount = leftItems.get(index).gear.count;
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
			ListView newRightList = current.sellListView;
			// Fresh adapters are set over the updated lists, and each ListView then rebuilds its
			// rows from them.
			ItemListAdapter3 newRightAdapter = new ItemListAdapter3(remaining);
			if(newRightList == null)
			{
				new StateDrawable().jumpToCurrentState();
				return;
			}
			newRightList.setAdapter(newRightAdapter);
			ListView newLeftList = current.allListView;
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
