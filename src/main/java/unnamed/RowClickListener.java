/*
 * Handles a click on a shop row by reading the shop's sellIndex and the number typed into its
 * NpcInputDialog. It then passes both to onItemClicked.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class RowClickListener implements View.OnClickListener
{
    public final AutoBuyShopActivity shop;

    public RowClickListener(final AutoBuyShopActivity activity) {
        super();
        this.shop = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AutoBuyShopActivity shop = this.shop;
        // The index is taken at the moment of the click, before the text is parsed.
        final int selectedIndex = shop.sellIndex;
        final NpcInputDialog inputDialog = shop.npcInputDialog;
        if (inputDialog == null) {
            new ActorSprite().reportMissing();
            return;
        }
        // parseInt throws NumberFormatException on empty or non-numeric text; the click is then
        // ignored.
        final int quantity;
        try {
            // parseInt also accepts a sign, so "-3" reaches onItemClicked as -3; no range check
            // happens here.
            quantity = Integer.parseInt(inputDialog.getInputText());
        } catch (final NumberFormatException e) {
            return;
        }
        if (shop == null) {
            final Bundle bundle = new Bundle();
            final Activity activity = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        shop.onItemClicked(selectedIndex, quantity);
    }
}
