package unnamed;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

/**
 * The cash shop panel. Its entries are the offers that the listing packets put in
 * imageLoader.offers; an entry's count is how many of it the player buys.
 */
public final class ListingStore extends DraggableDialogPanel {
    /** How many entries the panel lists. */
    public int count;
    public final ArrayList<CashShopItemView> items = new ArrayList<>();

    public ListingStore() {
        super(R.layout.cashshop);
    }

    /** Lists the current offers again, each with nothing chosen yet. */
    public final void refresh() {
        items.clear();
        for (BarterOffer offer : GameLauncher.dispatcher.imageLoader.offers) {
            items.add(new CashShopItemView(offer.itemId, offer.quantity, 0, offer.listingId));
        }
        count = items.size();
    }

    /** Empties the panel for a fresh set of listings and shows it. */
    public final void reload() {
        items.clear();
        count = 0;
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
    }

    @Override
    public final void onDismiss() {
    }
}
