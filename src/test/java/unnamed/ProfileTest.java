/*
 * Enters the game with the server seeded with zeny or items, then drives ProfileView through the
 * HUD's profile button and reads its text views. Each click moves one step through the cycle:
 * small profile, none, full profile, none, and back to the small one. The first test runs the
 * cycle twice and checks the zeny text in both the small and the full view. The second test clicks
 * twice to reach the full profile and checks the character's values sent by the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HUD's profile button from the start: the small profile, neither, the full one, with the server's values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ProfileTest {
    /**
     * Runs after each test, pass or fail, closing the game this test entered.
     */
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theProfileButtonCyclesTheSmallAndTheFullProfile() throws Exception {
        // The zeny option 1234567 is shown grouped with commas as "1,234,567 Z".
        Dispatcher activity = InGame.enter("--zeny", "1234567");
        ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
        InGame.waitFor(() -> "1,234,567 Z".equals(profile.zenyView.getText().toString()));
        // The small profile shows from the start; the button takes it down, then shows the full one, then the small one again.
        for (int round = 0; round < 2; round++) {
            // In the second round this also proves that the third click brought the small profile
            // back.
            assertTrue(profile.miniProfile.isAttached());
            // The small profile shows the zeny text in its hpText view.
            assertEquals("1,234,567 Z", profile.miniProfile.hpText.getText().toString());
            activity.findViewById(R.id.imageview_profile).performClick();
            InGame.idle();
            assertFalse(profile.miniProfile.isAttached());
            assertFalse(profile.isAttached());
            activity.findViewById(R.id.imageview_profile).performClick();
            InGame.idle();
            assertTrue(profile.isAttached());
            assertFalse(profile.miniProfile.isAttached());
            assertEquals("1,234,567 Z", profile.zenyView.getText().toString());
            // Closes the full profile; the small one returning is checked at the top of the next
            // round.
            activity.findViewById(R.id.imageview_profile).performClick();
            InGame.idle();
            assertFalse(profile.isAttached());
        }
    }

    @Test
    public void theFullProfileShowsTheCharacter() throws Exception {
        Dispatcher activity = InGame.enter("--item", "501:3");
        ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
        // Waiting for "Weight : 3 / 800" makes sure the server's values for the three items have
        // arrived before the profile is opened.
        InGame.waitFor(() -> "Weight : 3 / 800".equals(profile.weightView.getText().toString()));
        // Two clicks with no idle in between go small to none and then to full; the single idle
        // lets the views settle.
        activity.findViewById(R.id.imageview_profile).performClick();
        activity.findViewById(R.id.imageview_profile).performClick();
        InGame.idle();
        assertTrue(profile.isAttached());
        assertEquals("Hero", profile.nameView.getText().toString());
        assertEquals("NOVICE", profile.classView.getText().toString());
        assertEquals("40 / 40", profile.hpView.getText().toString());
        assertEquals("Weight : 3 / 800", profile.weightView.getText().toString());
    }
}
