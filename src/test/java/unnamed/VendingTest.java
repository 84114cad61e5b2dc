package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Vending and buying stores from the start, against the stand-in's map server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class VendingTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    static void say(String text) {
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText(text);
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A row's view as the list shows it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a field of a vending row and answers its number box. */
    static void enter(ListView list, int position, int field, int value) {
        row(list, position).findViewById(field).performClick();
        InGame.idle();
        ItemCounter counter = (ItemCounter) list.getItemAtPosition(position);
        NpcInputDialog box = field == R.id.text_view_price ? counter.confirmDialog : counter.inputDialog;
        box.editText.setText(String.valueOf(value));
        box.button.performClick();
        InGame.idle();
    }

    @Test
    public void ownBuyingStoreListsWhatItBuys() throws Exception {
        InGame.enter("--item", "501:5");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        VendingActivity store = screens.vendingActivity;
        say("@buyingstore");
        InGame.waitFor(() -> store.isAttached() && store.listView.getCount() == 2);
        assertEquals(2, store.listView.getCount());
        // A tap on the potion in the inventory puts it on the list; its price and amount are set on its row.
        GridView items = ((InventoryPagerView) screens.inventoryActivity.getPanel(1)).gridView;
        items.performItemClick(null, 0, 0);
        InGame.idle();
        enter(store.listView, 0, R.id.text_view_price, 40);
        enter(store.listView, 0, R.id.text_view_amount, 3);
        store.inputEdit.setText("Potions wanted");
        store.countEdit.setText("200");
        store.submitButton.performClick();
        InGame.awaitLog("BUYING_STORE_OPEN title=Potions wanted limit=200 3x501 at 40");
        InGame.waitFor(() -> store.readOnly);
        assertTrue(store.isAttached());
        View shown = row(store.listView, 0);
        assertEquals(screens.getItemName(501), ((TextView) shown.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals("40 Z", ((TextView) shown.findViewById(R.id.text_view_price)).getText().toString());
        assertEquals("3", ((TextView) shown.findViewById(R.id.text_view_amount)).getText().toString());
    }

    @Test
    public void ownVendingShopFromTheCart() throws Exception {
        InGame.enter("--cart", "1201:1");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        VendingActivity shop = screens.vendingActivity;
        say("@vending");
        InGame.waitFor(() -> shop.isAttached() && shop.selecting && !GameLauncher.dispatcher.session.gearById.isEmpty());
        assertEquals(2, shop.listView.getCount());
        // The cart page's item, through its action menu's "Add to vending list"; then its price.
        InventoryPagerView cart = (InventoryPagerView) screens.inventoryActivity.getPanel(4);
        InGame.waitFor(() -> cart.gridView.getAdapter().getCount() == 1);
        cart.gridView.getOnItemLongClickListener().onItemLongClick(cart.gridView, null, 0, 0);
        InGame.idle();
        ImageOwner item = (ImageOwner) cart.gridView.getAdapter().getItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(item.items).indexOf(ItemActionType.ADD_TO_VENDING_LIST));
        InGame.idle();
        enter(shop.listView, 0, R.id.text_view_price, 500);
        shop.inputEdit.setText("Fine gear");
        shop.submitButton.performClick();
        InGame.awaitLog("VENDING_OPEN title=Fine gear 1x1201 at 500 -> open");
        InGame.waitFor(() -> shop.readOnly && ((ItemCounter) shop.listView.getItemAtPosition(0)).entry.gear != null);
        ItemCounter row = (ItemCounter) shop.listView.getItemAtPosition(0);
        assertEquals(1201, row.entry.gear.id);
        assertEquals(1, row.entry.gear.count);
        assertEquals(500, row.value);
        assertEquals(View.INVISIBLE, shop.submitButton.getVisibility());
    }

    @Test
    public void expandedBarterTakesZenyAndItems() throws Exception {
        InGame.enter("--item", "501:2");
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> !me.gears.isEmpty());
        NpcTest.tapNpc(50006);
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> screens.barter != null && screens.barter.isAttached() && screens.barter.purchaseMode);
        BarterFragment barter = screens.barter;
        ShopTest.tapRow(barter.shopItemsView, 0);
        assertEquals(1, barter.getPurchaseAdapter().getItemCount());
        barter.purchaseButton.performClick();
        InGame.awaitLog("EXPANDED_BARTER_EXCHANGE 1x2301 for 100 zeny and 1x501 -> zeny=900");
        InGame.waitFor(() -> me.zeny == 900 && me.gears.values().stream().anyMatch(g -> g.id == 2301));
        assertEquals(900, me.zeny);
        assertEquals(1, me.gears.values().stream().filter(g -> g.id == 501).findFirst().get().count);
    }

    /** Calls a public method of the stand-in that InGame started. */
    static void standIn(String method, String... args) throws Exception {
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
    }

    /** Waits for the sign over the stand-in's other player (unit 9001), sees its title and taps it. */
    static void tapSign(String title) throws Exception {
        InGame.waitFor(() -> GameLauncher.selection.getActorView(9001) != null && GameLauncher.selection.getActorView(9001).cache != null
                && GameLauncher.selection.getActorView(9001).cache.pending != null);
        EntryCache sign = GameLauncher.selection.getActorView(9001).cache;
        assertTrue(((TextView) sign.pending).getText().toString().startsWith(title));
        sign.layout.performClick();
    }

    @Test
    public void buyFromAnotherPlayersVendingShopThroughItsSign() throws Exception {
        InGame.enter("--other", "Seller");
        ClientSession me = GameLauncher.dispatcher.session;
        standIn("openVendingShopOf", "Seller", "Cheap gear");
        tapSign("Cheap gear");
        NpcShopActivity shop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        InGame.waitFor(() -> shop.mode == 3 && shop.alertDialog != null && shop.alertDialog.isShowing());
        assertEquals(2, shop.listAll.getAdapter().getCount());
        ShopTest.choose(shop, 0, 2);
        shop.okButton.performClick();
        InGame.awaitLog("VENDING_BUY unit=9001 2x1201 -> paid 600, zeny=400");
        InGame.waitFor(() -> me.zeny == 400 && !me.gears.isEmpty());
        assertEquals(400, me.zeny);
        assertEquals(1201, me.gears.get(0).id);
        assertEquals(2, me.gears.get(0).count);
    }

    @Test
    public void sellToAnotherPlayersBuyingStoreThroughItsSign() throws Exception {
        InGame.enter("--item", "501:5", "--other", "Buyer");
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> !me.gears.isEmpty());
        standIn("openBuyingStoreOf", "Buyer", "Potions wanted");
        tapSign("Potions wanted");
        AutoBuyShopActivity shop = GameLauncher.dispatcher.imageLoader.autoBuyShopActivity;
        InGame.waitFor(() -> shop.isAttached());
        // The potions held are offered at the store's price; two of them go on the sell list.
        assertEquals(1, shop.allListView.getAdapter().getCount());
        assertEquals(30, ((ItemListAdapter3) shop.allListView.getAdapter()).items.get(0).price);
        shop.allListView.performItemClick(null, 0, 0);
        InGame.idle();
        shop.npcInputDialog.editText.setText("2");
        shop.npcInputDialog.button.performClick();
        InGame.idle();
        assertEquals(1, shop.sellListView.getAdapter().getCount());
        assertEquals(60, shop.totalPrice);
        shop.panelView.findViewById(R.id.button1).performClick();
        InGame.awaitLog("BUYING_STORE_SELL unit=9001 2x501 -> paid 60, zeny=1060");
        InGame.waitFor(() -> me.zeny == 1060 && me.gears.get(0).count == 3);
        assertEquals(1060, me.zeny);
        assertEquals(3, me.gears.get(0).count);
    }

    @Test
    public void ownVendingShopsAmountColumnShowsAndEditsTheAmountSold() throws Exception {
        InGame.enter("--cart", "501:5");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        VendingActivity shop = screens.vendingActivity;
        say("@vending");
        InventoryPagerView cart = (InventoryPagerView) screens.inventoryActivity.getPanel(4);
        InGame.waitFor(() -> shop.isAttached() && shop.selecting && cart.gridView.getAdapter().getCount() == 1);
        cart.gridView.getOnItemLongClickListener().onItemLongClick(cart.gridView, null, 0, 0);
        InGame.idle();
        ImageOwner item = (ImageOwner) cart.gridView.getAdapter().getItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(item.items).indexOf(ItemActionType.ADD_TO_VENDING_LIST));
        InGame.idle();
        item.dialog.editText.setText("4");
        item.dialog.button.performClick();
        InGame.idle();
        assertEquals("4", ((TextView) row(shop.listView, 0).findViewById(R.id.text_view_amount)).getText().toString());
        enter(shop.listView, 0, R.id.text_view_amount, 3);
        enter(shop.listView, 0, R.id.text_view_price, 20);
        shop.inputEdit.setText("Potions");
        shop.submitButton.performClick();
        InGame.awaitLog("VENDING_OPEN title=Potions 3x501 at 20 -> open");
        InGame.waitFor(() -> shop.readOnly && ((ItemCounter) shop.listView.getItemAtPosition(0)).entry.gear != null);
        assertEquals("3", ((TextView) row(shop.listView, 0).findViewById(R.id.text_view_amount)).getText().toString());
    }
}
