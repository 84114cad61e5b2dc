package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

/**
 * The cash shop panel. Its entries are the offers that the listing packets put in
 * imageLoader.offers; an entry's count is how many of it the player buys, one more with each tap
 * on it. It shows the cash and kafra points that StatusUpdatePacket keeps, and Buy sends the
 * chosen entries (ListingClickListener).
 */
public final class ListingStore extends DraggableDialogPanel {
    /** How many entries the panel lists. */
    public int count;
    public final ArrayList<CashShopItemView> items = new ArrayList<>();

    public final ViewGroup list;
    public final TextView points;

    public ListingStore() {
        super(R.layout.cashshop);
        list = (ViewGroup) panelView.findViewById(R.id.cashshop_items);
        points = (TextView) panelView.findViewById(R.id.textView1);
        points.setOnClickListener(new CashPointsInfoListener());
        panelView.findViewById(R.id.button1).setOnClickListener(new ListingClickListener(this));
    }

    /** Lists the current offers again, each with nothing chosen yet. */
    public final void refresh() {
        items.clear();
        for (BarterOffer offer : GameLauncher.dispatcher.imageLoader.offers) {
            items.add(new CashShopItemView(offer.itemId, offer.quantity, 0, offer.listingId));
        }
        count = items.size();
        list.removeAllViews();
        for (CashShopItemView item : items) {
            item.onBindViews();
            item.rootView.setOnClickListener(v -> {
                item.count++;
                item.onBindViews();
            });
            list.addView(item.rootView);
        }
    }

    /** Empties the panel for a fresh set of listings and shows it. */
    public final void reload() {
        items.clear();
        count = 0;
        list.removeAllViews();
        show(true);
    }

    /** The entries the player chose, those with a count above 0. */
    public final CashShopItemView[] getItems() {
        ArrayList<CashShopItemView> chosen = new ArrayList<>();
        for (CashShopItemView item : items) {
            if (item.count > 0) {
                chosen.add(item);
            }
        }
        return chosen.toArray(new CashShopItemView[0]);
    }

    @Override
    public final void onShow() {
        PendingQueue balance = GameLauncher.viewState.pending;
        points.setText(DigestHolder.formatNumber(balance.capacity) + " CP"
                + (balance.count > 0 ? " + " + DigestHolder.formatNumber(balance.count) + " KP" : ""));
    }

    @Override
    public final void onDismiss() {
    }
}
