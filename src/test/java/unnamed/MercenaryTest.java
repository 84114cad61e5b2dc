package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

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
    @After
    public void close() throws Exception {
        InGame.close();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aCalledMercenaryShowsOnItsPanelAnswersItsMenuAndLeavesWhileTheHomunculusKeepsItsValues() throws Exception {
        InGame.enter();
        ClientSession me = GameLauncher.dispatcher.session;
        TouchController world = GameLauncher.selection;
        VendingTest.say("@homun");
        InGame.waitFor(() -> me.header != null && me.header.stats.id != 0);
        int homunculus = me.header.stats.id;
        VendingTest.say("@merc");
        ConfirmScreen panel = GameLauncher.dispatcher.imageLoader.confirmScreen;
        InGame.waitFor(() -> panel.isAttached() && text((TextView) panel.values.getChildAt(9)).equals("9"));
        int mercenary = me.rightHeader.stats.id;
        assertEquals(ActionKind.MER, GameLauncher.objects.getActorSprite(mercenary).kind);
        assertEquals("Mercenary", text(panel.name));
        assertEquals("5", text(panel.textLevel));
        assertEquals("150/200", text(panel.hpText));
        assertEquals(150, panel.hpBar.getProgress());
        assertEquals("31", text((TextView) panel.stats.getChildAt(0)));
        assertEquals("61", text((TextView) panel.values.getChildAt(0)));
        assertEquals(homunculus, me.header.stats.id);
        assertEquals(40, me.header.stats.exp);

        panel.dismiss();
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x - 1, me.y);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, shadowOf(menu).getItems().length);
        shadowOf(menu).clickOnItem(0);
        InGame.awaitLog("MENU_ANSWER code=0");
        InGame.waitFor(panel::isAttached);

        VendingTest.say("@mercoff");
        InGame.awaitLog("mercenary " + mercenary + " leaves");
        InGame.waitFor(() -> me.rightHeader == null);
        assertNull(GameLauncher.objects.getPlacement(mercenary));
        assertNotNull(GameLauncher.objects.getPlacement(homunculus));
        assertEquals(homunculus, me.header.stats.id);
        assertTrue(InGame.log().contains("-> mercenary " + mercenary + " record"));
    }
}
