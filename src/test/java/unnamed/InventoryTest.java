/*
 * Drives the inventory end to end under Robolectric: each test enters the game through InGame with
 * command-line style arguments that seed items, other players or options, opens the inventory from
 * the HUD, and acts on its grid pages. The helpers carry most tests: open waits until the session
 * holds one gear per --item argument before clicking, names reads the names that a page's grid
 * shows, and choose long-presses a cell and clicks a menu entry by its text. Server-side effects
 * are checked through awaited log lines and session state. close runs after each test, since every
 * test reaches the game through static GameLauncher fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The inventory from the start: the HUD's inventory button opens it, its pages hold the usable,
 * the wearable and the other items; an item's menu shows its description, uses and drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class InventoryTest {
    @After
    public void close() throws Exception {
        // Runs after each test, passed or failed, so the next test does not start with the game
        // that this one entered still open.
        InGame.close();
    }

    /** Enters the game with a potion stack, a knife and a shirt (and a cart), and opens the inventory by its HUD button. */
    static InventoryActivity open() throws Exception {
        // Arguments come in flag and value pairs; an --item value is an id and a count joined by a
        // colon, so 501:3 seeds three of item 501, which page 1 shows as Placeholder Potion and
        // which aTapUsesAPotion brings down to 2.
        return open("--item", "501:3", "--item", "1201:1", "--item", "2301:1", "--option", "8");
    }

    /** Enters the game with these stand-in arguments, waits for each --item given, and opens the inventory by its HUD button. */
    static InventoryActivity open(String... standInArgs) throws Exception {
        Dispatcher activity = InGame.enter(standInArgs);
        // Counts the --item flags, not their values, so the default arguments give items == 3.
        long items = java.util.Arrays.stream(standInArgs).filter("--item"::equals).count();
        // The click waits until the session holds every seeded item, so the grids are built from
        // the full list.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.size() == items);
        activity.findViewById(R.id.imageview_inventory).performClick();
        // Lets the work posted by the click run before the inventory activity is read back from
        // the image loader.
        InGame.idle();
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        // Fails the calling test at once if the click did not attach the inventory panel.
        assertTrue(inventory.isAttached());
        return inventory;
    }

    /** The names that a page's grid shows. */
    static String names(InventoryActivity inventory, int pageType) {
        // pageType is the key that getPanel takes; the tests use 1 for usable items, 2 for
        // wearables, 3 for the rest and 4 for the cart.
        GridView grid = ((InventoryPagerView) inventory.getPanel(pageType)).gridView;
        StringBuilder names = new StringBuilder();
        // Each cell is bound anew with a null convertView, so the text read is what the adapter
        // holds now; names are joined by commas with no spaces, and an empty page gives an empty
        // string, as asserted for page 3.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.text_view_name);
            names.append(names.length() > 0 ? "," : "").append(name.getText());
        }
        return names.toString();
    }

    /** Chooses an entry of the item's menu (the action list that a long press opens). */
    static void choose(InventoryActivity inventory, int pageType, int position, String entry) {
        GridView grid = ((InventoryPagerView) inventory.getPanel(pageType)).gridView;
        // Calls the grid's long-click listener directly with no view, passing the position as both
        // position and id.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        InGame.idle();
        // Reads the menu from the last dialog that Robolectric's ShadowAlertDialog recorded, so
        // the long press must have opened one; entries are matched by their toString text, such as
        // Drop or From inventory to cart.
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(entry)) {
                list.performItemClick(null, i, i);
                InGame.idle();
                return;
            }
        }
        // An entry not in the menu fails the test with its text instead of leaving the action
        // untaken.
        throw new AssertionError(entry + " is not in the menu");
    }

    @Test
    public void theInventoryButtonOpensItsPagesOfItems() throws Exception {
        InventoryActivity inventory = open();
        // Page 1 holds only the potion, page 2 the knife before the shirt, and page 3 nothing.
        assertEquals("Placeholder Potion", names(inventory, 1));
        assertEquals("Placeholder Knife [3],Placeholder Shirt [1]", names(inventory, 2));
        assertEquals("", names(inventory, 3));
        // Pager position 1 is the second page, which getPageType reports as type 2.
        inventory.pager.setCurrentItem(1);
        assertEquals(2, inventory.getPageType());
        // current must be the layout of the panel just shown.
        assertEquals(inventory.getPanel(2).layout, inventory.current);
    }

    @Test
    public void theItemMenuShowsTheDescription() throws Exception {
        InventoryActivity inventory = open();
        // View on the knife, cell 0 of page 2, opens the description panel; its name keeps the [3]
        // suffix and its description runs over two lines.
        choose(inventory, 2, 0, "View");
        ItemBinder description = GameLauncher.dispatcher.imageLoader.itemBinder;
        assertTrue(description.isAttached());
        assertEquals("Placeholder Knife [3]", description.nameView.getText().toString());
        assertEquals("A placeholder knife.\nAny job.", description.descriptionView.getText().toString());
    }

    @Test
    public void aTapUsesAPotion() throws Exception {
        InventoryActivity inventory = open();
        GridView grid = ((InventoryPagerView) inventory.getPanel(1)).gridView;
        // A plain tap uses a usable item without the menu; the log shows index 2 with 2 left, the
        // 3 seeded potions less one.
        grid.performItemClick(null, 0, 0);
        InGame.awaitLog("index=2 left=2");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.get(0).count == 2);
        // The amount is read from a freshly bound cell, so it shows that the adapter sees the new
        // count.
        assertEquals("2", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text_view_amount)).getText().toString());
    }

    @Test
    public void theItemMenuDropsTheAmountChosen() throws Exception {
        InventoryActivity inventory = open();
        GridView grid = ((InventoryPagerView) inventory.getPanel(1)).gridView;
        // The row object is taken before Drop, since its dialog field holds the amount prompt that
        // Drop opens.
        ImageOwner potion = (ImageOwner) grid.getAdapter().getItem(0);
        choose(inventory, 1, 0, "Drop");
        assertTrue(potion.dialog.isAttached());
        // Drops 2 of the 3 potions, so the log shows amount=2 and the stack ends at 1.
        potion.dialog.editText.setText("2");
        potion.dialog.button.performClick();
        InGame.awaitLog("ITEM_DROP index=2 amount=2");
        InGame.awaitLog("-> item index=2 dropped 2");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.get(0).count == 1);
        assertEquals(1, GameLauncher.dispatcher.session.gears.get(0).count);
    }

    @Test
    public void aUseThatTheServerRefusesIsTold() throws Exception {
        // Item 1000 is one the server refuses to use, as the awaited log shows; the client must
        // report it in chat.
        choose(open("--item", "1000:2"), 1, 0, "Use");
        InGame.awaitLog("refused: no use for 1000");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        InGame.waitFor(() -> chat.chatView.getText().toString().contains("Failed to use item"));
        assertTrue(chat.chatView.getText().toString().contains("Failed to use item"));
        // A refused use leaves the stack at the 2 seeded.
        assertEquals(2, GameLauncher.dispatcher.session.gears.get(0).count);
    }

    @Test
    public void theCartPageTakesItemsInAndGivesThemBack() throws Exception {
        InventoryActivity inventory = open();
        choose(inventory, 2, 0, "From inventory to cart");
        // The log ties inventory index 3, the knife, to cart slot 2; page 4 then holds the knife
        // and page 2 only the shirt.
        InGame.awaitLog("CART_PUT index=3 amount=1 -> moved to 2");
        InGame.waitFor(() -> names(inventory, 4).equals("Placeholder Knife [3]"));
        assertEquals("Placeholder Knife [3]", names(inventory, 4));
        assertEquals("Placeholder Shirt [1]", names(inventory, 2));
        // Shows page type 4 before the cart item's menu is used.
        inventory.setDisplayMode(4);
        choose(inventory, 4, 0, "From cart to inventory");
        // The knife comes back under a new index, 5, and page 2 then lists it after the shirt
        // rather than in its old place.
        InGame.awaitLog("CART_TAKE index=2 amount=1 -> moved to 5");
        InGame.waitFor(() -> names(inventory, 4).isEmpty() && names(inventory, 2).contains("Knife"));
        assertEquals("Placeholder Shirt [1],Placeholder Knife [3]", names(inventory, 2));
    }

    @Test
    public void theMagnifierIdentifiesTheItemChosenOrIsCancelled() throws Exception {
        // The knife and shirt carry a third field of 0 and are shown as Dagger and Clothing until
        // identified; item 611 is the page 1 cell whose tap opens the identify list.
        InventoryActivity inventory = open("--item", "611:2", "--item", "1201:1:0", "--item", "2301:1:0");
        assertEquals("Dagger,Clothing", names(inventory, 2));
        GlyphRenderer list = GameLauncher.dispatcher.imageLoader.glyphRenderer;
        ((InventoryPagerView) inventory.getPanel(1)).gridView.performItemClick(null, 0, 0);
        // The list offers indexes 3 and 4, the two items shown with generic names.
        InGame.awaitLog("-> identify list 3 4");
        InGame.waitFor(() -> list.isAttached());
        // Picking the first row identifies index 3, the knife, whose full name replaces Dagger
        // while the shirt stays Clothing.
        list.listView.performItemClick(null, 0, 0);
        InGame.awaitLog("IDENTIFY index=3 -> identified");
        InGame.waitFor(() -> names(inventory, 2).startsWith("Placeholder Knife"));
        assertEquals("Placeholder Knife [3],Clothing", names(inventory, 2));
        // The second magnifier's list is cancelled: the server is told.
        ((InventoryPagerView) inventory.getPanel(1)).gridView.performItemClick(null, 0, 0);
        // Only index 4, the shirt, is left to identify.
        InGame.awaitLog("-> identify list 4");
        InGame.waitFor(() -> list.isAttached());
        // Cancelling the dialog instead of picking a row sends index -1.
        list.alertDialog.cancel();
        InGame.awaitLog("IDENTIFY index=-1 -> cancelled");
    }

    @Test
    public void aRefineThatTheServerAnswersShowsTheNewLevel() throws Exception {
        InventoryActivity inventory = open();
        GlyphRenderer list = GameLauncher.dispatcher.imageLoader.glyphRenderer;
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText("@refine");
        // The chat command is sent by an Enter key-up on the input; the server answers with the
        // refinable indexes 3 and 4.
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.awaitLog("-> refine list 3 4");
        InGame.waitFor(() -> list.isAttached());
        list.listView.performItemClick(null, 0, 0);
        // Refining index 3 puts a +1 prefix before the knife's name on page 2.
        InGame.awaitLog("REFINE index=3 -> refined to +1");
        InGame.waitFor(() -> names(inventory, 2).startsWith("+1 "));
        assertEquals("+1 Placeholder Knife [3],Placeholder Shirt [1]", names(inventory, 2));
    }

    @Test
    public void theCartTakenOffEmptiesTheCartAndNotTheInventory() throws Exception {
        InventoryActivity inventory = open();
        choose(inventory, 2, 0, "From inventory to cart");
        InGame.waitFor(() -> names(inventory, 4).equals("Placeholder Knife [3]"));
        inventory.setDisplayMode(4);
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        // The @cartoff chat command takes the cart away while page 4 is showing.
        chat.chatInput.setText("@cartoff");
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.awaitLog("-> cart off");
        // gearById empties with the cart, while gears keeps the two items still in the inventory,
        // the potion and the shirt, since the knife had moved to the cart.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gearById.isEmpty());
        assertTrue(GameLauncher.dispatcher.session.gearById.isEmpty());
        assertEquals(2, GameLauncher.dispatcher.session.gears.size());
        // The inventory panel is detached as well.
        assertFalse(inventory.isAttached());
        // The option change took the cart flag off: the item's menu offers no "to cart".
        InGame.awaitLog("-> option 0 of ");
        // The long press below is made only after canTrade reads false, so the menu it builds
        // reflects the changed option.
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.canTrade());
        GridView grid = ((InventoryPagerView) inventory.getPanel(2)).gridView;
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        InGame.idle();
        // The entries are read from the row's items array rather than from the dialog.
        assertFalse(java.util.Arrays.asList(((ImageOwner) grid.getAdapter().getItem(0)).items).contains(ItemActionType.FROM_INVENTORY_TO_CART));
    }

    @Test
    public void theCartTellsItsCountItsMenuActsOnlyOnItsItemAndAnItemThatEndsIsToldAndGone() throws Exception {
        // A second player named Friend is present, so that a trade can be opened with them.
        Dispatcher activity = InGame.enter("--other", "Friend", "--item", "501:3", "--item", "1201:1", "--option", "8");
        // InGame's private static server field is read by reflection and handed to
        // PartyTest.choose.
        Field server = InGame.class.getDeclaredField("server");
        server.setAccessible(true);
        PartyTest.choose(activity, server.get(null));
        // Button02 of the action menu starts the trade, which the awaited log shows Friend
        // accepting.
        PartyTest.actionMenu(activity).panelView.findViewById(R.id.Button02).performClick();
        InGame.awaitLog("Friend accepts the trade");
        InGame.waitFor(() -> GameLauncher.dispatcher.imageLoader.tradeScreen.isAttached());
        activity.findViewById(R.id.imageview_inventory).performClick();
        InGame.idle();
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        ClientSession me = GameLauncher.dispatcher.session;
        // The knife goes into the cart: the server tells the cart's count and weight, and the cart follows the player.
        choose(inventory, 2, 0, "From inventory to cart");
        InGame.awaitLog("-> cart 1 of 100 items, weight 10 of 8000");
        // Going by the log, statusB takes the weight 10, statusA the item limit 100 and statusC
        // the weight limit 8000; actorView.cart being set is the cart following the player.
        InGame.waitFor(() -> me.statusB == 10 && me.actorView.cart != null && names(inventory, 4).equals("Placeholder Knife [3]"));
        assertEquals(100, me.statusA);
        assertEquals(8000, me.statusC);
        assertTrue(me.actorView.cart != null);
        // While the trade is open, the cart's item menu offers only what acts on the cart's item.
        GridView cart = ((InventoryPagerView) inventory.getPanel(4)).gridView;
        cart.getOnItemLongClickListener().onItemLongClick(cart, null, 0, 0);
        InGame.idle();
        // Exactly these two entries, in this order, while the trade is open.
        assertEquals(List.of(ItemActionType.FROM_CART_TO_INVENTORY, ItemActionType.VIEW),
                java.util.Arrays.asList(((ImageOwner) cart.getAdapter().getItem(0)).items));
        // The potions end: their line, and they are gone.
        VendingTest.say("@expire");
        // @expire ends the potion stack at index 2, id 501.
        InGame.awaitLog("-> item index=2 (501) expired");
        // String 1259 is read with an English fallback, so the check matches whatever the client's
        // string table holds.
        String removed = GameLauncher.dispatcher.imageLoader.strings.getString(1259, "Item %s has been removed from inventory");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        InGame.waitFor(() -> chat.chatView.getText().toString().contains(removed) && names(inventory, 1).isEmpty());
        // The chat text is passed as the failure message.
        assertTrue(chat.chatView.getText().toString(), chat.chatView.getText().toString().contains(removed));
        assertTrue(me.gears.values().stream().noneMatch(gear -> gear.id == 501));
    }

    /**
     * A card's tap on the first page lists the equipment that it fits (0x017B), whose pick puts it in
     * (0x017D): gone from the bag, in the knife's slot. Arrow Crafting's cast lists the items held
     * (0x01AD), whose pick makes arrows of one potion.
     */
    @Test
    public void aCardGoesIntoTheKnifeAndArrowCraftingMakesArrowsOfAPotion() throws Exception {
        // The card 4001 and the potions go to page 1, the knife 1201 to page 2.
        InventoryActivity inventory = open("--item", "4001:1", "--item", "1201:1", "--item", "501:2");
        ClientSession me = GameLauncher.dispatcher.session;
        assertEquals("Placeholder Card,Placeholder Potion", names(inventory, 1));
        ((InventoryPagerView) inventory.getPanel(1)).gridView.performItemClick(null, 0, 0);
        // The card at index 2 fits only index 3, the knife, so the list holds one row.
        InGame.awaitLog("CARD_LIST index=2 -> fits 3");
        ListView list = GameLauncher.dispatcher.imageLoader.glyphRenderer.listView;
        InGame.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        InGame.awaitLog("CARD_INSERT card=2 item=3 -> inserted, the item holds [4001]");
        // gears keys run two below the server's indexes, so key 0 is the card at index 2; once
        // inserted it is gone, and the knife at key 1 holds 4001 as its first value.
        InGame.waitFor(() -> !me.gears.containsKey(0));
        assertEquals(4001, me.gears.get(1).values[0]);
        assertEquals("Placeholder Potion", names(inventory, 1));
        // Arrow Crafting, cast on the player itself, offers the knife and the potion.
        TouchController world = GameLauncher.selection;
        // The world needs a projection matrix and a placed player before a tap can be mapped onto
        // the player.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        CastTest.arm(5);
        // Taps at the player's own position, me.x and me.y, after CastTest.arm(5).
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x, me.y);
        // Two rows, the knife and the potion; row 1 is the potion.
        InGame.waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        InGame.awaitLog("ARROW_MAKE item=501 -> 10 arrows (1750)");
        InGame.waitFor(() -> me.gears.values().stream().anyMatch(g -> g.id == 1750 && g.count == 10));
        // One of the 2 potions goes into the arrows, leaving 1 at key 2.
        assertEquals(1, me.gears.get(2).count);
    }
}
