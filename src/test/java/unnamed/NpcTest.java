package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * NPCs from the start: the stand-in's guide (unit 50001) talks through the NPC dialog, shows its
 * cut-in, asks for a text in the input box and closes; the ferryman (50007) asks with a menu of choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class NpcTest {
    static final int GUIDE = 50001;
    static final int FERRYMAN = 50007;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    /**
     * A tap on the game view where the NPC unit stands (TouchController finds it there and
     * UnitInteractionHandler.performAction asks the server); a first walk of one cell brings the
     * units in sight.
     */
    static void tapNpc(int unitId) throws Exception {
        TouchController world = GameLauncher.selection;
        ClientSession me = GameLauncher.dispatcher.session;
        InGame.waitFor(() -> world.projMatrix != null && world.entity.position[0] != 0);
        if (!world.renderer.overlays.containsKey(unitId)) {
            int y = me.y + 1;
            WorldTest.tap(GameLauncher.dispatcher.joystickView, world, me.x, y);
            InGame.waitFor(() -> world.renderer.overlays.containsKey(unitId) && me.y == y
                    && world.entity.position[0] == world.renderer.handler.position.x
                    && world.entity.position[2] == world.renderer.handler.position.z);
        }
        UnitValue npc = world.renderer.overlays.get(unitId).unit;
        WorldTest.tap(GameLauncher.dispatcher.joystickView, world, npc.x, npc.y);
    }

    @Test
    public void theGuideTalksAsksAndCloses() throws Exception {
        InGame.enter();
        ImageLoader2 screens = GameLauncher.dispatcher.imageLoader;
        NpcDialog dialog = screens.npcDialog;
        tapNpc(GUIDE);
        InGame.waitFor(() -> dialog.textView.getText().toString().contains("Welcome"));
        assertTrue(dialog.textView.getText().toString().contains("Welcome to field, Hero."));
        assertEquals("Next", dialog.button.getText().toString());
        assertTrue(dialog.alertDialog.isShowing());
        assertEquals("guide", screens.imageWindow.imageName);
        assertTrue(screens.imageWindow.alertDialog.isShowing());
        InGame.waitFor(() -> screens.imageWindow.imageView.getDrawable() != null);
        assertNotNull(screens.imageWindow.imageView.getDrawable());
        // Next clears the page; the guide's next page asks for a text.
        dialog.button.performClick();
        InGame.awaitLog("NPC_NEXT npc=50001");
        InGame.waitFor(() -> screens.inputHandler.dialog != null && screens.inputHandler.dialog.isShowing());
        AlertDialog input = (AlertDialog) screens.inputHandler.dialog;
        editText(input.getWindow().getDecorView()).setText("Traveller");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        InGame.awaitLog("NPC_TEXT npc=50001 value=Traveller");
        InGame.waitFor(() -> "Close".contentEquals(dialog.button.getText()) && dialog.button.getVisibility() == View.VISIBLE);
        assertTrue(dialog.textView.getText().toString().contains("Well met, Traveller."));
        // Close ends the talk: the dialog goes, and the guide takes its cut-in down.
        dialog.button.performClick();
        InGame.awaitLog("dialog ended");
        InGame.waitFor(() -> !screens.imageWindow.alertDialog.isShowing());
        assertFalse(dialog.alertDialog.isShowing());
        assertFalse(screens.imageWindow.alertDialog.isShowing());
    }

    /** The ferryman's menu (0x00b7, NpcMenuReader) lists its three choices; a choice answers it, the back key cancels. */
    @Test
    public void theFerrymansMenuAnswersAChoiceAndTheBackKeyCancels() throws Exception {
        InGame.enter();
        NpcDialog dialog = GameLauncher.dispatcher.imageLoader.npcDialog;
        tapNpc(FERRYMAN);
        AlertDialog menu = awaitMenu(null);
        CharSequence[] choices = shadowOf(menu).getItems();
        assertEquals("North South East", choices[0] + " " + choices[1] + " " + choices[2]);
        ForegroundColorSpan[] colour = ((Spanned) choices[1]).getSpans(0, choices[1].length(), ForegroundColorSpan.class);
        assertEquals(0xFF0000FF, colour[0].getForegroundColor());
        assertTrue(dialog.textView.getText().toString().contains("Where to"));
        shadowOf(menu).clickOnItem(1);
        InGame.awaitLog("NPC_CHOICE npc=50007 value=2");
        InGame.waitFor(() -> dialog.textView.getText().toString().contains("South it is.") && "Close".contentEquals(dialog.button.getText()));
        dialog.button.performClick();
        InGame.awaitLog("NPC_CLOSE npc=50007");
        // Asked again, the back key on the menu cancels: the answer -1 ends the talk and the NPC dialog closes.
        tapNpc(FERRYMAN);
        AlertDialog again = awaitMenu(menu);
        again.onBackPressed();
        InGame.awaitLog("NPC_CHOICE npc=50007 value=-1");
        assertFalse(again.isShowing());
        assertFalse(dialog.alertDialog.isShowing());
    }

    /** The collector (50035) asks for items (0x07E3): the NPC shop lists the inventory, and its OK gives it two potions, which it names. */
    @Test
    public void theCollectorAsksForItemsTakesWhatIsGivenAndNamesIt() throws Exception {
        InGame.enter("--item", "501:3");
        NpcDialog dialog = GameLauncher.dispatcher.imageLoader.npcDialog;
        NpcShopActivity shop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        tapNpc(50035);
        InGame.waitFor(() -> shop.mode == 5 && shop.alertDialog != null && shop.alertDialog.isShowing());
        assertEquals(1, shop.listAll.getAdapter().getCount());
        ShopTest.choose(shop, 0, 2);
        shop.okButton.performClick();
        InGame.awaitLog("NPC_SELL -> the collector takes 2 x 501");
        InGame.waitFor(() -> dialog.textView.getText().toString().contains("I take 2 x 501."));
        assertTrue(dialog.textView.getText().toString().contains("I take 2 x 501."));
        assertEquals(1, GameLauncher.dispatcher.session.gears.get(0).count);
    }

    /** The latest dialog once it is a shown list of choices other than the one given. */
    static AlertDialog awaitMenu(AlertDialog before) throws Exception {
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(menu.getListView());
        return menu;
    }

    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
