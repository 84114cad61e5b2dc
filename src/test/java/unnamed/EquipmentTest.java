package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Equipment from the start: a tap on a wearable item of the inventory's second page wears it, the
 * equipment window (the game menu's Equipment) shows it, and a tap there takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class EquipmentTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    static void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView view = grid.getAdapter().getView(i, null, grid).findViewById(R.id.text_view_name);
            if (view.getText().toString().startsWith(name)) {
                grid.performItemClick(null, i, i);
                InGame.idle();
                return;
            }
        }
        throw new AssertionError(name + " is not on the page");
    }

    @Test
    public void aWeaponAndAnArmourAreWornAndTakenOffAndARodIsRefused() throws Exception {
        InventoryTest.open("--item", "1201:1", "--item", "2301:1", "--item", "1601:1");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        GridView wearables = ((InventoryPagerView) ui.inventoryActivity.getPanel(2)).gridView;
        tap(wearables, "Placeholder Knife");
        InGame.awaitLog("EQUIP index=2 -> worn at 2");
        tap(wearables, "Placeholder Shirt");
        InGame.awaitLog("EQUIP index=3 -> worn at 16");
        tap(wearables, "Placeholder Rod");
        InGame.awaitLog("EQUIP index=4 -> refused");
        // The status window follows: the knife's attack and the shirt's defence.
        ui.statusClickListener.onClick(null);
        InGame.waitFor(() -> ui.statusActivity.textView14.getText().toString().endsWith("+ 17"));
        assertEquals("10 + 17", ui.statusActivity.textView14.getText().toString());
        assertEquals("1 + 5", ui.statusActivity.statText17.getText().toString());
        ui.statusActivity.dismiss();
        InGame.waitFor(() -> wearables.getAdapter().getCount() == 1);
        assertEquals(1, wearables.getAdapter().getCount());
        // The refusal is told in the chat: the string table's 373 ("Failed to equip item").
        String failed = ui.strings.getString(373, "Failed to equip item");
        InGame.waitFor(() -> ui.chatState.chatView.getText().toString().contains(failed));
        assertTrue(ui.chatState.chatView.getText().toString(), ui.chatState.chatView.getText().toString().contains(failed));
        // The game menu's Equipment entry opens the window with the knife and the shirt.
        GameLauncher.dispatcher.findViewById(R.id.button1).performClick();
        InGame.idle();
        ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        InGame.idle();
        assertTrue(ui.characterView.isAttached());
        assertEquals(2, ui.characterView.slotsView.getChildCount());
        // A tap on a worn item takes it off: the window holds the other, the inventory shows it again.
        ui.characterView.slotsView.getChildAt(0).performClick();
        InGame.awaitLog("-> taken off");
        InGame.waitFor(() -> ui.characterView.slotsView.getChildCount() == 1);
        assertEquals(1, ui.characterView.slotsView.getChildCount());
        assertEquals(2, wearables.getAdapter().getCount());
    }

    @Test
    public void arrowsAreEquippedInTheirOwnPlaceAndAMadeKnifeIsNamedWithItsMaker() throws Exception {
        InventoryTest.open("--item", "1750:20", "--item", "1000:2");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        ClientSession me = GameLauncher.dispatcher.session;
        tap(((InventoryPagerView) ui.inventoryActivity.getPanel(2)).gridView, "Placeholder Arrow");
        InGame.awaitLog("EQUIP index=2 -> arrows equipped");
        InGame.waitFor(() -> me.gears.get(0).flags == 0x8000);
        assertEquals(Integer.valueOf(0), ui.rankSorter.equipped.get(ItemType.AMMO));
        // A knife made from a crumb carries its maker: its name asks the server for the maker's name.
        VendingTest.say("@craft");
        InGame.waitFor(() -> ui.glyphRenderer.listView.getAdapter() != null);
        ui.glyphRenderer.listView.performItemClick(null, 1, 1);
        ui.materialSelectActivity.listView.performItemClick(null, 0, 0);
        ui.materialSelectActivity.panelView.findViewById(R.id.btn_ok).performClick();
        InGame.awaitLog("made item=1201");
        InGame.waitFor(() -> InventoryTest.names(ui.inventoryActivity, 2).contains("Knife"));
        InGame.awaitLog("NAME_ASK id=" + me.id + " -> Hero");
        String knife = "Hero" + ui.strings.get(451) + " Placeholder Knife [3]";
        InGame.waitFor(() -> InventoryTest.names(ui.inventoryActivity, 2).contains(knife));
        assertEquals("Placeholder Arrow," + knife, InventoryTest.names(ui.inventoryActivity, 2));
    }

    @Test
    public void thePlayersOwnUnitShowsAPotionsHealTheWornKnifesLookAndALevelUpsEffect() throws Exception {
        InventoryTest.open("--item", "501:1", "--item", "1201:1");
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        ClientSession me = GameLauncher.dispatcher.session;
        // The potion heals (0x013D type 5), and so does "@heal": past a short by 0x0A27, SP by type 7.
        ((InventoryPagerView) ui.inventoryActivity.getPanel(1)).gridView.performItemClick(null, 0, 0);
        InGame.awaitLog("healed 20 HP");
        InGame.waitFor(() -> heals(2, 2));
        assertTrue(heals(2, 2));
        VendingTest.say("@heal 40000 15");
        InGame.awaitLog("0x0A27 -> Hero healed 40000 HP");
        InGame.awaitLog("0x013D -> Hero healed 15 SP");
        InGame.waitFor(() -> heals(2, 5) && heals(3, 2));
        assertTrue(heals(2, 5));
        assertTrue(heals(3, 2));
        // The knife worn changes the player's look (0x01D7): its unit is drawn holding it.
        tap(((InventoryPagerView) ui.inventoryActivity.getPanel(2)).gridView, "Placeholder Knife");
        InGame.awaitLog("looks with weapon 1");
        UnitOverlayController own = GameLauncher.selection.renderer.overlays.get(me.id);
        InGame.waitFor(() -> me.weaponId == 1 && ((UnitLoadout) own.frames).slots[8] != null);
        assertEquals(1, me.weaponId);
        assertNotNull(((UnitLoadout) own.frames).slots[8]);
        // A level up plays its effect on the player (0x01F3): its event, which the renderer's
        // stand-in ends at the next frame, is seen while the frames wait (one counts as pending).
        do {
            GameLauncher.dispatcher.running = true;
            InGame.idle();
        } while (!GameLauncher.dispatcher.running);
        VendingTest.say("@levelup");
        InGame.waitFor(() -> own.events.stream().anyMatch(event -> event.effect == EffectType.ANGELUS));
        assertTrue(own.events.stream().anyMatch(event -> event.effect == EffectType.ANGELUS));
        InGame.awaitLog("-> effect 31 on " + me.id);
        GameLauncher.dispatcher.running = false;
    }

    /** Whether a heal number of this kind (2 HP, 3 SP) and this many digits (a quad each, six indices) shows over the player. */
    static boolean heals(int kind, int digits) {
        UnitOverlayController own = GameLauncher.selection.renderer.overlays.get(GameLauncher.dispatcher.session.id);
        return GameLauncher.selection.renderer.damageNumbers.stream()
                .anyMatch(number -> number.command == own && number.type == kind && number.indexBuffer.capacity() == (digits + 1) * 6);
    }
}
