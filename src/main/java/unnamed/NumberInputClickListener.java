/*
 * Click listener that buys the shop's selected item in the quantity typed into the shop's input
 * dialog.
 */
package unnamed;

import android.view.View;

public final class NumberInputClickListener implements View.OnClickListener {
	public final NpcShopActivity shop;

	public NumberInputClickListener(NpcShopActivity npcShopActivity) {
		shop = npcShopActivity;
	}
	@Override
	public final void onClick(View v) {
		int quantity = 1;
		try {
			// Text that is not an integer, such as "abc", leaves quantity at 1, so one item is
			// bought.
			quantity = Integer.parseInt(shop.inputDialog.getInputText());
		} catch (NumberFormatException e) {
		}
		NpcShopActivity npcShopActivity = shop;
		int pageIndex = npcShopActivity.selectedIndex;
		if (npcShopActivity == null) {
			new PaintHelper().setFillAlpha(6e-45F);
			return;
		}
		npcShopActivity.buyItem(pageIndex, quantity);
	}
}
