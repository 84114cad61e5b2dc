/*
 * Plays the status window, level up and status-effect icons in a game entered through
 * InGame.enter, sending chat commands to the map server and waiting on its log or on UI fields.
 * The answers come on other threads, so every check follows an InGame.waitFor or InGame.awaitLog.
 * close runs after each test and undoes the shared state the tests set: InGame.close, luaEnabled
 * back to false and ImageLoader2.reset, which the tests on ImageLoader2.views depend on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The status window and the level up, from the start against the stand-in map server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class StatusTest {
    @After
    public void close() throws Exception {
        InGame.close();
        GameLauncher.settings.luaEnabled = false;
        ImageLoader2.reset();
    }

    @Test
    public void theStatusButtonShowsTheStatsAndAPointRaisesOne() throws Exception {
        // --points 3 starts the character with three status points, which statText22 must show as
        // "3".
        Dispatcher activity = InGame.enter("--points", "3");
        activity.findViewById(R.id.imageview_status).performClick();
        StatusActivity status = GameLauncher.dispatcher.imageLoader.statusActivity;
        assertTrue(status.isAttached());
        InGame.waitFor(() -> status.statText22.getText().toString().equals("3"));
        // The stat's value before the raise, compared afterwards with one added.
        String str = status.textView7.getText().toString();
        // The points drop from 3 to 1 after one raise, so one raise costs 2 here; 3 points allow
        // it, and the 1 left allows none.
        assertEquals("2", status.material1.getText().toString());
        assertTrue(status.button1.isEnabled());
        status.button1.performClick();
        // The server logs the raise it received, with type 13 and amount 1.
        InGame.awaitLog("STAT_UP type=13 amount=1");
        InGame.waitFor(() -> status.statText22.getText().toString().equals("1"));
        assertEquals(String.valueOf(Integer.parseInt(str) + 1), status.textView7.getText().toString());
        // One point left pays for no stat: no "+" is offered.
        assertFalse(status.button1.isEnabled() || status.button01.isEnabled() || status.button05.isEnabled());
    }

    private static void say(String text) {
        // Sends a chat line the way a user does: text set, then an Enter key release on the input
        // field.
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText(text);
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aLevelUpShowsTheLevelsTheBarsAndTheMessage() throws Exception {
        InGame.enter();
        // @levelup is sent as chat and handled by the map server, which logs level up base=2
        // job=2.
        say("@levelup");
        InGame.awaitLog("level up base=2 job=2");
        ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
        // The level texts and the base bar are read only after the job bar has reached 50.
        InGame.waitFor(() -> profile.jobBar.getProgress() == 50);
        assertEquals("Base Lv. 2", profile.lvView.getText().toString());
        assertEquals("Job Lv. 2", profile.jlvView.getText().toString());
        assertEquals(25, profile.baseBar.getProgress());
        assertEquals(50, profile.jobBar.getProgress());
        assertTrue(ShadowToast.showedToast("Congratulations!! You have gained Level 2!!\nUse status window to become stronger."));
        // The session's base level follows the server's answer as well as the UI.
        assertEquals(2, GameLauncher.dispatcher.session.baseLevel);
    }

    @Test
    public void aStatusEffectShowsItsIconAndDescriptionAndGoesWhenItEnds() throws Exception {
        // The state descriptions come from the client folder's Lua tables.
        GameLauncher.settings.luaEnabled = true;
        // luaEnabled was set before entering, so the state descriptions are read from the client
        // folder's Lua tables.
        InGame.enter();
        // @sc 2 3 asks the server for state 2 for 3 seconds; the next test's @sc 2 30 shows "30s
        // left", which fixes the unit.
        say("@sc 2 3");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        // The icon must be in stateIcons and its bitmap in the cache's entry 2 must be loaded
        // before the pixel can be read.
        InGame.waitFor(() -> screens.stateIcons.containsKey(2) && GameLauncher.bitmapCache.items.get(2).image != null);
        ImageView icon = screens.stateIcons.get(2);
        // The pixel at (12, 12) of the icon's bitmap must be the ARGB value 0xff40a0e0.
        assertEquals(0xff40a0e0, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(12, 12));
        icon.performClick();
        // A click on the icon opens the description; ImageLoader2.views index 1 holds the state's
        // name.
        assertEquals("Endure", ImageLoader2.views.get(1).getText().toString());
        // The server logs the end of state 2 after its 3 seconds.
        InGame.awaitLog("state 2 ends");
        InGame.waitFor(() -> !screens.stateIcons.containsKey(2));
        assertFalse(screens.stateIcons.containsKey(2));
        // The ended icon is gone from the map and detached from its parent, and the description's
        // views are cleared.
        assertEquals(null, icon.getParent());
        assertTrue(ImageLoader2.views.isEmpty());
    }

    @Test
    public void anEffectsDescriptionCountsItsTimeDownAndOneWithoutDescriptionHidesIt() throws Exception {
        GameLauncher.settings.luaEnabled = true;
        InGame.enter();
        // Both states last 30 seconds; state 2 has a description and state 4 has none.
        say("@sc 2 30");
        say("@sc 4 30");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> screens.stateIcons.containsKey(2) && screens.stateIcons.containsKey(4));
        screens.stateIcons.get(2).performClick();
        // Index 2 of ImageLoader2.views holds the remaining time.
        TextView left = ImageLoader2.views.get(2);
        assertEquals("30s left", left.getText().toString());
        // The text counts down from "30s left" to "28s left" as time passes.
        InGame.waitFor(() -> left.getText().toString().equals("28s left"));
        assertEquals("28s left", left.getText().toString());
        screens.stateIcons.get(4).performClick();
        // idleFor advances the main looper's clock by 2 seconds and runs the tasks due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // State 4 has no description, so its name view and the time view are both hidden.
        assertEquals(View.GONE, ImageLoader2.views.get(1).getVisibility());
        assertEquals(View.GONE, left.getVisibility());
    }
}
