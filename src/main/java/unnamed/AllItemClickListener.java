package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item of the buying shop's full list: asks how many of it to take. */
public final class AllItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoBuyShopActivity shop;

    public AllItemClickListener(AutoBuyShopActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shop.sellIndex = position;
        shop.npcInputDialog.show(true);
    }
}
