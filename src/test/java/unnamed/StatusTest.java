package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.roworkshop.andro.rushro2.R;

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
    }

    @Test
    public void theStatusButtonShowsTheStatsAndAPointRaisesOne() throws Exception {
        Dispatcher activity = InGame.enter("--points", "3");
        activity.findViewById(R.id.imageview_status).performClick();
        StatusActivity status = GameLauncher.dispatcher.imageLoader.statusActivity;
        assertTrue(status.isAttached());
        InGame.waitFor(() -> status.statText22.getText().toString().equals("3"));
        String str = status.textView7.getText().toString();

        assertEquals("2", status.material1.getText().toString());
        assertTrue(status.button1.isEnabled());
        status.button1.performClick();
        InGame.awaitLog("STAT_UP type=13 amount=1");
        InGame.waitFor(() -> status.statText22.getText().toString().equals("1"));
        assertEquals(String.valueOf(Integer.parseInt(str) + 1), status.textView7.getText().toString());
        // One point left pays for no stat: no "+" is offered.
        assertFalse(status.button1.isEnabled() || status.button01.isEnabled() || status.button05.isEnabled());
    }

    @Test
    public void aLevelUpShowsTheLevelsTheBarsAndTheMessage() throws Exception {
        InGame.enter();
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        chat.chatInput.setText("@levelup");
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.awaitLog("level up base=2 job=2");
        ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
        InGame.waitFor(() -> profile.jobBar.getProgress() == 50);
        assertEquals("Base Lv. 2", profile.lvView.getText().toString());
        assertEquals("Job Lv. 2", profile.jlvView.getText().toString());
        assertEquals(25, profile.baseBar.getProgress());
        assertEquals(50, profile.jobBar.getProgress());
        assertTrue(ShadowToast.showedToast("Congratulations!! You have gained Level 2!!\nUse status window to become stronger."));
        assertEquals(2, GameLauncher.dispatcher.session.baseLevel);
    }
}
