package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-game settings: the HUD option button's panel flips a toggle, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class SettingsTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void aToggleIsKeptForTheNextStart() throws Exception {
        Dispatcher activity = InGame.enter();
        activity.findViewById(R.id.imageview_option).performClick();
        InGame.idle();
        InGameSettingsScreen screen = activity.imageLoader.inGameSettingsScreen;
        assertTrue(screen.isAttached());
        ListView list = screen.listView;
        assertEquals(4, list.getAdapter().getCount());
        // The panel stands clear of the ACTION button.
        Rect action = new Rect();
        Rect panel = new Rect();
        activity.findViewById(R.id.button1).getGlobalVisibleRect(action);
        ((View) list.getParent()).getGlobalVisibleRect(panel);
        assertFalse(action + " " + panel, Rect.intersects(action, panel));

        // "Show monster HP" (read by ActorView.updateBar for 0x0977's bars) is on by default.
        assertTrue(AppFlags.showMonsterHp);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(AppFlags.showMonsterHp);

        screen.panelView.findViewById(R.id.button6).performClick();
        InGame.idle();
        assertFalse(screen.isAttached());

        // The next start reads it back.
        AppFlags.showMonsterHp = true;
        Robolectric.buildActivity(Dispatcher.class).setup();
        assertFalse(AppFlags.showMonsterHp);
        assertNotNull(GameLauncher.prefs);
    }
}
