/*
 * Drives the pet's tap menu and a capture through chat commands and taps on world cells, then
 * checks the client state after each server reply. The first test calls the pet, reads its menu
 * title, and then feeds it, has it perform and sends it back, checking each command in the log.
 * The second test walks one cell so a monster stands on a known cell, casts the capture on it, and
 * follows the renderer's SlotMachineState until it stops and goes. Each step waits for the
 * server's answer before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The player's pet ("@pet") and a capture ("@capture") from the start against the stand-in map
 * server: the pet's state packets (PetParamPacketHandler), its tap menu (UnitInteractionHandler,
 * ChoiceClickListener3) and the capture's slot machine (PendingMove, FlagPacketDecoder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class PetTest {
    /**
     * Runs after each test, pass or fail, so every test starts from a fresh InGame.enter.
     */
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** Taps the pet, then the menu's choice. */
    private static void choose(TouchController world, int x, int y, int choice) throws Exception {
        // Without this snapshot, the click could land on the menu that was already showing before
        // the tap.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, x, y);
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void aTapOnThePetShowsItsValuesAndItsMenuFeedsItHasItPerformAndTakesItAway() throws Exception {
        InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        VendingTest.say("@pet");
        // The pet id is 2,000,000 plus the player's id; a player id of 1, for example, gives
        // 2000001. The pet stands one cell west of the player.
        int pet = 2_000_000 + me.id, x = me.x - 1, y = me.y;
        // The wait requires def to be 50 so the title checked below is read after the pet's values
        // arrive.
        InGame.waitFor(() -> me.petSession != null && me.petSession.stats.petId == pet && me.petSession.stats.def == 50);
        ActorView view = world.getActorView(pet);
        assertNotNull(view.counterAlt);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, x, y);
        assertEquals("msg 586: 250(250) ; msg 587: 50",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Feed: both values grow.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        InGame.awaitLog("PET_COMMAND command=1");
        // Feeding moves def from 50 to 70 and atk from 250 to 260.
        InGame.waitFor(() -> me.petSession.stats.def == 70);
        assertEquals(260, me.petSession.stats.atk);
        // Performance: the pet plays its first performance (animation 18).
        choose(world, x, y, 1);
        InGame.awaitLog("PET_COMMAND command=2");
        InGame.waitFor(() -> view.actionType == 18);
        // Return: the pet goes.
        choose(world, x, y, 2);
        InGame.awaitLog("PET_COMMAND command=3");
        InGame.waitFor(() -> GameLauncher.objects.getPlacement(pet) == null);
    }

    @Test
    public void aCaptureOnAMonsterStartsTheSlotMachineWhichTheServersAnswerStops() throws Exception {
        InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // The stand-in's slime follows the player to the cell beside it.
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x, me.y + 1);
        // The capture tap below uses the fixed cell 9,11, so the wait checks both the monster's
        // cell and the player's row.
        InGame.waitFor(() -> WorldTest.at(world, 60002, 9, 11) && me.y == 11);
        VendingTest.say("@capture");
        // Waits until the reply to @capture has set the loader's target, so the tap comes after
        // it.
        InGame.waitFor(() -> GameLauncher.dispatcher.imageLoader.target != null);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, 9, 11);
        InGame.awaitLog("CAPTURE target=60002");
        // Kept in a local because the renderer later sets slotState to null; the local still
        // allows phase and frame to be read.
        SlotMachineState machine = world.renderer.slotState;
        assertNotNull(machine);
        // Caught: the machine stops on frame 7 (phase 4), then goes.
        InGame.awaitLog("-> capture of 60002 succeeded");
        InGame.waitFor(() -> machine.phase == 4);
        // In phase 4 the frame no longer advances with time, so the current time gives frame 7.
        assertEquals(7, machine.getFrameIndex(System.currentTimeMillis()));
        InGame.waitFor(() -> world.renderer.slotState == null);
        assertNull(world.renderer.slotState);
    }
}
