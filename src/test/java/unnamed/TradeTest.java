/*
 * Runs trades with the player Friend in a game from InGame.enter, opened either by the app through
 * the action menu or by the server through its askTrade method. confirmed is the shared path up to
 * both sides' confirm. It reaches InGame's private static server field by reflection, chooses
 * Friend through PartyTest, puts two potions and 300 zeny in, and returns the open TradeScreen.
 * The tests then press Trade or cancel. Zeny starts at 1000 in these tests, so it is 700 after
 * putting 300 in, 800 after the trade adds Friend's 100, and 1000 again after a cancel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A trade from the start: the chosen player, Friend, is asked from the action menu and accepts
 * with a shirt and 100 zeny; two of the three potions and 300 zeny go in, and both confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class TradeTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** Everything up to both sides' confirm; the trade panel is open. */
    static TradeScreen confirmed() throws Exception {
        // --other adds the player Friend to the map, and --item 501:3 gives three potions.
        Dispatcher activity = InGame.enter("--other", "Friend", "--item", "501:3");
        // The server field is private and static, so it is opened with setAccessible and read with
        // get(null).
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        PartyTest.choose(activity, field.get(null));
        ClientSession me = GameLauncher.dispatcher.session;
        TradeScreen trade = GameLauncher.dispatcher.imageLoader.tradeScreen;
        // Button02 on the chosen player's action menu sends the trade request.
        PartyTest.actionMenu(activity).panelView.findViewById(R.id.Button02).performClick();
        InGame.awaitLog("Friend accepts the trade");
        // Friend's shirt and 100 zeny arrive after the window opens, so the wait lasts until the
        // partner list has its item and the zeny label has text.
        InGame.waitFor(() -> trade.isAttached() && trade.partnerList.getChildCount() == 1 && trade.label.length() > 0);
        assertEquals("Friend (Lv 10)", trade.titleText.getText().toString());
        assertEquals("100 Z", trade.label.getText().toString());
        // The inventory's item menu puts two potions in.
        activity.findViewById(R.id.imageview_inventory).performClick();
        InGame.idle();
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        GridView grid = ((InventoryPagerView) inventory.getPanel(1)).gridView;
        ImageOwner potion = (ImageOwner) grid.getAdapter().getItem(0);
        // The menu entry opens the amount dialog on the potion's ImageOwner, where 2 is typed.
        InventoryTest.choose(inventory, 1, 0, "From inventory to trade");
        potion.dialog.editText.setText("2");
        potion.dialog.button.performClick();
        InGame.awaitLog("TRADE_ADD index=2 amount=2 -> in the trade");
        // Own list has the one stack put in, and 3 - 2 leaves 1 potion in the inventory.
        InGame.waitFor(() -> trade.ownList.getChildCount() == 1 && me.gears.get(0).count == 1);
        // Ok puts the zeny typed in and confirms; Friend confirms too, and the button trades.
        trade.amountLabel.setText("300");
        // buttonC first puts the typed zeny into the trade and confirms.
        trade.buttonC.performClick();
        InGame.awaitLog("TRADE_CONFIRM -> Friend confirms too");
        // After both confirms the button reads "Trade", and 1000 - 300 = 700 zeny remain.
        InGame.waitFor(() -> "Trade".contentEquals(trade.buttonC.getText()) && me.zeny == 700);
        assertTrue(trade.buttonC.isEnabled());
        // After confirming, the zeny field is disabled.
        assertFalse(trade.amountLabel.isEnabled());
        return trade;
    }

    @Test
    public void aTradeWithTheChosenPlayerExchangesItemsAndZeny() throws Exception {
        TradeScreen trade = confirmed();
        ClientSession me = GameLauncher.dispatcher.session;
        // The second press of buttonC, now labelled "Trade", completes the trade.
        trade.buttonC.performClick();
        InGame.awaitLog("traded with Friend: 1 items and 300 zeny");
        // Zeny 700 + 100 = 800; the inventory has the one potion left and Friend's shirt 2301.
        InGame.waitFor(() -> !trade.isAttached() && me.zeny == 800 && me.gears.size() == 2);
        assertEquals(1, me.gears.get(0).count);
        assertEquals(2301, me.gears.get(1).id);
    }

    @Test
    public void aTapOnThePartnersItemShowsItsDescription() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        PartyTest.choose(activity, field.get(null));
        TradeScreen trade = GameLauncher.dispatcher.imageLoader.tradeScreen;
        PartyTest.actionMenu(activity).panelView.findViewById(R.id.Button02).performClick();
        InGame.awaitLog("Friend accepts the trade");
        InGame.waitFor(() -> trade.isAttached() && trade.partnerList.getChildCount() == 1);
        // A tap on the partner's shirt opens the item description.
        trade.partnerList.getChildAt(0).performClick();
        ItemBinder description = GameLauncher.dispatcher.imageLoader.itemBinder;
        assertTrue(description.isAttached());
        assertEquals("Placeholder Shirt [1]", description.nameView.getText().toString());
    }

    @Test
    public void aCancelledTradeGivesEverythingBack() throws Exception {
        TradeScreen trade = confirmed();
        ClientSession me = GameLauncher.dispatcher.session;
        // button6 cancels the confirmed trade.
        trade.panelView.findViewById(R.id.button6).performClick();
        InGame.awaitLog("cancelled; the items and zeny go back");
        // Cancelling returns the 300 zeny (700 + 300 = 1000) and the two potions (1 + 2 = 3).
        InGame.waitFor(() -> !trade.isAttached() && me.zeny == 1000 && me.gears.get(0).count == 3);
        assertEquals(1, me.gears.size());
    }

    @Test
    public void aTradeThatFriendAsksForOpensOnYesAndIsRefusedOnNo() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        Field field = InGame.class.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        PartyTest.choose(activity, server);
        TradeScreen trade = GameLauncher.dispatcher.imageLoader.tradeScreen;
        String[] replies = {"no -> Friend is told: refused", "yes -> the trade with Friend opens"};
        // No is answered first and yes second, so the request must be able to come again after a
        // refusal, and only the yes leaves a trade open.
        for (int answer : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // The dialog shown before the request is kept, so the wait can tell when a new dialog
            // has appeared.
            AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            server.getClass().getMethod("askTrade", String.class).invoke(server, "Friend");
            InGame.waitFor(() -> ShadowAlertDialog.getLatestDialog() != before);
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Friend asks you for a trade.", shadowOf(ask).getMessage().toString());
            ask.getButton(answer).performClick();
            // replies index 0 is the refusal log line and index 1 the opening one, picked by the
            // button pressed.
            InGame.awaitLog("TRADE_REPLY " + replies[answer == DialogInterface.BUTTON_NEGATIVE ? 0 : 1]);
        }
        // After the yes the trade window is open with Friend's item.
        InGame.waitFor(() -> trade.isAttached() && trade.partnerList.getChildCount() == 1);
        assertEquals("Friend (Lv 10)", trade.titleText.getText().toString());
    }
}
