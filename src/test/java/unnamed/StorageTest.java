/*
 * Tests the storage window, opened by tapping the unit 50010 after InGame.enter, moving items
 * between inventory, storage and cart. Each move is checked in two ways: by the server's log line
 * for the request and by the app's lists and session. page reaches a storage tab's GridView
 * through the ViewPagerAdapter's pages. The answers come on other threads, so every check first
 * waits on the log or on an adapter count. close runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Storage from the start: the stand-in's storage keeper (unit 50010) opens it with the shirt that
 * it holds; a tap on an inventory item puts it in, a tap on a stored item takes it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class StorageTest {
    /**
     * The unit id tapped to open storage in every test.
     */
    static final int KEEPER = 50010;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    static GridView page(StorageView storage, int page) {
        // Tabs are counted from 1, so page 1 is pages entry 0; in these tests the potions go into
        // tab 1, and the keeper's shirt sits in tab 2.
        return ((InventoryPage) ((ViewPagerAdapter) storage.viewPager.getAdapter()).pages.get(page - 1)).gridView;
    }

    @Test
    public void theKeeperOpensStorageAndItemsGoInAndComeOut() throws Exception {
        // --item 501:3 starts the character with three of item 501, the potions.
        InGame.enter("--item", "501:3");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        // The inventory arrives asynchronously, so the test waits for its one entry before tapping
        // the keeper.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.size() == 1);
        NpcTest.tapNpc(KEEPER);
        InGame.waitFor(() -> ui.storageView.viewPager.getAdapter() != null);
        assertTrue(InGame.log(), ui.storageView.isAttached());
        assertTrue(ui.inventoryActivity.isAttached());
        // Tab 2 already holds the one shirt that storage starts with.
        assertEquals(1, page(ui.storageView, 2).getAdapter().getCount());
        // Two of the three potions go in: the tap asks for the amount.
        GridView potions = ((InventoryPagerView) ui.inventoryActivity.getPanel(1)).gridView;
        // The potion's ImageOwner is kept because the amount dialog the tap opens hangs off it.
        ImageOwner potion = (ImageOwner) potions.getAdapter().getItem(0);
        potions.performItemClick(null, 0, 0);
        // The tap posts the dialog; idling the looper shows it before its field is filled.
        InGame.idle();
        potion.dialog.editText.setText("2");
        potion.dialog.button.performClick();
        InGame.awaitLog("STORAGE_PUT index=2 amount=2 -> moved to 2");
        InGame.waitFor(() -> page(ui.storageView, 1).getAdapter().getCount() == 1);
        // Three potions less the two put in leaves 1 in the inventory.
        assertEquals(1, GameLauncher.dispatcher.session.gears.get(0).count);
        assertEquals(2, ((ImageOwner) page(ui.storageView, 1).getAdapter().getItem(0)).gear.count);
        // The shirt comes out into the inventory.
        page(ui.storageView, 2).performItemClick(null, 0, 0);
        // The shirt goes from storage index 1 to inventory index 3.
        InGame.awaitLog("STORAGE_TAKE index=1 amount=1 -> moved to 3");
        InGame.waitFor(() -> page(ui.storageView, 2).getAdapter().getCount() == 0);
        assertEquals(0, page(ui.storageView, 2).getAdapter().getCount());
        // The shirt becomes the inventory's second entry, after the potion stack.
        assertEquals(2301, GameLauncher.dispatcher.session.gears.get(1).id);
    }

    @Test
    public void aShirtTakenOutWhileOneIsWornGetsASlotOfItsOwn() throws Exception {
        // InventoryTest.open enters the game with one shirt, item 2301, and opens the inventory.
        InventoryTest.open("--item", "2301:1");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        EquipmentTest.tap(((InventoryPagerView) ui.inventoryActivity.getPanel(2)).gridView, "Placeholder Shirt");
        // Wearing the shirt sets its equip mask to 16.
        InGame.awaitLog("EQUIP index=2 -> worn at 16");
        NpcTest.tapNpc(KEEPER);
        InGame.waitFor(() -> ui.storageView.viewPager.getAdapter() != null);
        page(ui.storageView, 2).performItemClick(null, 0, 0);
        InGame.awaitLog("STORAGE_TAKE index=1 amount=1 -> moved to 3");
        // The taken shirt is not merged into the worn one: the inventory then has two entries, the
        // worn one keeping mask 16 and the new one with count 1.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.size() == 2);
        assertEquals(16, GameLauncher.dispatcher.session.gears.get(0).equipMask);
        assertEquals(1, GameLauncher.dispatcher.session.gears.get(1).count);
    }

    @Test
    public void aStoredItemGoesIntoTheCartAndBack() throws Exception {
        InGame.enter("--item", "501:3", "--option", "8");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        NpcTest.tapNpc(KEEPER);
        InGame.waitFor(() -> ui.storageView.viewPager.getAdapter() != null);
        // Display mode 4 shows the panel read as the cart below, so the stored shirt is sent to
        // the cart instead of the inventory.
        ui.inventoryActivity.setDisplayMode(4);
        page(ui.storageView, 2).performItemClick(null, 0, 0);
        InGame.awaitLog("STORAGE_TO_CART index=1 amount=1 -> moved to 2");
        // The wait lasts until the cart entry has arrived and the storage tab is empty.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gearById.size() == 1 && page(ui.storageView, 2).getAdapter().getCount() == 0);
        GridView cart = ((InventoryPagerView) ui.inventoryActivity.getPanel(4)).gridView;
        InGame.waitFor(() -> cart.getAdapter().getCount() == 1);
        cart.performItemClick(null, 0, 0);
        // The cart's item goes back from cart index 2 to storage index 1.
        InGame.awaitLog("CART_TO_STORAGE index=2 amount=1 -> moved to 1");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gearById.isEmpty() && page(ui.storageView, 2).getAdapter().getCount() == 1);
        assertEquals(2301, ((ImageOwner) page(ui.storageView, 2).getAdapter().getItem(0)).gear.id);
        // The potions took no part in these moves and are still 3.
        assertEquals(3, GameLauncher.dispatcher.session.gears.get(0).count);
    }

    @Test
    public void theCartPagesMenuMovesTheCartsItemToStorage() throws Exception {
        InGame.enter("--item", "1201:1", "--option", "8");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        NpcTest.tapNpc(KEEPER);
        InGame.waitFor(() -> ui.storageView.viewPager.getAdapter() != null);
        // InventoryTest.choose picks the item menu entry "From inventory to cart" on page 2, item
        // 0, which sends CART_PUT for inventory index 2.
        InventoryTest.choose(ui.inventoryActivity, 2, 0, "From inventory to cart");
        InGame.awaitLog("CART_PUT index=2 amount=1");
        ui.inventoryActivity.setDisplayMode(4);
        GridView cart = ((InventoryPagerView) ui.inventoryActivity.getPanel(4)).gridView;
        InGame.waitFor(() -> cart.getAdapter().getCount() == 1);
        // The cart page's menu offers "From cart to storage" while storage is open.
        InventoryTest.choose(ui.inventoryActivity, 4, 0, "From cart to storage");
        InGame.awaitLog("CART_TO_STORAGE index=2 amount=1");
    }

    @Test
    public void theServerClosesStorageAndItsEntriesGo() throws Exception {
        InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        NpcTest.tapNpc(KEEPER);
        InGame.waitFor(() -> ui.storageView.viewPager.getAdapter() != null);
        // Opening storage has added status entries to the session, which the close must clear.
        assertFalse(GameLauncher.dispatcher.session.statusEntries.isEmpty());
        // @storageclose asks the server to close storage from its side.
        VendingTest.say("@storageclose");
        InGame.awaitLog("-> storage closed");
        InGame.waitFor(() -> !ui.storageView.isAttached());
        assertFalse(ui.storageView.isAttached());
        // Once the server closes storage, the window is detached and the session's status entries
        // are empty.
        assertTrue(GameLauncher.dispatcher.session.statusEntries.isEmpty());
    }
}
