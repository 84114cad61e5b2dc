/*
 * Drives skill casts end to end through the running client against the test server. Each test
 * checks the request lines in the shared log, the caster's cast timer, the popup over the caster's
 * own unit and the unit overlays. Tests that tap cells first wait for a projection matrix and a
 * non-zero camera x. A skill is armed in the skill window before the tap or packet that uses it,
 * and close runs after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Skills cast from the start against the stand-in map server. A skill is armed in the skill
 * window; the request then goes out as the app's tap handlers send it once the target is chosen
 * (UnitInteractionHandler for a unit, TouchController for a cell).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class CastTest {
    /**
     * JUnit runs this after each test, even a failing one, so the static GameLauncher state the
     * next test reads comes from its own InGame.enter.
     */
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** Arms the skill in this row of the skill window. */
    static CommentBlock arm(int row) throws Exception {
        Dispatcher activity = GameLauncher.dispatcher;
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        // The item registry is filled while the game runs, so it is polled until it holds exactly
        // seven entries before the skills button is clicked.
        InGame.waitFor(() -> GameLauncher.dispatcher.session.itemRegistry.entries.size() == 7);
        // The skill window's list view is read from the image loader only after this click has
        // opened it.
        activity.findViewById(R.id.imageview_skills).performClick();
        ListView list = screens.skillScreen.listView;
        // The row's view is built straight from the adapter and clicked, which arms the skill
        // without the row being laid out on screen.
        list.getAdapter().getView(row, null, list).performClick();
        // Returns the loader's target record for the armed skill; tests read its flags, opcode,
        // itemId and extraB.
        return screens.target;
    }

    /**
     * Looked up by session id on every call, so a test always reads the caster's current view and
     * timer.
     */
    private static ActorView ownView() {
        return GameLauncher.selection.getActorView(GameLauncher.dispatcher.session.id);
    }

    @Test
    public void aSkillArmedThenATapOnAMonsterCastsOnItThenTakesEffect() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        // Tapping waits for the same two conditions in every tap-driven test here: a set
        // projection matrix and a non-zero camera x.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // The stand-in's slime follows the player to the cell beside it.
        WorldTest.tap(activity.joystickView, world, me.x, me.y + 1);
        // Monster 60002 must stand at 9,11 with the player at y 11 before the tap on 9,11 can hit
        // it.
        InGame.waitFor(() -> WorldTest.at(world, 60002, 9, 11) && me.y == 11);
        // Provoke, at the level 1 chosen in its row's level menu.
        InGame.waitFor(() -> me.itemRegistry.entries.size() == 7);
        activity.findViewById(R.id.imageview_skills).performClick();
        ListView list = GameLauncher.dispatcher.imageLoader.skillScreen.listView;
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.skill_level_button).performClick();
        // The level button opens this panel; its last child is picked, and the SKILL_AT_UNIT line
        // below shows that this gives level 1.
        ViewGroup menu = (ViewGroup) GameLauncher.dispatcher.imageLoader.progressController.panelView;
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        // The row is clicked after the level choice, so the skill is armed at the chosen level.
        row.performClick();
        WorldTest.tap(activity.joystickView, world, 9, 11);
        InGame.awaitLog("SKILL_AT_UNIT skill=6 level=1 target=60002");
        // The cast, kept where the cast bar reads it.
        InGame.waitFor(() -> ownView().actor.timer != null);
        CastTimer cast = ownView().actor.timer;
        // A unit cast keeps 500 as its duration and the target's id, 60002, as its kindId.
        assertEquals(500, cast.duration);
        assertEquals(60002, cast.kindId);
        InGame.awaitLog("skill 6 on 60002");
        // getText returns a CharSequence, so the wait uses contentEquals and the assertion
        // converts it to a String.
        InGame.waitFor(() -> "Provoke !!".contentEquals(ownView().popup.text.getText()));
        assertEquals("Provoke !!", ownView().popup.text.getText().toString());
        // The cast ended the prompt: the next tap on the monster attacks it.
        WorldTest.tap(activity.joystickView, world, 9, 11);
        InGame.awaitLog("ATTACK target=60002");
    }

    @Test
    public void aSkillOnTheGroundCastsAtTheCellThenTakesEffectThere() throws Exception {
        InGame.enter();
        CommentBlock skill = arm(3);
        // Masking with 2 keeps only that bit, so the result is 2 exactly when the row 3 skill has
        // it set.
        assertEquals(2, skill.flags & 2);
        ClientSession player = GameLauncher.objects.player;
        int x = player.x + 2, y = player.y + 1;
        // The packet is dispatched directly, without a tap, at the cell two columns and one row
        // from the player; it logs as skill 21 level 5.
        GameLauncher.dispatcher.dispatch(new PacketRecord(skill.opcode, skill.extraB, x, y));
        InGame.awaitLog("SKILL_AT_CELL skill=21 level=5 x=" + x + " y=" + y);
        InGame.waitFor(() -> ownView().actor.timer != null);
        // A cell cast has no unit target, so its kindId is 0.
        assertEquals(0, ownView().actor.timer.kindId);
        // The caster's view marks the cell.
        DualTrackState cast = (DualTrackState) ownView().actor.timer;
        InGame.waitFor(() -> cast.second != null);
        assertEquals(EffectType.GROUND_SCOPE, cast.second == null ? null : cast.second.effect);
        InGame.awaitLog("skill 21 at " + x + "," + y);
        InGame.waitFor(() -> "Storm !!".contentEquals(ownView().popup.text.getText()));
        assertEquals("Storm !!", ownView().popup.text.getText().toString());
    }

    @Test
    public void aCastThatFailsIsToldInTheChat() throws Exception {
        InGame.enter();
        CommentBlock skill = arm(1);
        // Target 99999 brings a failure for skill 6; the chat shows msg 205 and no cast timer is
        // kept.
        GameLauncher.dispatcher.dispatch(new PacketRecord(skill.itemId, skill.extraB, 99999));
        InGame.awaitLog("skill 6 failed");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        InGame.waitFor(() -> chat.chatView.getText().toString().contains("msg 205"));
        assertTrue(chat.chatView.getText().toString(), chat.chatView.getText().toString().contains("msg 205"));
        assertNull(ownView().actor.timer);
    }

    @Test
    public void aSelfSkillArmedThenATapOnTheOwnUnitCastsOnItself() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // Endure, for the caster itself.
        assertEquals(4, arm(2).flags & 4);
        // A tap on the player's own cell sends the request with the player's own id as its target.
        WorldTest.tap(activity.joystickView, world, me.x, me.y);
        InGame.awaitLog("SKILL_AT_UNIT skill=8 level=3 target=" + me.id);
        InGame.awaitLog("skill 8 on " + me.id);
        InGame.waitFor(() -> "Endure !!".contentEquals(ownView().popup.text.getText()));
        assertEquals("Endure !!", ownView().popup.text.getText().toString());
    }

    @Test
    public void stormsUnitsStandOnTheirCellsHitTheMonsterInThemAndEndAndAWalkDuringItsCastBreaksIt() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        WorldTest.tap(activity.joystickView, world, me.x, me.y + 1);
        InGame.waitFor(() -> WorldTest.at(world, 60002, 9, 11) && me.y == 11);
        // The slime's overlay is taken before the storm, so the later shows check reads the same
        // instance.
        UnitOverlayController slime = world.renderer.overlays.get(60002);
        // Storm below the slime: a unit on each cell around 9,12 (0x08C7 the middle one, 0x011F the others).
        arm(3);
        WorldTest.tap(activity.joystickView, world, 9, 12);
        InGame.awaitLog("-> storm units [80001, 80002, 80003, 80004, 80005, 80006, 80007, 80008, 80009] around 9,12");
        java.util.HashMap<Integer, UnitOverlayController> shown = world.renderer.overlays;
        InGame.waitFor(() -> shown.containsKey(80001) && shown.containsKey(80005) && shown.containsKey(80009));
        // Unit 80005 is the middle of the nine at 9,12, and 80001 sits at 8,11, one column left
        // and one row up.
        assertEquals(ActionKind.SKILL, shown.get(80005).unit.kind);
        assertEquals(9, shown.get(80005).unit.x);
        assertEquals(12, shown.get(80005).unit.y);
        assertEquals(8, shown.get(80001).unit.x);
        assertEquals(11, shown.get(80001).unit.y);
        // Its hit on the slime in them shows (0x01DE), then the units end (0x0120).
        InGame.awaitLog("storm hits 60002 for 10 hp=20");
        // The hit on the slime brings its overlay back into view.
        InGame.waitFor(() -> WorldTest.shows(world, slime));
        assertTrue(WorldTest.shows(world, slime));
        InGame.awaitLog("units [80001, 80002, 80003, 80004, 80005, 80006, 80007, 80008, 80009] end");
        InGame.waitFor(() -> !shown.containsKey(80001) && !shown.containsKey(80005));
        assertFalse(shown.containsKey(80005));
        // Storm again, and a walk before its cast ends: the cast breaks (0x01B9), its bar stops and no storm comes.
        arm(3);
        WorldTest.tap(activity.joystickView, world, 9, 12);
        // The walk tap comes right after the storm tap, while its cast still runs.
        WorldTest.tap(activity.joystickView, world, 11, 10);
        InGame.awaitLog("WALK x=11 y=10");
        InGame.awaitLog("-> Hero's cast broken");
        // Breaking the cast clears both the timer and counterMain, and the walk still brings the
        // player to 11,10.
        InGame.waitFor(() -> ownView().actor.timer == null && ownView().counterMain == null && me.x == 11 && me.y == 10);
        assertNull(ownView().actor.timer);
        assertNull(ownView().counterMain);
        long broken = System.currentTimeMillis();
        InGame.waitFor(() -> System.currentTimeMillis() - broken > 1000);
        // After more than a second, the log is split on the first storm's line to count its
        // appearances: text holding it once splits into two pieces, and 2 − 1 = 1, so no second
        // storm was cast.
        assertEquals(1, InGame.log().split("skill 21 at 9,12").length - 1);
    }
}
