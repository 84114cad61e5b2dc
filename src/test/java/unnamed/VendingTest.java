/*
 * Drives the game's own vending shop and buying store windows, other players' shops reached
 * through the signs over them, and an expanded barter. Each test starts a session through
 * InGame.enter with its starting items and ends it afterwards. Helpers type chat commands, click a
 * list row's price or amount field and answer its number box, call methods of the server that
 * InGame holds by reflection, and wait for signs or chat lines. Each step that makes the client or
 * server act is followed by InGame.idle or a waitFor, and results are checked against the server's
 * logged lines and the client's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
    /**
     * Ends the session that each test opened with InGame.enter.
     */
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
        // A null convertView makes the adapter build a new view from the row's current data
        // instead of reusing one, so texts read from it follow the latest state.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a field of a vending row and answers its number box. */
    static void enter(ListView list, int position, int field, int value) {
        // The click goes to a freshly built row view, so the handler that the adapter set on that
        // field does the work; idle lets the number box appear before it is read.
        row(list, position).findViewById(field).performClick();
        InGame.idle();
        ItemCounter counter = (ItemCounter) list.getItemAtPosition(position);
        // The price field opens the row's confirmDialog, and any other field, such as the amount,
        // opens its inputDialog; the number is typed as text and confirmed with that box's button.
        NpcInputDialog box = field == R.id.text_view_price ? counter.confirmDialog : counter.inputDialog;
        box.editText.setText(String.valueOf(value));
        box.button.performClick();
        InGame.idle();
    }

    @Test
    public void ownBuyingStoreListsWhatItBuys() throws Exception {
        InGame.enter("--item", "501:5");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        // The wait for gears makes sure the five potions of item 501 have arrived before the store
        // window is asked for.
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        VendingActivity store = screens.vendingActivity;
        say("@buyingstore");
        // The list already holds two rows before any item is chosen, so the count alone marks the
        // window as shown.
        InGame.waitFor(() -> store.isAttached() && store.listView.getCount() == 2);
        assertEquals(2, store.listView.getCount());
        // A tap on the potion in the inventory puts it on the list; its price and amount are set on its row.
        GridView items = ((InventoryPagerView) screens.inventoryActivity.getPanel(1)).gridView;
        // Position 0 of the inventory grid is its only item, the potion, and clicking it adds the
        // potion to the store list.
        items.performItemClick(null, 0, 0);
        InGame.idle();
        // Price 40 and amount 3 on row 0 appear in the logged open request as 3x501 at 40.
        enter(store.listView, 0, R.id.text_view_price, 40);
        enter(store.listView, 0, R.id.text_view_amount, 3);
        store.inputEdit.setText("Potions wanted");
        store.countEdit.setText("200");
        store.submitButton.performClick();
        // The title and the limit of 200 typed above travel with the open request.
        InGame.awaitLog("BUYING_STORE_OPEN title=Potions wanted limit=200 3x501 at 40");
        InGame.waitFor(() -> store.readOnly);
        assertTrue(store.isAttached());
        // After opening, the row still shows the item's name, the price with its Z suffix and the
        // amount.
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
        // selecting holds for the vending window, while the buying store window later in this file
        // waits for it to be false; gearById must be filled before the cart page is used.
        InGame.waitFor(() -> shop.isAttached() && shop.selecting && !GameLauncher.dispatcher.session.gearById.isEmpty());
        assertEquals(2, shop.listView.getCount());
        // The cart page's item, through its action menu's "Add to vending list"; then its price.
        InventoryPagerView cart = (InventoryPagerView) screens.inventoryActivity.getPanel(4);
        InGame.waitFor(() -> cart.gridView.getAdapter().getCount() == 1);
        // The long click calls the listener directly with a null view, which opens the item's
        // action menu as an alert dialog.
        cart.gridView.getOnItemLongClickListener().onItemLongClick(cart.gridView, null, 0, 0);
        InGame.idle();
        ImageOwner item = (ImageOwner) cart.gridView.getAdapter().getItem(0);
        // The menu position is the index of ADD_TO_VENDING_LIST in the item's own action array, so
        // the click does not depend on the menu's order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(item.items).indexOf(ItemActionType.ADD_TO_VENDING_LIST));
        InGame.idle();
        enter(shop.listView, 0, R.id.text_view_price, 500);
        shop.inputEdit.setText("Fine gear");
        shop.submitButton.performClick();
        // The shop opens with one 1201 at 500, and the row then links to the gear that the server
        // confirmed.
        InGame.awaitLog("VENDING_OPEN title=Fine gear 1x1201 at 500 -> open");
        InGame.waitFor(() -> shop.readOnly && ((ItemCounter) shop.listView.getItemAtPosition(0)).entry.gear != null);
        ItemCounter row = (ItemCounter) shop.listView.getItemAtPosition(0);
        assertEquals(1201, row.entry.gear.id);
        assertEquals(1, row.entry.gear.count);
        assertEquals(500, row.value);
        // Once the shop is open the submit button hides and the list turns read only.
        assertEquals(View.INVISIBLE, shop.submitButton.getVisibility());
    }

    @Test
    public void expandedBarterTakesZenyAndItems() throws Exception {
        InGame.enter("--item", "501:2");
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> !me.gears.isEmpty());
        // NPC 50006 opens the barter window, and purchaseMode must be set before a row can be
        // tapped.
        NpcTest.tapNpc(50006);
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> screens.barter != null && screens.barter.isAttached() && screens.barter.purchaseMode);
        BarterFragment barter = screens.barter;
        ShopTest.tapRow(barter.shopItemsView, 0);
        assertEquals(1, barter.getPurchaseAdapter().getItemCount());
        barter.purchaseButton.performClick();
        // Worked numbers: the start zeny of 1000 minus 100 leaves 900, and the two potions lose
        // one, leaving 1.
        InGame.awaitLog("EXPANDED_BARTER_EXCHANGE 1x2301 for 100 zeny and 1x501 -> zeny=900");
        InGame.waitFor(() -> me.zeny == 900 && me.gears.values().stream().anyMatch(g -> g.id == 2301));
        assertEquals(900, me.zeny);
        assertEquals(1, me.gears.values().stream().filter(g -> g.id == 501).findFirst().get().count);
    }

    /** Calls a public method of the stand-in that InGame started. */
    static void standIn(String method, String... args) throws Exception {
        // The server object sits in a private static field of InGame and is read by reflection;
        // the tests call this only after InGame.enter, and if the field were null the getClass
        // call would throw NullPointerException.
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        // Every parameter type is String, so only methods whose parameters are all Strings can be
        // found, matched by name and argument count.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        // The cast to Object[] passes args as the argument list rather than as a single argument.
        server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
    }

    /** Waits for the sign over the stand-in's other player (unit 9001), sees its title and taps it. */
    static void tapSign(String title) throws Exception {
        // Unit 9001's view, its cache and the cache's pending sign each arrive separately, so all
        // three are tested in that order before any of them is read.
        InGame.waitFor(() -> GameLauncher.selection.getActorView(9001) != null && GameLauncher.selection.getActorView(9001).cache != null
                && GameLauncher.selection.getActorView(9001).cache.pending != null);
        EntryCache sign = GameLauncher.selection.getActorView(9001).cache;
        // startsWith leaves room for text after the title.
        assertTrue(((TextView) sign.pending).getText().toString().startsWith(title));
        // The click comes only after standsOver holds: the sign is attached, visible, laid out and
        // centred above its owner on screen.
        InGame.waitFor(() -> WorldTest.standsOver(sign.layout, sign.owner));
        assertTrue(WorldTest.standsOver(sign.layout, sign.owner));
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
        // Row 0 with 2 matches the two bought in the logged line: 600 paid, so the start zeny of
        // 1000 falls to 400.
        ShopTest.choose(shop, 0, 2);
        shop.okButton.performClick();
        InGame.awaitLog("VENDING_BUY unit=9001 2x1201 -> paid 600, zeny=400");
        InGame.waitFor(() -> me.zeny == 400 && !me.gears.isEmpty());
        assertEquals(400, me.zeny);
        assertEquals(1201, me.gears.get(0).id);
        assertEquals(2, me.gears.get(0).count);
        // The seller goes out of sight, and its sign with it.
        android.view.View sign = GameLauncher.selection.getActorView(9001).cache.layout;
        standIn("goOutOfView", "Seller");
        InGame.waitFor(() -> sign.getParent() == null);
        assertEquals(null, sign.getParent());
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
        // The potions held are offered at the store's price; no amount puts none on the sell list,
        // two of them go on it.
        assertEquals(1, shop.allListView.getAdapter().getCount());
        // The store pays 30 for each potion.
        assertEquals(30, ((ItemListAdapter3) shop.allListView.getAdapter()).items.get(0).price);
        // An empty amount adds no row, so the sell list still has no adapter.
        offer(shop, "");
        assertNull(shop.sellListView.getAdapter());
        // Two potions at 30 each make a total of 60.
        offer(shop, "2");
        assertEquals(1, shop.sellListView.getAdapter().getCount());
        assertEquals(60, shop.totalPrice);
        // Two more on a row of their own: each row takes its own price off the store's limit left
        // (1000), and the row taken off again gives back its own.
        offer(shop, "2");
        assertEquals(2, ((ItemListAdapter3) shop.sellListView.getAdapter()).items.get(1).gear.count);
        assertEquals(880, shop.zeny);
        // Clicking row 1 takes it off the list: 880 + 60 = 940, and the total goes back to 60.
        shop.sellListView.performItemClick(null, 1, 1);
        InGame.idle();
        assertEquals(940, shop.zeny);
        assertEquals(60, shop.totalPrice);
        shop.panelView.findViewById(R.id.button1).performClick();
        // Worked numbers: 1000 + 60 = 1060 zeny, and the five potions lose two, leaving 3.
        InGame.awaitLog("BUYING_STORE_SELL unit=9001 2x501 -> paid 60, zeny=1060");
        InGame.waitFor(() -> me.zeny == 1060 && me.gears.get(0).count == 3);
        assertEquals(1060, me.zeny);
        assertEquals(3, me.gears.get(0).count);
        // The sale's line: what went, how many and the total.
        awaitChat("msg 1747");
    }

    /** Picks the buying store's offered row and enters this amount. */
    private static void offer(AutoBuyShopActivity shop, String amount) throws Exception {
        // Row 0 of the offered list is its only item; the click opens npcInputDialog, where the
        // amount is typed, including empty text.
        shop.allListView.performItemClick(null, 0, 0);
        InGame.idle();
        shop.npcInputDialog.editText.setText(amount);
        shop.npcInputDialog.button.performClick();
        InGame.idle();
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
        // Adding from the cart asks how many in the item's own dialog, and 4 of the five potions
        // go on the list.
        item.dialog.editText.setText("4");
        item.dialog.button.performClick();
        InGame.idle();
        assertEquals("4", ((TextView) row(shop.listView, 0).findViewById(R.id.text_view_amount)).getText().toString());
        // The amount is then lowered to 3 and the price set to 20 through the row's boxes, as the
        // open request shows with 3x501 at 20.
        enter(shop.listView, 0, R.id.text_view_amount, 3);
        enter(shop.listView, 0, R.id.text_view_price, 20);
        shop.inputEdit.setText("Potions");
        shop.submitButton.performClick();
        InGame.awaitLog("VENDING_OPEN title=Potions 3x501 at 20 -> open");
        InGame.waitFor(() -> shop.readOnly && ((ItemCounter) shop.listView.getItemAtPosition(0)).entry.gear != null);
        assertEquals("3", ((TextView) row(shop.listView, 0).findViewById(R.id.text_view_amount)).getText().toString());
    }

    /** Waits until the chat shows this text. */
    static void awaitChat(String text) throws Exception {
        // The chat's text also serves as the failure message, so a failed wait shows what the chat
        // held.
        TextView chat = GameLauncher.dispatcher.imageLoader.chatState.chatView;
        InGame.waitFor(() -> chat.getText().toString().contains(text));
        assertTrue(chat.getText().toString(), chat.getText().toString().contains(text));
    }

    /** The amount that a row of the list shows. */
    static String amount(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_view_amount)).getText().toString();
    }

    @Test
    public void ownShopSellsToAnotherPlayerAndOwnStoreBuysFromItTillItIsDone() throws Exception {
        // Five potions in the cart, one in the inventory and a trader in sight.
        InGame.enter("--cart", "501:5", "--item", "501:1", "--other", "Trader");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        ClientSession me = GameLauncher.dispatcher.session;
        VendingActivity window = screens.vendingActivity;
        // Two of the cart's potions on the list go back to the cart when the list closes unopened;
        // then one's own shop sells them at 20, and the other player buys one of them.
        InventoryPagerView cart = (InventoryPagerView) screens.inventoryActivity.getPanel(4);
        // Round 0 lists two potions and dismisses the window unopened, which must return them, so
        // the cart goes 5 to 3 and back to 5; round 1 lists two again and keeps them.
        for (int round = 0; round < 2; round++) {
            say("@vending");
            // The gears check waits for the inventory potion as well, which the buying store uses
            // later.
            InGame.waitFor(() -> window.isAttached() && window.selecting && cart.gridView.getAdapter().getCount() == 1 && !me.gears.isEmpty());
            cart.gridView.getOnItemLongClickListener().onItemLongClick(cart.gridView, null, 0, 0);
            InGame.idle();
            ImageOwner potions = (ImageOwner) cart.gridView.getAdapter().getItem(0);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(potions.items).indexOf(ItemActionType.ADD_TO_VENDING_LIST));
            InGame.idle();
            potions.dialog.editText.setText("2");
            potions.dialog.button.performClick();
            InGame.idle();
            assertEquals(3, me.gearById.get(0).count);
            if (round == 0) {
                window.dismiss();
                assertEquals(5, me.gearById.get(0).count);
            }
        }
        enter(window.listView, 0, R.id.text_view_price, 20);
        window.inputEdit.setText("Potions");
        window.submitButton.performClick();
        InGame.awaitLog("VENDING_OPEN title=Potions 2x501 at 20 -> open");
        InGame.waitFor(() -> window.readOnly && ((ItemCounter) window.listView.getItemAtPosition(0)).entry.gear != null);
        // buyFromShops makes the trader buy one potion: 1000 + 20 = 1020 zeny, and the row's
        // amount falls from 2 to 1.
        standIn("buyFromShops", "Trader");
        InGame.awaitLog("Trader buys 1x501 from Hero, zeny=1020");
        InGame.waitFor(() -> me.zeny == 1020 && amount(window.listView, 0).equals("1"));
        assertEquals(1020, me.zeny);
        assertEquals("1", amount(window.listView, 0));
        // Closed, the shop sells no more.
        window.dismiss();
        InGame.awaitLog("VENDING_CLOSE -> closed");
        // After the close, the same call finds nothing to buy.
        standIn("buyFromShops", "Trader");
        InGame.awaitLog("Trader finds no goods in an open shop of Hero");
        // One's own buying store: a limit beyond the zeny held is refused, and the window is to fill again.
        GridView items = ((InventoryPagerView) screens.inventoryActivity.getPanel(1)).gridView;
        say("@buyingstore");
        // The same window now serves the buying store, so selecting is false, and it shows two
        // rows before anything is added.
        InGame.waitFor(() -> window.isAttached() && !window.selecting && window.listView.getCount() == 2);
        // A limit of 5000 exceeds the 1020 zeny held and is refused, leaving submit visible, the
        // limit reset to 0 and the list to be filled again; the loop then repeats with 200, which
        // the store opens with.
        for (String limit : new String[] {"5000", "200"}) {
            items.performItemClick(null, 0, 0);
            InGame.idle();
            enter(window.listView, 0, R.id.text_view_price, 40);
            enter(window.listView, 0, R.id.text_view_amount, 2);
            window.inputEdit.setText("Potions wanted");
            window.countEdit.setText(limit);
            window.submitButton.performClick();
            if (limit.equals("5000")) {
                InGame.awaitLog("limit=5000 -> refused: zeny 1020");
                awaitChat("msg 1742");
                assertEquals(View.VISIBLE, window.submitButton.getVisibility());
                assertEquals("0", window.countEdit.getText().toString());
            }
        }
        InGame.awaitLog("BUYING_STORE_OPEN title=Potions wanted limit=200 2x501 at 40");
        InGame.waitFor(() -> window.readOnly);
        // The other player sells it one potion: the potion comes in, the zeny goes out, the store wants one more.
        standIn("sellToStores", "Trader");
        InGame.awaitLog("Trader sells 1x501 to Hero, zeny=980, limit left 160");
        InGame.waitFor(() -> me.zeny == 980 && amount(window.listView, 0).equals("1"));
        assertEquals("1", amount(window.listView, 0));
        assertEquals(2, me.gears.values().stream().filter(g -> g.id == 501).findFirst().get().count);
        // Its second potion is the last one wanted: the store is done and closes.
        standIn("sellToStores", "Trader");
        InGame.awaitLog("Hero's buying store is done: all bought");
        awaitChat("msg 1745");
        InGame.awaitLog("BUYING_STORE_CLOSE -> closed");
        assertEquals(null, ((ItemCounter) window.listView.getItemAtPosition(0)).entry.gear);
        assertEquals(940, me.zeny);
        assertEquals(3, me.gears.values().stream().filter(g -> g.id == 501).findFirst().get().count);
    }

    /** Waits for the sign over the stand-in's other player (unit 9001) to start with this text, or for none when it is null. */
    static void awaitSign(String text) throws Exception {
        // The supplier reads pending again on every call; with a null text it holds only while no
        // sign is shown, and otherwise while the shown sign's text starts with the given text.
        java.util.function.BooleanSupplier shows = () -> {
            Object shown = GameLauncher.selection.getActorView(9001).cache.pending;
            return text == null ? shown == null : shown != null && ((TextView) shown).getText().toString().startsWith(text);
        };
        InGame.waitFor(shows);
        // String.valueOf lets a null text appear as the failure message.
        assertTrue(String.valueOf(text), shows.getAsBoolean());
    }

    @Test
    public void anotherPlayersShopAndStoreCloseAndTheirSignsComeDown() throws Exception {
        InGame.enter("--other", "Trader");
        standIn("openVendingShopOf", "Trader", "Cheap gear");
        awaitSign("Cheap gear");
        standIn("closeShopsOf", "Trader");
        awaitSign(null);
        // A room of its own, opened and closed, brings back no shop's sign.
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        server.getClass().getMethod("openRoom", String.class, String.class, int.class, String.class).invoke(server, "Trader", "Tea", 4, "");
        // The room's sign reads its title followed by (1/4), where 4 is the number passed above.
        awaitSign("Tea (1/4)");
        standIn("leaveRoom", "Trader");
        // Leaving the room brings back no sign, not even that of the shop closed earlier.
        awaitSign(null);
        // A buying store shows and takes down its sign just as a vending shop does.
        standIn("openBuyingStoreOf", "Trader", "Potions wanted");
        awaitSign("Potions wanted");
        standIn("closeShopsOf", "Trader");
        awaitSign(null);
    }
}
