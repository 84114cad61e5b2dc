/*
 * On a click, sends a purchase of every item in a listing. Item ids, counts and prices go into
 * parallel arrays in listing order, and the total price is capped at the input maxLength setting.
 * The packet is then dispatched and the listing refreshed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;


public final class ListingClickListener implements View.OnClickListener {
    public final ListingStore listing;

    public ListingClickListener(ListingStore l) {
        listing = l;
    }

    @Override
    public final void onClick(View view) {
        if (listing == null) {
            new ViewAnimator().setScaleY(8e-45F);
            return;
        }
        CashShopItemView[] items = listing.getItems();

        int[] itemIds = new int[items.length];
        int[] countList = new int[items.length];
        int[] rates = new int[items.length];
        int totalPrice = 0;

        for (int i = 0; i < items.length; i++) {
            itemIds[i] = items[i].itemId;
            countList[i] = items[i].count;
            rates[i] = items[i].price;
            // Total is the sum of price times count, e.g. prices 5 and 2 with counts 3 and 4
            // give 23. The int sum can overflow.
            totalPrice += items[i].price * items[i].count;
        }

        // Caps the total; for example, a sum of 23 with a limit of 10 sends 10. An empty listing
        // sends empty arrays and a total of 0.
        totalPrice = Math.min(GameLauncher.settings.input.maxLength, totalPrice);
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        IntArrayPacket packet = new IntArrayPacket(itemIds, countList, rates, totalPrice);
        if (dispatcher == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        dispatcher.dispatch(packet);
        if (listing == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return;
        }
        // Refreshes only after the packet has been handed to the dispatcher.
        listing.refresh();
    }
}
