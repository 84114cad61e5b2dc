package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The world, from the start (InGame): the frame loop, units, walking, fighting, warping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class WorldTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theFrameLoopHandsEachFrameToTheRenderer() throws Exception {
        InGame.enter();
        TouchController world = GameLauncher.selection;
        world.surface.sessionData = null;
        InGame.waitFor(() -> world.surface.sessionData != null && world.surface.sessionData.tracks != null);
        assertNotNull(world.projMatrix);
        assertNotNull(world.surface.sessionData.tracks);
    }

    @Test
    public void aTapOnTheGroundWalksThePlayerThereCellByCell() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        int x = me.x + 3;
        int y = me.y;
        tap(activity.joystickView, world, x, y);
        InGame.awaitLog("WALK x=" + x + " y=" + y);
        Set<Integer> cells = new HashSet<>();
        InGame.waitFor(() -> {
            cells.add(me.x);
            return me.x == x;
        });
        assertEquals(x, me.x);
        assertTrue("stepped through " + cells, cells.contains(x - 1));
    }

    @Test
    public void theJoystickWalksThePlayerAndReleasingItStops() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // A finger down on the left of the screen and dragged to the right shows the joystick.
        // With the camera turned 45 degrees, the walk goes up the map as well (direction 7).
        world.entity.setAngle(45f);
        View view = activity.joystickView;
        fingers(view, MotionEvent.ACTION_DOWN, 1, 100, 400, 0, 0);
        fingers(view, MotionEvent.ACTION_MOVE, 1, 250, 400, 0, 0);
        InGame.awaitLog("WALK");
        InGame.awaitLog("-> walk ");
        java.util.regex.Matcher walk = java.util.regex.Pattern.compile("-> walk \\d+,(\\d+) to \\d+,(\\d+)").matcher(InGame.log());
        assertTrue(walk.find());
        assertTrue(walk.group(0), Integer.parseInt(walk.group(2)) < Integer.parseInt(walk.group(1)));
        // Released at once: the walk stops on the next cell, short of the joystick's target.
        fingers(view, MotionEvent.ACTION_UP, 1, 250, 400, 0, 0);
        InGame.awaitLog("-> stop at ");
        String log = InGame.log();
        int at = log.indexOf("-> stop at ") + "-> stop at ".length();
        int x = Integer.parseInt(log.substring(at, log.indexOf(',', at)));
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> me.x == x && me.pendingSegment == null);
        assertEquals(x, me.x);
        assertTrue(x < 18);
    }

    @Test
    public void aTapOnAGroundItemPicksItUp() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // A walk beside the stand-in's item brings it in sight; a tap on it picks it up.
        tap(activity.joystickView, world, 12, 9);
        InGame.waitFor(() -> at(world, 70001, 12, 8) && me.y == 9);
        tap(activity.joystickView, world, 12, 8);
        InGame.awaitLog("0x1792 PICK_UP id=70001");
        InGame.waitFor(() -> !world.renderer.overlays.containsKey(70001));
        assertFalse(world.renderer.overlays.containsKey(70001));
        InGame.waitFor(() -> me.gears.values().stream().anyMatch(gear -> gear.id == 501));
        assertTrue(me.gears.values().stream().anyMatch(gear -> gear.id == 501));
    }

    @Test
    public void aTapOnAGroundItemTwoCellsAwayWalksThereAndPicksItUpAndASecondTapReturns() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, 12, 9);
        InGame.waitFor(() -> at(world, 70001, 12, 8) && me.x == 12 && me.y == 9 && world.entity.position[2] == world.renderer.handler.position.z);
        // A tap on the player beside the item hands the selection to the item, the nearest unit, and returns.
        tap(activity.joystickView, world, 12, 9);
        assertEquals(70001, world.selectedUnit.unit.id);
        tap(activity.joystickView, world, 13, 10);
        InGame.waitFor(() -> me.x == 13 && me.y == 10 && world.entity.position[0] == world.renderer.handler.position.x
                && world.entity.position[2] == world.renderer.handler.position.z);
        // From two cells away, a tap on the selected item walks there and picks it up.
        tap(activity.joystickView, world, 12, 8);
        InGame.awaitLog("WALK x=12 y=8");
        InGame.awaitLog("0x1792 PICK_UP id=70001");
        InGame.waitFor(() -> me.gears.values().stream().anyMatch(gear -> gear.id == 501));
        assertTrue(me.gears.values().stream().anyMatch(gear -> gear.id == 501));
    }

    @Test
    public void theMapServersUnitsAppearAtTheirCellsAsWhatTheyAre() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        java.util.HashMap<Integer, UnitOverlayController> shown = world.renderer.overlays;
        // The units in sight come with each walk.
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, me.x, me.y + 1);
        InGame.waitFor(() -> shown.containsKey(60001) && shown.containsKey(60002) && shown.containsKey(60004));
        assertTrue(InGame.log(), shown.containsKey(60001) && shown.containsKey(60002) && shown.containsKey(60004));
        UnitValue npc = shown.get(60001).unit;
        UnitValue monster = shown.get(60002).unit;
        UnitValue player = shown.get(60004).unit;
        assertEquals(ActionKind.NPC, npc.kind);
        assertEquals(12, npc.x);
        assertEquals(12, npc.y);
        assertEquals(ActionKind.MOB, monster.kind);
        assertEquals(ActionKind.PC, player.kind);
        assertEquals(16, player.x);
        // The frames go on drawing them: each has its sprite's frame.
        GameLauncher.selection.surface.sessionData = null;
        InGame.waitFor(() -> GameLauncher.selection.surface.sessionData != null);
        assertNotNull(((ActorView) shown.get(60002)).getSlot(0));
        assertNotNull(((ActorView) shown.get(60004)).getSlot(0));
    }

    @Test
    public void aMonsterThatTheServerMovesWalksThere() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, me.x, me.y + 1);
        // The stand-in's monster follows the player to the cell beside it.
        InGame.awaitLog("-> unit 60002 moves 7,10 to 9,11");
        InGame.waitFor(() -> at(world, 60002, 9, 11));
        assertTrue(at(world, 60002, 9, 11));
    }

    @Test
    public void aTapOnAMonsterAttacksItAndItsDeathGivesExpAndZeny() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, me.x, me.y + 1);
        // The stand-in's monster follows the player to the cell beside it: a tap there attacks it.
        InGame.waitFor(() -> at(world, 60002, 9, 11) && me.y == 11);
        UnitOverlayController monster = world.renderer.overlays.get(60002);
        tap(activity.joystickView, world, 9, 11);
        InGame.awaitLog("0x1882 ATTACK target=60002");
        // The hit's number shows over the monster once the attacker's motion time has passed.
        InGame.waitFor(() -> shows(world, monster));
        assertTrue(shows(world, monster));
        // The stand-in's start zeny 1000, and the monster's 25.
        InGame.awaitLog("died; exp=50 zeny=1025");
        InGame.waitFor(() -> !monster.unit.alive && me.zeny == 1025);
        assertEquals(false, monster.unit.alive);
        assertEquals(50, me.baseExp);
        assertEquals(1025, me.zeny);
        // Its dying action played, the dead monster leaves the map.
        InGame.waitFor(() -> !world.renderer.overlays.containsKey(60002));
        assertFalse(world.renderer.overlays.containsKey(60002));
    }

    @Test
    public void twoFingersZoomAndTurnTheCameraThatFollowsThePlayer() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        Vector3 player = world.renderer.handler.position;
        InGame.waitFor(() -> world.entity.position[0] == player.x && world.entity.position[2] == player.z);
        assertEquals(player.x, world.entity.position[0], 0f);
        assertEquals(player.z, world.entity.position[2], 0f);
        float distance = world.entity.distance;
        float yaw = world.entity.yaw;
        // Two fingers spread apart (zoom in), then turn a quarter round about their middle.
        View view = activity.joystickView;
        fingers(view, MotionEvent.ACTION_DOWN, 1, 500, 360, 700, 360);
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 500, 360, 700, 360);
        fingers(view, MotionEvent.ACTION_MOVE, 2, 450, 360, 750, 360);
        assertTrue(world.entity.distance < distance);
        assertEquals(yaw, world.entity.yaw, 1f);
        fingers(view, MotionEvent.ACTION_MOVE, 2, 600, 210, 600, 510);
        assertTrue(world.entity.yaw != yaw);
    }

    /** With a cart (its status after an item goes in) and a falcon (--option 24), a walk of several cells brings both along. */
    @Test
    public void theCartAndTheFalconFollowTheWalkingPlayer() throws Exception {
        InventoryTest.choose(InventoryTest.open("--item", "1201:1", "--option", "24"), 2, 0, "From inventory to cart");
        ClientSession me = GameLauncher.dispatcher.session;
        ActorView player = me.actorView;
        InGame.waitFor(() -> player.cart != null && player.chaser != null);
        TouchController world = GameLauncher.selection;
        tap(GameLauncher.dispatcher.joystickView, world, me.x + 5, me.y + 5);
        InGame.waitFor(() -> me.x == 15 && me.y == 15 && near(player.cart, player) && near(player.chaser, player));
        assertTrue(me.x == 15 && near(player.cart, player) && near(player.chaser, player));
        // The falcon flies 25 above the map's ground.
        Vector3 falcon = player.chaser.position;
        assertEquals(world.rswMap.getHeight(falcon.x, falcon.z) + 25, falcon.y, 0.01f);
    }

    /** Whether the sprite is within a few units of the unit on the ground (a cell is 5). */
    static boolean near(BufferSlicer sprite, UnitOverlayController unit) {
        return Math.hypot(sprite.position.x - unit.position.x, sprite.position.z - unit.position.z) < 8;
    }

    /** Whether the view stands over the unit: shown on the game screen, centred on the unit's place there and above it. */
    static boolean standsOver(View view, UnitOverlayController unit) {
        Vec2 at = GameLauncher.selection.projectToScreen(unit.position);
        return view.getParent() != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0
                && Math.abs(view.getLeft() + view.getWidth() / 2f - at.x) <= 1
                && view.getBottom() < GameLauncher.dispatcher.joystickView.getHeight() - at.y;
    }

    /** A touch event on the view with count fingers (ids 0 and 1) at these points. */
    static void fingers(View view, int action, int count, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[count];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = at[i][0];
            points[i].y = at[i][1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aWarpCellTakesThePlayerToTheNewMapByTheMapServer() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // A walk brings the units in sight, then the portal.
        tap(activity.joystickView, world, 12, 10);
        InGame.waitFor(() -> world.renderer.overlays.containsKey(60001) && me.x == 12);
        tap(activity.joystickView, world, 15, 10);
        InGame.awaitLog("-> warp to field2 5,5");
        InGame.awaitLog("-> on map field2 at 5,5");
        // The other map loads, with the player's unit on the portal's other side and none of the old map's units.
        InGame.waitFor(() -> GameLauncher.dispatcher.session != me && GameLauncher.dispatcher.session != null
                && GameLauncher.selection != world && GameLauncher.selection.rswMap != null
                && GameLauncher.dispatcher.session.x == 5 && activity.findViewById(com.roworkshop.andro.rushro2.R.id.RelativeLayout1) != null);
        ClientSession moved = GameLauncher.dispatcher.session;
        assertEquals(5, moved.x);
        assertEquals(5, moved.y);
        assertEquals("field2", GameLauncher.selection.rswMap.name);
        assertFalse(GameLauncher.selection.renderer.overlays.containsKey(60001));
    }

    @Test
    public void aWarpCellToAMapOfTheSameServerLoadsItOverTheSameConnectionWhereTapsWalkThePingTicksAndItsPortalWarpsBack() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, 12, 10);
        InGame.waitFor(() -> world.renderer.overlays.containsKey(60001) && me.x == 12);
        tap(activity.joystickView, world, 14, 14);
        InGame.awaitLog("-> map change to field2 7,7");
        // The other map loads for the same session, its unit on the portal's other side, the old map's units gone;
        // the loaded map tells the server.
        InGame.waitFor(() -> GameLauncher.selection != world && GameLauncher.selection.rswMap != null
                && GameLauncher.selection.renderer.overlays.containsKey(me.id) && activity.findViewById(R.id.RelativeLayout1) != null);
        InGame.waitFor(() -> loadedAfter("-> map change"));
        TouchController field2 = GameLauncher.selection;
        // The frames run for the new map; the player stays on the portal's other side, the old map's walk dropped.
        InGame.waitFor(() -> field2.lastTick != 0 && me.pendingSegment == null);
        assertTrue(GameLauncher.dispatcher.session == me);
        assertEquals(7, me.x);
        assertEquals(7, me.y);
        assertEquals("field2", field2.rswMap.name);
        assertFalse(field2.renderer.overlays.containsKey(60001));
        // A tap walks there and the ping ticks; the walk to field2's portal warps back by the map server.
        int pings = pings();
        tap(activity.joystickView, field2, 10, 10);
        InGame.awaitLog("WALK x=10 y=10");
        InGame.waitFor(() -> me.x == 10 && me.y == 10 && pings() > pings);
        assertTrue(pings() > pings);
        tap(activity.joystickView, field2, 15, 10);
        InGame.awaitLog("-> warp to field 5,5");
        InGame.waitFor(() -> GameLauncher.selection != field2 && GameLauncher.selection.rswMap.name.equals("field"));
        assertEquals("field", GameLauncher.selection.rswMap.name);
    }

    @Test
    public void thePlayerDiesAndRespawnsAtTheSavePoint() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // Beside the stand-in's golem, whose answer to an attack kills the player.
        tap(activity.joystickView, world, 10, 13);
        InGame.waitFor(() -> at(world, 60003, 10, 14) && me.y == 13);
        tap(activity.joystickView, world, 10, 14);
        InGame.awaitLog("died");
        // The hit shows on the golem, whose hit motion lasts the damage packet's target delay (200 ms from the stand-in).
        UnitOverlayController golem = world.renderer.overlays.get(60003);
        InGame.waitFor(() -> shows(world, golem));
        assertEquals(200, golem.delay);
        // The golem's blow shows its number over the player.
        InGame.waitFor(() -> shows(world, world.renderer.overlays.get(me.id)));
        assertTrue(shows(world, world.renderer.overlays.get(me.id)));
        RespawnDialog respawn = GameLauncher.dispatcher.imageLoader.respawnDialog;
        InGame.waitFor(() -> respawn.dialog != null && respawn.dialog.isShowing());
        assertFalse(me.alive);
        respawn.dialog.findViewById(R.id.button_respawn).performClick();
        InGame.awaitLog("RESTART type=0");
        InGame.waitFor(() -> GameLauncher.dispatcher.session != me && GameLauncher.dispatcher.session != null
                && GameLauncher.selection != world && GameLauncher.dispatcher.session.x == 10 && activity.findViewById(com.roworkshop.andro.rushro2.R.id.RelativeLayout1) != null);
        ClientSession back = GameLauncher.dispatcher.session;
        assertTrue(back.alive);
        assertEquals(10, back.x);
        assertEquals(10, back.y);
    }

    @Test
    public void aSwipeDownFromTheMiddleSitsAndOneUpStands() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        View view = activity.joystickView;
        float x = view.getWidth() / 2f, top = view.getHeight() * 0.45f, bottom = view.getHeight() * 0.8f;
        swipe(view, x, top, bottom);
        InGame.awaitLog("0x1883 SIT id=" + me.id);
        // The player's unit plays the sitting action (3).
        ActorView shown = (ActorView) world.renderer.overlays.get(me.id);
        InGame.waitFor(() -> me.flag && shown.actionType == 3);
        assertEquals(3, shown.actionType);
        // Not so soon that the next finger down is a double tap (the joystick's).
        long released = System.currentTimeMillis();
        InGame.waitFor(() -> System.currentTimeMillis() - released > 500);
        swipe(view, x, top + 0.1f * view.getHeight(), top - 0.2f * view.getHeight());
        InGame.awaitLog("0x1884 STAND id=" + me.id);
        InGame.waitFor(() -> !me.flag && shown.actionType != 3);
        assertFalse(me.flag);
    }

    @Test
    public void aSwipeDownFromTheMiddleSitsAfterAWalk() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        int x = me.x + 2;
        long tapped = System.currentTimeMillis();
        tap(activity.joystickView, world, x, me.y);
        InGame.waitFor(() -> me.x == x && me.pendingSegment == null && System.currentTimeMillis() - tapped > 500);
        View view = activity.joystickView;
        swipe(view, view.getWidth() / 2f, view.getHeight() * 0.45f, view.getHeight() * 0.8f);
        InGame.awaitLog("0x1883 SIT id=" + me.id);
    }

    @Test
    public void theInWorldPingTickAsksTheServersTimeEveryTenSeconds() throws Exception {
        InGame.enter();
        TouchController world = GameLauncher.selection;
        InGame.waitFor(() -> world.lastTick != 0);
        // The frames' tick sends the client's time; the answer sets the server clock's offset.
        InGame.awaitLog("0x9008 TIME client=");
        InGame.waitFor(() -> GameLauncher.dispatcher.offset != 0);
        long serverNow = System.currentTimeMillis() & 0xffffffffL;
        assertTrue(Math.abs(GameLauncher.dispatcher.offset - serverNow) < 5000);
    }

    /** One finger down at x, fromY and drawn straight up or down to toY. */
    static void swipe(View view, float x, float fromY, float toY) {
        fingers(view, MotionEvent.ACTION_DOWN, 1, x, fromY, 0, 0);
        fingers(view, MotionEvent.ACTION_MOVE, 1, x, toY, 0, 0);
        fingers(view, MotionEvent.ACTION_UP, 1, x, toY, 0, 0);
    }

    /** Whether the frame just drawn shows a damage number over this unit. */
    static boolean shows(TouchController world, UnitOverlayController unit) {
        return world.surface.sessionData.damageNumbers.stream().anyMatch(number -> number.command == unit);
    }

    /** Whether the stand-in's log tells of a map loaded after the line with mark. */
    static boolean loadedAfter(String mark) {
        try {
            String log = InGame.log();
            return log.indexOf("MAP_LOADED", log.indexOf(mark)) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the unit with this id is shown on cell x, y. */
    static boolean at(TouchController world, int id, int x, int y) {
        UnitOverlayController shown = world.renderer.overlays.get(id);
        return shown != null && shown.unit.x == x && shown.unit.y == y;
    }

    /** A tap on the game view where cell x, y shows. */
    static void tap(View view, TouchController world, int x, int y) throws Exception {
        Vec2 at = world.projectToScreen(world.buildVector(x, y, 0, 0));
        float screenY = world.screenSize.y - at.y;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, screenY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, screenY, 0));
        InGame.idle();
    }

    /** How many pings (0x9008) the stand-in has logged. */
    static int pings() {
        try {
            return InGame.log().split("0x9008 TIME").length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void theDeathDialogsResurrectStandsThePlayerAgainWhereItFellAndUsesUpTheItem() throws Exception {
        Dispatcher activity = InGame.enter("--item", "7621:1");
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        tap(activity.joystickView, world, 10, 13);
        InGame.waitFor(() -> at(world, 60003, 10, 14) && me.y == 13);
        tap(activity.joystickView, world, 10, 14);
        InGame.awaitLog("died");
        RespawnDialog death = GameLauncher.dispatcher.imageLoader.respawnDialog;
        ActorView shown = (ActorView) world.renderer.overlays.get(me.id);
        InGame.waitFor(() -> death.dialog != null && death.dialog.isShowing() && shown.actionType == 9);
        death.dialog.findViewById(R.id.button_resurrect).performClick();
        InGame.awaitLog("0x0292 RESURRECT");
        // The player's unit stands again on the cell where it fell, and the item is gone from the bag.
        InGame.waitFor(() -> me.alive && shown.actionType != 9 && me.gears.values().stream().noneMatch(gear -> gear.id == 7621));
        assertTrue(me.alive);
        assertTrue(shown.actionType != 9);
        assertTrue(GameLauncher.dispatcher.session == me && GameLauncher.selection == world);
        assertEquals(10, me.x);
        assertEquals(13, me.y);
        assertTrue(me.gears.values().stream().noneMatch(gear -> gear.id == 7621));
    }

    @Test
    public void closedCellsAreWalkedAroundAndAFarMonsterOfAChangedClassIsWalkedToAndAttackedAgainShowingItsHp() throws Exception {
        Dispatcher activity = InGame.enter();
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        // A wall across the way to 14,11 (0x0192): the walk goes around it.
        VendingTest.say("@wall 12 9 12 13");
        InGame.awaitLog("cells 12,9 to 12,13 of field closed");
        InGame.waitFor(() -> !world.rswMap.attributes.canWalk(12, 11, 1));
        tap(activity.joystickView, world, 14, 11);
        InGame.awaitLog("WALK x=14 y=11");
        Set<Integer> rows = new HashSet<>();
        InGame.waitFor(() -> {
            if (me.x == 12) {
                rows.add(me.y);
            }
            return me.x == 14 && me.y == 11;
        });
        assertEquals(14, me.x);
        assertTrue("crossed x=12 at " + rows, rows.stream().noneMatch(y -> y >= 9 && y <= 13));
        // The golem turned into another class (0x01B0), then attacked from four cells away: the
        // refusal (0x0139) walks the player to it, in reach it attacks again and the hit leaves its hp bar (0x0977).
        InGame.waitFor(() -> world.renderer.overlays.containsKey(60003));
        VendingTest.say("@changeclass 60003 1004");
        InGame.waitFor(() -> world.renderer.overlays.get(60003).unit.classId == 1004);
        assertEquals(1004, world.renderer.overlays.get(60003).unit.classId);
        tap(activity.joystickView, world, 10, 14);
        InGame.awaitLog("-> 60003 at 10,14 out of range of 14,11");
        InGame.awaitLog("WALK x=10 y=14");
        InGame.awaitLog("hits 60003 for 30 hp=70");
        ActorView golem = world.getActorView(60003);
        InGame.waitFor(() -> golem.bar != null && golem.actor.hp == 70);
        assertEquals(70, golem.actor.hp);
        assertEquals(100, golem.actor.maxHp);
        // The bar's value part fills 70 of its 100 inside.
        java.nio.FloatBuffer bar = golem.bar.vertices;
        assertEquals(0.7f, (bar.get(30) - bar.get(24)) / (bar.get(18) - bar.get(12)), 0.01f);
    }
}
