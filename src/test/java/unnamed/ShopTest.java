/*
 * Exercises each kind of shop from a fresh game: the bank panel, the dealer's buy and sell lists,
 * the market, the cash shop (through both the NPC shop screen and the action menu's panel) and the
 * barter window. Most tests tap an NPC by its unit id and wait for the matching screen or mode.
 * They then pick rows with `choose` and confirm. Finally they wait for the server's log line, then
 * for the session's zeny, points or gear to follow. `choose` and `tapRow` idle the main looper, so
 * each step's effect shows before the next assert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Shops from the start: the stand-in's dealer (unit 50002) offers buy or sell; its goods are 501
 * for 50 zeny, 1201 for 500 and 2301 for 1000, and the character starts with 1000 zeny. Its
 * market (unit 50003) holds ten of 501 at 60 zeny; its cash shop (unit 50004) lists 501 at 300
 * and 1201 at 800 cash points, of which the player holds 500; its barter NPC (unit 50005) gives
 * 2301 for two 501 and 1201 for one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ShopTest {
    /**
     * These are the NPC unit ids passed to `NpcTest.tapNpc`; each one opens a different kind of
     * shop.
     */
    static final int DEALER = 50002;
    static final int MARKET = 50003;
    static final int CASH_SHOP = 50004;
    static final int BARTER = 50005;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** A tap on the shop's row, then the amount in its amount box and OK. */
    static void choose(NpcShopActivity shop, int row, int amount) {
        // The row tap must create `inputDialog` at once, because its text is set and OK is clicked
        // with no idle in between.
        shop.listAll.performItemClick(null, row, row);
        shop.inputDialog.editText.setText(String.valueOf(amount));
        shop.inputDialog.button.performClick();
        // A single idle at the end lets the amount reach the selected list and the totals before
        // the caller asserts.
        InGame.idle();
    }

    /**
     * Returns the dispatcher's `ImageLoader2`, which holds the screens these tests drive.
     */
    static ImageLoader2 enter() throws Exception {
        InGame.enter();
        return GameLauncher.dispatcher.imageLoader;
    }

    /** The panel's button that shows this text. */
    static android.view.View button(android.view.View panel, int text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // Views are matched by their shown text, so the string resource must equal the button's
        // label. If nothing matches, `found.get(0)` throws `IndexOutOfBoundsException`; if several
        // match, the first one wins.
        panel.findViewsWithText(found, panel.getContext().getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void theBankTakesADepositAndPaysAWithdrawal() throws Exception {
        ImageLoader2 screens = enter();
        BankActivity bank = screens.bankActivity;
        // Attaching the bank asks the server for the balance. The `awaitLog` below holds the test
        // until the reply of 0 has been logged.
        bank.attach(); // as the game menu's Bank entry opens it
        InGame.awaitLog("BANK_BALANCE -> balance 0");
        bank.amountField.setText("300");
        button(bank.panelView, R.string.btn_deposit).performClick();
        // Depositing 300 of the starting 1000 zeny leaves 700 in hand and 300 in the bank. The
        // labels are checked only after the session's zeny shows 700.
        InGame.awaitLog("BANK_DEPOSIT amount=300 -> done, balance 300, zeny=700");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.zeny == 700);
        assertEquals("300 z", bank.label.getText().toString());
        assertEquals("700 z", bank.subLabel.getText().toString());
        // More than the balance is refused; what the bank holds is paid out.
        bank.amountField.setText("500");
        button(bank.panelView, R.string.btn_withdraw).performClick();
        // 500 is more than the 300 balance, so the server refuses it with code 2 and both the
        // balance and zeny stay as they were.
        InGame.awaitLog("BANK_WITHDRAW amount=500 -> refused 2");
        bank.amountField.setText("100");
        button(bank.panelView, R.string.btn_withdraw).performClick();
        // Withdrawing 100 of the 300 leaves 200 in the bank and 700 + 100 = 800 zeny in hand.
        InGame.awaitLog("BANK_WITHDRAW amount=100 -> done, balance 200, zeny=800");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.zeny == 800);
        assertEquals("200 z", bank.label.getText().toString());
    }

    @Test
    public void theCashShopListsItsGoodsAgainstTheCashPoints() throws Exception {
        ImageLoader2 screens = enter();
        NpcShopActivity shop = screens.npcShopActivity;
        NpcTest.tapNpc(CASH_SHOP);
        // Mode 4 is the mode the cash shop NPC opens the screen in. The dialog must be showing
        // before its list is read.
        InGame.waitFor(() -> shop.mode == 4 && shop.alertDialog != null && shop.alertDialog.isShowing());
        assertEquals(2, shop.listAll.getAdapter().getCount());
        assertEquals(DigestHolder.formatNumber(500) + " CP", shop.textView3.getText().toString());
        // Row 1 costs 800 CP, more than the 500 held, so the shop shows an alert with string 1255
        // instead of adding the row.
        choose(shop, 1, 1);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screens.strings.getString(1255), shadowOf(refused).getMessage().toString());
        // Row 0 costs 300 CP, which fits, so it joins `listSelected` and `textView1` shows 300 CP.
        choose(shop, 0, 1);
        assertEquals(1, shop.listSelected.getAdapter().getCount());
        assertEquals(DigestHolder.formatNumber(300) + " CP", shop.textView1.getText().toString());
    }

    /** Buys amount of the dealer's row through its Buy choice and waits for them in the inventory. */
    static void buyFromDealer(ImageLoader2 screens, int row, int amount) throws Exception {
        NpcTest.tapNpc(DEALER);
        // The dealer first shows a Buy/Sell choice in `overlayView`. `button1` takes the Buy path,
        // which opens the shop in mode 1.
        InGame.waitFor(() -> screens.overlayView.view.getParent() != null);
        screens.overlayView.view.findViewById(R.id.button1).performClick();
        NpcShopActivity shop = screens.npcShopActivity;
        InGame.waitFor(() -> shop.mode == 1 && shop.alertDialog != null && shop.alertDialog.isShowing());
        choose(shop, row, amount);
        shop.okButton.performClick();
        // This waits only until the inventory is non-empty, so it is meant for a call made while
        // nothing is held yet.
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
    }

    /**
     * Idling first lets the `RecyclerView` lay out its holders. `findViewHolderForAdapterPosition`
     * returns null for a row that is not laid out, and the click would then throw.
     */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        InGame.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        InGame.idle();
    }

    @Test
    public void barterPicksTwoKindsAndExchangesThem() throws Exception {
        ImageLoader2 screens = enter();
        // Buying three 501 costs 150 zeny: two are for the 2301 trade and one for the 1201 trade.
        buyFromDealer(screens, 0, 3);
        NpcTest.tapNpc(BARTER);
        InGame.waitFor(() -> screens.barter != null && screens.barter.isAttached());
        BarterFragment barter = screens.barter;
        // Tapping the shop's rows 0 and 1 puts one of each offer into the purchase list, so it
        // ends with two entries.
        tapRow(barter.shopItemsView, 0);
        tapRow(barter.shopItemsView, 1);
        BarterListAdapter picked = barter.getPurchaseAdapter();
        assertEquals(2, picked.getItemCount());
        assertEquals(2301, picked.sections[0].id);
        assertEquals(1, picked.sections[0].count);
        assertEquals(2, ((BarterListAdapter) barter.shopItemsView.getAdapter()).sections[0].count);
        barter.purchaseButton.performClick();
        // The log lists each trade as what is received for what is given, in the order they were
        // picked.
        InGame.awaitLog("BARTER_EXCHANGE 1x2301 for 2x501 1x1201 for 1x501");
        java.util.HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        // After the trade all three 501 are spent, so exactly two kinds are held, neither of them
        // 501.
        InGame.waitFor(() -> gears.size() == 2 && gears.values().stream().noneMatch(g -> g.id == 501));
        assertTrue(gears.values().stream().anyMatch(g -> g.id == 2301));
        assertTrue(gears.values().stream().anyMatch(g -> g.id == 1201));
    }

    @Test
    public void theCashShopPanelSellsForCashPoints() throws Exception {
        ImageLoader2 screens = enter();
        ListingStore store = screens.listingStore;
        screens.abilityActivity.button11.performClick(); // the action menu's cash shop button
        InGame.awaitLog("CASH_OPEN -> 500 CP");
        // The panel's list has two child views once the server's goods have been filled in.
        InGame.waitFor(() -> store.list.getChildCount() == 2);
        assertTrue(store.alertDialog.isShowing());
        assertEquals(DigestHolder.formatNumber(500) + " CP", store.points.getText().toString());
        // A tap on a panel row sets that item's count to 1 directly, with no amount box.
        store.list.getChildAt(0).performClick();
        assertEquals(1, store.items.get(0).count);
        store.panelView.findViewById(R.id.button1).performClick();
        InGame.awaitLog("CASH_BUY 1x501 -> paid 300 CP, left 200");
        // The gear, the row count and the points text are waited on together, since each is
        // refreshed by the reply and may change at a different moment.
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty() && store.list.getChildCount() == 2
                && store.points.getText().toString().equals(DigestHolder.formatNumber(200) + " CP"));
        assertEquals(DigestHolder.formatNumber(200) + " CP", store.points.getText().toString());
        // `gears` is a `HashMap`, so `get(0)` looks up key 0, where the first item received is
        // expected.
        assertEquals(501, GameLauncher.dispatcher.session.gears.get(0).id);
    }

    @Test
    public void aTapOnTheCashPointsTellsWhereTheyAreBought() throws Exception {
        ImageLoader2 screens = enter();
        ListingStore store = screens.listingStore;
        screens.abilityActivity.button11.performClick(); // the action menu's cash shop button
        InGame.awaitLog("CASH_OPEN -> 500 CP");
        InGame.waitFor(() -> store.alertDialog.isShowing());
        store.points.performClick();
        InGame.idle();
        // `getLatestDialog` returns the last dialog shown, here the note opened by the tap on the
        // points; it is cast to `AlertDialog` to read its message.
        AlertDialog note = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Cash points can be purchased from character selection screen", shadowOf(note).getMessage().toString());
    }

    @Test
    public void theMarketSellsFromItsStockAndShowsWhatIsLeft() throws Exception {
        ImageLoader2 screens = enter();
        NpcShopActivity shop = screens.npcShopActivity;
        NpcTest.tapNpc(MARKET);
        // No mode is checked for the market. `shop.items` being set shows that its stock list has
        // arrived.
        InGame.waitFor(() -> shop.items != null && shop.alertDialog != null && shop.alertDialog.isShowing());
        assertEquals(2, shop.listAll.getAdapter().getCount());
        // Three of 501 at 60 each cost 180, so zeny goes from 1000 to 820.
        choose(shop, 0, 3);
        shop.okButton.performClick();
        InGame.awaitLog("MARKET_BUY 3x501 -> sold, zeny=820");
        // The stock row's `gearLevel` holds what is left, 10 - 3 = 7. The adapter's holder shows
        // the same 7 as its count.
        InGame.waitFor(() -> shop.items[0].gearLevel == 7);
        assertEquals(7, shop.items[0].gearLevel);
        assertEquals(7, ((ItemListAdapter) shop.listAll.getAdapter()).holders[0].gear.count);
        assertEquals(820, GameLauncher.dispatcher.session.zeny);
        assertEquals(3, GameLauncher.dispatcher.session.gears.get(0).count);
    }

    @Test
    public void buyTwoKindsTooLittleZenyIsRefusedThenSell() throws Exception {
        ImageLoader2 screens = enter();
        NpcTest.tapNpc(DEALER);
        InGame.waitFor(() -> screens.overlayView.view.getParent() != null);
        screens.overlayView.view.findViewById(R.id.button1).performClick();
        NpcShopActivity shop = screens.npcShopActivity;
        InGame.waitFor(() -> shop.listAll.getAdapter() != null && shop.listAll.getAdapter().getCount() == 3);
        assertTrue(shop.alertDialog.isShowing());
        // Two 501 at 50 and one 1201 at 500 come to 600 of the 1000 held, so `textView3` shows the
        // 400 left.
        choose(shop, 0, 2);
        choose(shop, 1, 1);
        assertEquals(DigestHolder.formatNumber(400) + " Z", shop.textView3.getText().toString());
        // 2301 costs 1000: more than the 400 left, so the shop refuses it and keeps the list.
        choose(shop, 2, 1);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screens.strings.getString(56), shadowOf(refused).getMessage().toString());
        // Only the two rows the player could afford stay selected after the refusal.
        assertEquals(2, shop.listSelected.getAdapter().getCount());
        shop.okButton.performClick();
        InGame.awaitLog("NPC_BUY 2x501 1x1201");
        ClientSession me = GameLauncher.dispatcher.session;
        // `gears` keys 0 and 1 hold the two kinds in the order they were bought, with 501 first.
        InGame.waitFor(() -> me.zeny == 400 && me.gears.size() == 2);
        assertEquals(400, me.zeny);
        assertEquals(501, me.gears.get(0).id);
        assertEquals(2, me.gears.get(0).count);
        assertEquals(1201, me.gears.get(1).id);
        // Sell: the dealer takes what is held; one of the two 501 goes back for 25 zeny.
        NpcTest.tapNpc(DEALER);
        InGame.waitFor(() -> screens.overlayView.view.getParent() != null);
        // `button2` takes the Sell path, mode 2. Its list shows the two kinds now held rather than
        // the dealer's goods.
        screens.overlayView.view.findViewById(R.id.button2).performClick();
        InGame.waitFor(() -> shop.mode == 2 && shop.alertDialog.isShowing());
        assertEquals(2, shop.listAll.getAdapter().getCount());
        choose(shop, 0, 1);
        shop.okButton.performClick();
        // Selling one 501 pays 25, so zeny goes from 400 to 425, and one 501 remains.
        InGame.awaitLog("NPC_SELL 1x501 -> paid 25, zeny=425");
        InGame.waitFor(() -> me.zeny == 425);
        assertEquals(1, me.gears.get(0).count);
    }

    @Test
    public void theCashListBuysWithCashPoints() throws Exception {
        ImageLoader2 screens = enter();
        NpcShopActivity shop = screens.npcShopActivity;
        NpcTest.tapNpc(CASH_SHOP);
        InGame.waitFor(() -> shop.mode == 4 && shop.alertDialog != null && shop.alertDialog.isShowing());
        choose(shop, 0, 1);
        shop.okButton.performClick();
        InGame.awaitLog("CASH_BUY 1x501 -> paid 300 CP, left 200");
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        assertEquals(501, GameLauncher.dispatcher.session.gears.get(0).id);
        // The purchase is paid in cash points, so zeny stays at the starting 1000.
        assertEquals(1000, GameLauncher.dispatcher.session.zeny);
    }
}
