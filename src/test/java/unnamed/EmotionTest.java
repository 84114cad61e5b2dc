package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Issue 16: the emotion list, from the options menu's Emotions button: a row's Use sends the
 * emotion, which the answer shows over the own unit; a row's Hotkey puts its emotion on the bar,
 * whose tap sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class EmotionTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** A tap on the row, then this entry of its menu. */
    private static void choose(View row, int entry) {
        row.performClick();
        InGame.idle();
        ListView menu = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, entry, entry);
        InGame.idle();
    }

    @Test
    public void anEmotionFromTheListIsShownOverTheUnitAndItsHotkeySendsItAgain() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        ShortcutsTest.options(activity, R.id.button5);
        assertTrue(ui.emotionScreen.isAttached());
        ListView list = ui.emotionScreen.listView;
        int emotion = GameConstants.values80()[1];
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(GameConstants.emoteName(emotion), ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        choose(row, 0);
        InGame.awaitLog("EMOTION emotion=1");
        ActorView own = GameLauncher.selection.getActorView(GameLauncher.dispatcher.session.id);
        InGame.waitFor(() -> own.actor.effect.id == emotion);
        assertEquals(emotion, own.actor.effect.id);
        // The next emotion's Hotkey.
        choose(list.getAdapter().getView(2, null, list), 1);
        assertFalse(ui.emotionScreen.isAttached());
        HotkeyItem hotkey = ui.hotkeys.get(ui.hotkeys.size() - 1);
        assertEquals(4, hotkey.type);
        hotkey.root.performClick();
        InGame.awaitLog("EMOTION emotion=2");
    }
}
