/*
 * Shop panel with two lists: listAll shows the offered items and listSelected holds the basket.
 * buyItem moves a quantity from a shop row into the basket and checks funds and weight according
 * to mode. It also adds to spentGold and spentSlots, and refreshCost redraws the labels from those
 * totals. showItems resets the totals and the basket, and setItems builds rows from ItemData in
 * mode 7. mode must be set before showItems, because refreshCost and buyItem read it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.roworkshop.andro.rushro2.R;

import java.util.Arrays;

public final class NpcShopActivity extends DraggableDialogPanel {
	public NumberInputClickListener numberInputListener = new NumberInputClickListener(this);
	public ItemClickListener itemClickListener = new ItemClickListener(this);
	public SelectedItemClickListener selectedItemClickListener = new SelectedItemClickListener(this);
	public ButtonClickListener3 buttonClickListener = new ButtonClickListener3(this);
	public ItemLongClickListener itemLongClickListener = new ItemLongClickListener();

	public ListView listAll = (ListView)panelView.findViewById(R.id.listview_all);
	public ListView listSelected = (ListView)panelView.findViewById(R.id.listview_selected);
	public Button okButton = (Button)panelView.findViewById(R.id.button1);
	public TextView textView1 = (TextView)panelView.findViewById(R.id.textView1);
	public TextView textView3 = (TextView)panelView.findViewById(R.id.textView3);
	public TextView textView2 = (TextView)panelView.findViewById(R.id.textView2);
	public TextView textView4 = (TextView)panelView.findViewById(R.id.textView4);
	public CheckBox checkBox1 = (CheckBox)panelView.findViewById(R.id.checkBox1);

	public NpcInputDialog inputDialog;
	/**
	 * Selects currency and checks: 1, 3 and 7 use zeny with a weight limit, 4 uses CP, 2 and 5
	 * skip checks, and buyItem throws for any other value.
	 */
	public int mode;
	public ItemData[] items;
	public int selectedIndex;
	public int selectedCount;

	/**
	 * Running totals of price and slots for the basket; showItems sets both back to zero.
	 */
	public int spentGold = 0;
	public int spentSlots = 0;
	public int numItems;
	public int slotCount;

	public NpcShopActivity() {
		super(R.layout.npcshop);

		listAll.setOnItemClickListener(itemClickListener);
		listAll.setOnItemLongClickListener(itemLongClickListener);
		listSelected.setOnItemClickListener(selectedItemClickListener);
		listSelected.setOnItemLongClickListener(itemLongClickListener);
		okButton.setOnClickListener(buttonClickListener);

		// Quantity prompt that starts at "1" and reports to numberInputListener.
		inputDialog = new NpcInputDialog(null, true, String.valueOf(1), numberInputListener);
	}

	/**
	 * Replaces the shop rows and empties the basket, so any earlier selection and its totals are
	 * dropped.
	 */
	public final void showItems(ImageHolder[] list) {
		spentGold = 0;
		spentSlots = 0;
		listAll.setAdapter(new ItemListAdapter(list));
		listSelected.setAdapter(null);
		refreshCost();
	}

	public final void refreshCost() {
		if (mode == 5) {
			// Mode 5 hides the cost label and leaves textView3 untouched.
			textView1.setVisibility(View.INVISIBLE);
			okButton.setText("Ok");
		} else if (mode == 4) {
			// prices in CP, balance may include KP (the cash list keeps them as capacity and count)
			textView1.setText(DigestHolder.formatNumber(spentGold) + " CP");
			// Only capacity counts as spendable CP in buyItem; the KP count is shown but never
			// checked.
			String balance = DigestHolder.formatNumber(GameLauncher.viewState.pending.capacity) + " CP";
			if (GameLauncher.viewState.pending.count > 0) {
				balance = balance + " + " + DigestHolder.formatNumber(GameLauncher.viewState.pending.count) + " KP";
			}
			textView3.setText(balance);
		} else {
			textView1.setText(DigestHolder.formatNumber(spentGold) + " Z");
			// Shows zeny left after the basket, for example zeny 1000 and spentGold 300 give 700
			// Z.
			textView3.setText(DigestHolder.formatNumber(GameLauncher.dispatcher.session.zeny - spentGold) + " Z");
		}
	}

	/**
	 * idx indexes the holders of the listAll adapter; count is the requested quantity.
	 */
	public final void buyItem(int idx, int count) {
		Dispatcher context = (Dispatcher)panelView.getContext();
		ItemListAdapter listAdapter1 = (ItemListAdapter)listAll.getAdapter();
		ItemListAdapter listAdapter2 = (ItemListAdapter)listSelected.getAdapter();
		ImageHolder shopItem = listAdapter1.holders[idx];
		Gear gear = shopItem.gear;
		int totalCount = gear.count;
		// Stock 0 means sold out; a negative stock is never capped or decremented below.
		if (totalCount == 0) return;

		// limit purchase quantity to the remaining stock
		if (totalCount > 0 && count > totalCount)
			count = totalCount;

		if (mode == 1 || mode == 3 || mode == 7) {
			// check gold and slot limit
			if (count < 1) count = 1;
			GameSession session = GameLauncher.dispatcher.session;
			// For example, spentGold 200, price 50, count 3 and zeny 300 give 350 > 300, so the
			// purchase is refused with string 56.
			if (spentGold + shopItem.price * count > session.zeny) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				dialog.setMessage(strings.getString(56)).show();
				return;
			} else if (spentSlots + session.weight + shopItem.slots * count > session.maxWeight) {
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				String infoMsg = strings.getString(1941);
				Toast.makeText(context, infoMsg, Toast.LENGTH_SHORT).show();
				return;
			}
		} else if (mode == 4) {
			// check CP balance
			if (count < 1) count = 1;
			// For example, capacity 100, spentGold 80, price 30 and count 1 give -10, so the
			// purchase is refused.
			if (GameLauncher.viewState.pending.capacity - spentGold - shopItem.price * count < 0) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
				dialog.setMessage(strings.getString(1255)).show();
				return;
			}
		} else if (mode == 2 || mode == 5) {
			// In these modes a count below 1 takes the whole remaining stock.
			if (count < 1)
				count = totalCount;
		} else {
			throw new AudioException();
		}

		// subtract remaining stock
		if (totalCount > 0) {
			gear.count -= count;
			// Rebinding redraws the shop row so it shows the reduced stock.
			shopItem.bindLayout(shopItem.layout);
		}
		// Totals are updated before the basket row is added or merged.
		spentGold += shopItem.price * count;
		spentSlots += shopItem.slots * count;
		refreshCost();

		// The basket has no adapter until its first row is added.
		ImageHolder[] selectedItems = (listAdapter2 != null && listAdapter2.holders != null) ? listAdapter2.holders : new ImageHolder[0];

		// lets find if this item already has been bought
		// in this case, we just increase the existing item
		// rather than creating a new line for it
		boolean bFound = false;
		// Only stackable gear merges into an existing matching row; other gear always gets a new
		// row.
		if (shopItem.gear.isStackable()) {
			for (ImageHolder selItem : selectedItems) {
				if (selItem.gear.sameAs(shopItem.gear)) {
					selItem.gear.count += count;
					selItem.bindLayout(selItem.layout);
					bFound = true;
					break;
				}
			}
		}
		// if not found, create new item with count
		if (!bFound) {
			// add to listSelected
			int numhold = selectedItems.length;
			// The array grows by one, and the adapter is replaced with every new row.
			selectedItems = Arrays.copyOf(selectedItems, numhold + 1);
			// A copy keeps the basket count separate from the shop row's stock.
			Gear newGear = shopItem.gear.copy();
			newGear.count = count;
			selectedItems[selectedItems.length - 1] = new ImageHolder(
				context, newGear, shopItem.minCount, shopItem.maxCount, shopItem.price, shopItem.slots, mode);
			listSelected.setAdapter(new ItemListAdapter(selectedItems));
		}
	}

	@Override
	public final void onShow() {
		// In its dialog the panel is placed by the dialog's frame; on the game screen, here.
		if (!(panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
			return;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)panelView.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Stretches the panel from the parent's top down to the chat image view, centred.
		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.imageview_chat);
		panelView.setLayoutParams(layoutParams);
	}

	@Override
	public final void onDismiss() {
		// Mode 7 sends packet 14 and drops its item data; modes 1 and 2 send packet 13 only when
		// settings ask for a refresh.
		if (this.mode == 7) {
			GameLauncher.dispatcher.enqueue(new PacketBuilder(14));
			this.items = null;
		} else if ((mode == 1 || mode == 2) && GameLauncher.settings.refreshNeeded) {
			GameLauncher.dispatcher.enqueue(new PacketBuilder(13));
		}

		DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.topPanel;
		// The loader's top panel is dismissed along with this one.
		panel.dismiss();
	}

	/**
	 * Puts the panel in mode 7 before showItems, so refreshCost shows zeny totals.
	 */
	public final void setItems(ItemData[] items) {
		ImageHolder[] holders = new ImageHolder[items.length];
		this.mode = 7;
		this.items = items;
		for (int i = 0; i < items.length; i++) {
			ItemData item = items[i];
			// The gear's slot value is looked up in the slot table by the item's gear type.
			Gear gear = new Gear(item.gearId, item.gearLevel, GameConstants.slotTable()[item.gearType]);
			holders[i] = new ImageHolder(GameLauncher.dispatcher, gear, 0, item.price, item.price, item.slots, mode);
		}
		showItems(holders);
	}
}
