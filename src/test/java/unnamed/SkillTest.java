package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Skills and what they make, from the start against the stand-in map server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class SkillTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    private static void say(String text) {
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText(text);
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void theSkillWindowListsTheSkillsAndArmsOneAtTheChosenLevel() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> GameLauncher.dispatcher.session.itemRegistry.entries.size() == 4);
        activity.findViewById(R.id.imageview_skills).performClick();
        assertTrue(screens.skillScreen.isAttached());
        ListView list = screens.skillScreen.listView;
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Provoke", ((TextView) row.findViewById(R.id.skill_name)).getText().toString());
        assertEquals("Lv 5", ((TextView) row.findViewById(R.id.skill_level)).getText().toString());
        // The level button opens the level menu; its plus raises the level held for the row.
        row.findViewById(R.id.skill_level_button).performClick();
        ProgressController menu = screens.progressController;
        ViewGroup panel = (ViewGroup) menu.panelView;
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        assertEquals(1, menu.view.getProgress());
        row.performClick();
        assertEquals("Provoke", screens.skillNameView.getText().toString());
        assertEquals(1, screens.target.extraB);
    }

    @Test
    public void craftingListsTheItemsTakesAMaterialAndMakesTheChosenOne() throws Exception {
        InGame.enter("--item", "1000:2");
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> !GameLauncher.dispatcher.session.gears.isEmpty());
        say("@craft");
        GlyphRenderer list = screens.glyphRenderer;
        InGame.waitFor(() -> list.listView.getAdapter() != null);
        assertEquals(4, list.listView.getAdapter().getCount());
        // The knife: its name shows and the crumbs in the inventory are offered as its material.
        list.listView.performItemClick(null, 1, 1);
        MaterialSelectActivity make = screens.materialSelectActivity;
        assertEquals("Placeholder Knife [3]", make.titleText.getText().toString());
        assertEquals(1, make.listView.getAdapter().getCount());
        make.listView.performItemClick(null, 0, 0);
        assertEquals("Placeholder Crumb", make.materialNames[0].getText().toString());
        make.panelView.findViewById(com.roworkshop.andro.rushro2.R.id.btn_ok).performClick();
        InGame.awaitLog("MAKE item=1201 materials=[1000, 0, 0]");
        InGame.awaitLog("made item=1201");
        InGame.waitFor(() -> GameLauncher.dispatcher.session.gears.values().stream().anyMatch(g -> g.id == 1201));
        assertTrue(GameLauncher.dispatcher.session.gears.values().stream().anyMatch(g -> g.id == 1201));
        assertTrue(InGame.log().contains("item index=2 left=1"));
    }
}
