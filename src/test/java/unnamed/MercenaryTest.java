/*
 * Enters the game, sends chat commands through VendingTest.say, and checks the client's state once
 * the server's answers arrive. Answers come asynchronously, so each step polls with InGame.waitFor
 * or waits for a log line with InGame.awaitLog before asserting. The first test calls a homunculus
 * and then a mercenary, reads the mercenary panel, answers the mercenary's one-entry menu, and
 * sends the mercenary away while the homunculus stays in its header. The second test sends the pet
 * back first, calls both companions, levels up, and reads every row of the skill window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The mercenary from the start against the stand-in map server ("@merc" calls one, "@mercoff"
 * has it leave), beside a homunculus ("@homun").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class MercenaryTest {
    /**
     * Runs after each test, pass or fail, so the game that test entered is closed before the next
     * test enters again.
     */
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /**
     * Converts the view's CharSequence to a String, so assertEquals compares plain text.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aCalledMercenaryShowsOnItsPanelAnswersItsMenuAndLeavesWhileTheHomunculusKeepsItsValues() throws Exception {
        InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        VendingTest.say("@homun");
        // The header can exist before its stats carry an id, so the wait checks both conditions.
        InGame.waitFor(() -> me.header != null && me.header.stats.id != 0);
        int homunculus = me.header.stats.id;
        VendingTest.say("@merc");
        ConfirmScreen panel = GameLauncher.dispatcher.imageLoader.confirmScreen;
        // Being attached is not enough here: the wait goes on until the tenth value cell reads
        // "9", so the panel is filled before the assertions below read it.
        InGame.waitFor(() -> panel.isAttached() && text((TextView) panel.values.getChildAt(9)).equals("9"));
        // The mercenary lives in rightHeader, while header keeps the homunculus; the checks on
        // header below show that calling the mercenary left it untouched.
        int mercenary = me.rightHeader.stats.id;
        assertEquals(ActionKind.MER, GameLauncher.objects.getActorSprite(mercenary).kind);
        assertEquals("Mercenary", text(panel.name));
        assertEquals("5", text(panel.textLevel));
        assertEquals("150/200", text(panel.hpText));
        // The bar's progress is the current hp, 150, the first half of "150/200".
        assertEquals(150, panel.hpBar.getProgress());
        assertEquals("31", text((TextView) panel.stats.getChildAt(0)));
        assertEquals("61", text((TextView) panel.values.getChildAt(0)));
        assertEquals(homunculus, me.header.stats.id);
        assertEquals(40, me.header.stats.exp);

        // The panel is dismissed here so that the later wait on isAttached can only pass if the
        // menu answer attaches it again.
        panel.dismiss();
        // Waits until the world view has a projection matrix and a non-zero position before
        // tapping one of its cells.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 1, me.y);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The mercenary's menu has exactly one entry; clicking index 0 is logged by the server as
        // code=0.
        assertEquals(1, shadowOf(menu).getItems().length);
        shadowOf(menu).clickOnItem(0);
        InGame.awaitLog("MENU_ANSWER code=0");
        InGame.waitFor(panel::isAttached);

        VendingTest.say("@mercoff");
        InGame.awaitLog("mercenary " + mercenary + " leaves");
        // The server logs the departure first; the client clears rightHeader afterwards, hence the
        // second wait.
        InGame.waitFor(() -> me.rightHeader == null);
        assertNull(GameLauncher.objects.getPlacement(mercenary));
        assertNotNull(GameLauncher.objects.getPlacement(homunculus));
        assertEquals(homunculus, me.header.stats.id);
        // A record line for this mercenary id must also appear in the log.
        assertTrue(InGame.log().contains("-> mercenary " + mercenary + " record"));
    }

    @Test
    public void aMercenaryAfterThePetHasItsOwnMenuAndTheSkillWindowShowsTheCompanionsSkillsAndTheRaisedOnes() throws Exception {
        Dispatcher activity = InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // The pet comes beside the player and goes back into its egg (its menu's Return).
        VendingTest.say("@pet");
        // Waits both for the pet session and for the pet's placement, so the tap finds the pet on
        // its cell.
        InGame.waitFor(() -> me.petSession != null && GameLauncher.objects.getPlacement(me.petSession.stats.petId) != null);
        int pet = me.petSession.stats.petId;
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 1, me.y);
        // Entry 2 of the pet's menu; the wait that follows clears the pet from the cell, so the
        // later tap on the same cell reaches the mercenary.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        InGame.waitFor(() -> GameLauncher.objects.getPlacement(pet) == null);
        // The mercenary and then a homunculus come with their skills; the mercenary on the pet's cell opens its own menu.
        VendingTest.say("@merc");
        InGame.awaitLog("-> mercenary skill 8201");
        ConfirmScreen panel = GameLauncher.dispatcher.imageLoader.confirmScreen;
        InGame.waitFor(panel::isAttached);
        panel.dismiss();
        // Keeps the latest dialog so the assertion can tell a newly opened menu from the pet's old
        // one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 1, me.y);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        VendingTest.say("@homun");
        InGame.awaitLog("-> homunculus skill 8001");
        // A level up raises Provoke with the job level and Endure with the base level.
        VendingTest.say("@levelup");
        InGame.awaitLog("-> skill 8 level 4");
        // The log line shows the server sent level 4 for skill 8; this waits until the local
        // registry holds it too.
        InGame.waitFor(() -> me.itemRegistry.find(8).py == 4);
        activity.findViewById(R.id.imageview_skills).performClick();
        ListView list = GameLauncher.dispatcher.imageLoader.skillScreen.listView;
        StringBuilder rows = new StringBuilder();
        // Each row comes straight from the adapter with no recycled view, so every entry is read
        // whether or not the list has laid it out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(i > 0 ? "," : "").append(text(row.findViewById(R.id.skill_name)))
                    .append(' ').append(text(row.findViewById(R.id.skill_level)));
        }
        // Rows are "name level" joined by commas in adapter order; the homunculus skill and the
        // mercenary skill come after the player's own skills.
        assertEquals("Basic Skill Lv 9,Provoke Lv 6,Endure Lv 4,Storm Lv 5,Warp Portal Lv 4,Arrow Crafting Lv 1,Feeling Lv 1,"
                + "Homunculus Skill Lv 1,Mercenary Skill Lv 1", rows.toString());
    }
}
