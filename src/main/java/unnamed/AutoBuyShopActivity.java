/*
 * Runs a draggable auto-buy shop panel with three item lists. Tapping an entry in the all list
 * moves some of it into the sell list and charges its price against a zeny budget. onItemClicked
 * limits the quantity by the stock, the matching want entry and the zeny left. It then copies the
 * gear into a new sell entry and rebuilds the sell list's adapter. totalPrice and zeny are the
 * shared running state: each added entry raises the first and lowers the second, reset clears
 * totalPrice, and both label updaters read them to refill their text views.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

public final class AutoBuyShopActivity extends DraggableDialogPanel {
    public ListView allListView;
    public ListView sellListView;
    public ListView wantListView;
    public AllItemClickListener allItemClickListener;
    public ListItemClickListener listItemClickListener;
    public RowClickListener rowClickListener;
    public NpcInputDialog npcInputDialog;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView7;
    /**
     * Sum of price times quantity of every entry added to the sell list since the last reset; the
     * price-limit label shows it.
     */
    public int totalPrice = 0;
    /**
     * Zeny still free for this sale; each added entry subtracts its cost, and textView4 shows what
     * is left.
     */
    public int zeny = 0;
    public int buyCount = 0;
    public int sellIndex;
    public int pendingCount;
    /** The ids that the sale goes out with: the store's unit and the store, from its list (0x818). */
    public int sourceId, targetId;
    public CheckBox checkBox;

    public AutoBuyShopActivity() {
        super(R.layout.autobuyshop);
        allItemClickListener = new AllItemClickListener(this);
        listItemClickListener = new ListItemClickListener(this);
        rowClickListener = new RowClickListener(this);
        textView7 = (TextView) panelView.findViewById(R.id.textView7);
        textView5 = (TextView) panelView.findViewById(R.id.textView5);
        textView2 = (TextView) panelView.findViewById(R.id.textView2);
        textView3 = (TextView) panelView.findViewById(R.id.textView3);
        textView4 = (TextView) panelView.findViewById(R.id.textView4);
        textView1 = (TextView) panelView.findViewById(R.id.textView1);
        allListView = (ListView) panelView.findViewById(R.id.listview_all);
        wantListView = (ListView) panelView.findViewById(R.id.listview_want);
        sellListView = (ListView) panelView.findViewById(R.id.listview_sell);
        checkBox = (CheckBox) panelView.findViewById(R.id.checkBox1);
        Button button = (Button) panelView.findViewById(R.id.button1);
        button.setOnClickListener(new ListClickListener(this));
        npcInputDialog = new NpcInputDialog((String)null, true, String.valueOf(1), rowClickListener);
        // Only the all and sell lists react to taps; the want list is only searched by
        // onItemClicked.
        allListView.setOnItemClickListener(allItemClickListener);
        sellListView.setOnItemClickListener(listItemClickListener);
    }

    /**
     * Fills textView1 from string 1998: a %s template gets the text from formatZeny, a %d template
     * gets the raw number, and any other template is replaced by a built-in Zeny label.
     */
    public final void updateZenyText(int amount) {
        String template = GameLauncher.dispatcher.imageLoader.strings.getString(1998);
        String text;
        if (template.contains("%s")) {
            text = String.format(template, DigestHolder.formatZeny(amount));
            textView1.setText(text);
        } else if (template.contains("%d")) {
            text = String.format(template, amount);
            textView1.setText(text);
        } else {
            text = String.format("Zeny : %s", DigestHolder.formatZeny(amount));
            textView1.setText(text);
        }
    }

    /** Starts a new sale: nothing is charged yet. */
    public final void reset() {
        totalPrice = 0;
        buyCount = 0;
    }

    /**
     * Makes the same three-way choice as updateZenyText, applied to totalPrice on textView7 with
     * its own fallback label.
     */
    public final void updatePriceLimitText() {
        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
        String template = strings.getString(1736);
        String text;
        if (template.contains("%s")) {
            text = String.format(template, DigestHolder.formatZeny(totalPrice));
            textView7.setText(text);
        } else if (template.contains("%d")) {
            text = String.format(template, totalPrice);
            textView7.setText(text);
        } else {
            String formatted = DigestHolder.formatZeny(totalPrice);
            text = new StringBuilder("Price limit: ").append(formatted).toString();
            textView7.setText(text);
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }

    /**
     * listIndex indexes the all list's adapter items, and all three adapters must be
     * ItemListAdapter3; the want adapter must hold at least one entry, since index 0 is the
     * fallback match.
     */
    public final void onItemClicked(int listIndex, int quantity) {
        ItemListAdapter3 allAdapter = (ItemListAdapter3)allListView.getAdapter();
        ItemListAdapter3 sellAdapter = (ItemListAdapter3)sellListView.getAdapter();
        ItemListAdapter3 wantAdapter = (ItemListAdapter3)wantListView.getAdapter();
        ArrayList<ProductItemBinder> allItems = allAdapter.items;
        ProductItemBinder item = allItems.get(listIndex);
        int currentCount = item.gear.count;
        // Sold-out entries do nothing.
        if (currentCount == 0) return;
        int requestedQuantity = quantity;
        // Caps the request at the stock, so asking for 5 of 3 gives 3.
        if (currentCount - requestedQuantity < 0) {
            requestedQuantity = currentCount;
        }
        // Find the same item in the want list; falls back to the first entry.
        int wantMatchIndex = 0;
        while (true) {
            if (wantMatchIndex >= wantAdapter.items.size()) {
                wantMatchIndex = 0;
                break;
            }
            int wantItemId = wantAdapter.items.get(wantMatchIndex).gear.id;
            int allItemId = allAdapter.items.get(listIndex).gear.id;
            if (wantItemId == allItemId) {
                break;
            }
            wantMatchIndex++;
        }
        // The matched want entry's count is a second cap.
        if (wantAdapter.items.get(wantMatchIndex).gear.count < requestedQuantity) {
            requestedQuantity = wantAdapter.items.get(wantMatchIndex).gear.count;
        }
        // The check charges one unit more than requested plus what is already committed. For zeny
        // 500, price 200 and quantity 3, the charge is 800 and 500 minus 800 is below zero, so the
        // loop counts the units zeny alone covers (300, then 100 left), gives 2 and reports that
        // count in the chat with string 1740.
        int stackPrice = (requestedQuantity + 1) * item.price;
        int afterAllocation = zeny - stackPrice;
        if (afterAllocation - totalPrice < 0) {
            int reducedQuantity = 0;
            int runningZeny = zeny;
            while (true) {
                int subtracted = runningZeny - item.price;
                if (subtracted < 0 || reducedQuantity >= requestedQuantity) {
                    break;
                }
                reducedQuantity++;
                runningZeny -= item.price;
            }
            requestedQuantity = reducedQuantity;
            ChatState messageView = GameLauncher.dispatcher.imageLoader.chatState;
            String msg = GameLauncher.dispatcher.imageLoader.strings.getString(1740);
            String text = String.format(msg, requestedQuantity);
            messageView.addMessage(text, 16763080);
        }
        // A missing sell adapter starts a fresh list, which becomes the new adapter's list at the
        // end.
        ArrayList<ProductItemBinder> sellItems = (sellAdapter == null || sellAdapter.items == null) ? new ArrayList<ProductItemBinder>() : sellAdapter.items;
        boolean alreadySelling = false;
        for (int k = 0; k < sellItems.size(); k++) {
            int existingId = sellItems.get(k).gear.id;
            int newId = item.gear.id;
            // An entry with the same id blocks the add only when the clicked gear is locked;
            // otherwise entries with one id can sit side by side in the sell list.
            if (existingId == newId && item.gear.isLocked()) {
                alreadySelling = true;
                break;
            }
        }
        if (alreadySelling) return;
        // The sell entry gets a copy of the gear, so its count can be set apart from the source
        // row's; it keeps wantMatchIndex as its third value.
        Gear clonedGear = item.gear.copy();
        ProductItemBinder newSellItem = new ProductItemBinder(clonedGear, item.price, wantMatchIndex);
        sellItems.add(newSellItem);
        // The loop acts only on the entry just added, which is the last one.
        for (int j = 0; j < sellItems.size(); j++) {
            if (sellItems.get(j) != newSellItem) {
                continue;
            }
            totalPrice += item.price * requestedQuantity;
            item.gear.count -= requestedQuantity;
            if (item.gear.count < 0) {
                return;
            }
            sellItems.get(j).gear.count = requestedQuantity;
            zeny -= item.price * requestedQuantity;
            StringBuilder summaryBuilder = new StringBuilder();
            String prefix = GameLauncher.dispatcher.imageLoader.strings.getString(1857);
            String summaryText = summaryBuilder.append(prefix).append(" ").append(DigestHolder.formatZeny(zeny)).append(" Z").toString();
            textView4.setText(summaryText);
            // The zeny label shows the session's zeny plus what this sale has committed, not the
            // local zeny field.
            int recalculatePrice = GameLauncher.dispatcher.session.zeny + totalPrice;
            updateZenyText(recalculatePrice);
            updatePriceLimitText();
            RelativeLayout rowLayout = item.layout;
            int decrementedCount = item.gear.count;
            // Rebinds the source row so it shows its lowered count.
            item.bind(rowLayout, true);
            break;
        }
        ListView sellList = sellListView;
        // A new adapter over the same list makes the sell list redraw with the added entry.
        ItemListAdapter3 listAdapter = new ItemListAdapter3(sellItems);
        sellList.setAdapter(listAdapter);
    }
}
