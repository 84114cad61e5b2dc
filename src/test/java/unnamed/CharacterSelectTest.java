/*
 * Tests the character select screen from login, using its own buttons and dialogs. InGame.select
 * reaches the screen, while the create and delete helpers fill in the creation popup and the
 * delete dialog. Assertions read CharacterSelectPager's static views and slot array, the server's
 * log lines, and the dialogs and toasts Robolectric's shadows record. A slot's duration marks its
 * state here: 0 once a character is created in it, 1 while it is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The character select screen, from the start against the stand-in, through its own buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class CharacterSelectTest {

    /**
     * This runs after every test, so a session opened by select or enter is closed before the next
     * test starts.
     */
    @After
    public void tearDown() throws Exception {
        InGame.close();
    }

    /**
     * The pager instance is reached through the image loader, while most of its views are read as
     * static fields.
     */
    static CharacterSelectPager pager() {
        return GameLauncher.dispatcher.imageLoader.characterSelectPager;
    }

    /** Taps the free slot, names the character in the popup and creates it. */
    static void create(int slot, String name) throws Exception {
        // Clicking a free slot opens the HostScreen creation dialog, so the name is typed only
        // once that dialog is showing.
        InGame.clickSlot(slot);
        InGame.waitFor(() -> HostScreen.dialog != null && HostScreen.dialog.isShowing());
        CharacterSelectPager.characterAdapter.nameInput.setText(name);
        CharacterSelectPager.characterAdapter.createButton.performClick();
        // A duration of 0 means the server took the character and the list now shows it in that
        // slot.
        InGame.waitFor(() -> pager().slots[slot].duration == 0);
    }

    /** Delete on the selected character, with this text typed in its dialog and confirmed. */
    static void delete(String text) throws Exception {
        CharacterSelectPager.deleteButton.performClick();
        // The delete button's dialog is the most recently shown one, which is why it is fetched as
        // soon as the button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        // The tests show that test@localhost is accepted and wrong@localhost refused.
        dialog.findViewById(R.id.button).performClick();
    }

    @Test
    public void theLoadingDialogClosesWhenTheListIsIn() throws Exception {
        InGame.select();
        assertNotNull(CharacterSelectPager.backgroundPanel);
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        InGame.waitFor(() -> loader.progressDialog == null);
        // The check passes whether the dialog reference has been cleared or is merely hidden.
        assertTrue(loader.progressDialog == null || !loader.progressDialog.isShowing());
    }

    @Test
    public void startAndDeleteNeedACharacter() throws Exception {
        InGame.select();
        assertFalse(CharacterSelectPager.startButton.isEnabled());
        assertFalse(CharacterSelectPager.deleteButton.isEnabled());
        create(0, "Hero");
        // Creating a character does not select it, so Start stays off until its slot is tapped.
        assertFalse(CharacterSelectPager.startButton.isEnabled());
        InGame.clickSlot(0);
        assertTrue(CharacterSelectPager.startButton.isEnabled());
        assertTrue(CharacterSelectPager.deleteButton.isEnabled());
    }

    @Test
    public void aCharacterIsCreatedOnTheTappedSlot() throws Exception {
        InGame.select();
        create(2, "Third");
        InGame.awaitLog("name=Third slot=2");
        // The character went into slot 2, so slot 0 is still empty and keeps duration 1.
        assertEquals(1, pager().slots[0].duration);
    }

    @Test
    public void aTakenNameIsRefusedAndSaid() throws Exception {
        InGame.select();
        create(0, "Twin");
        InGame.clickSlot(1);
        InGame.waitFor(() -> HostScreen.dialog != null && HostScreen.dialog.isShowing());
        CharacterSelectPager.characterAdapter.nameInput.setText("Twin");
        CharacterSelectPager.characterAdapter.createButton.performClick();
        // The second character with the same name is refused with code 0.
        InGame.awaitLog("character refused code=0");
        // The message is string 11 followed by the refusal code, which here gives " (error#0)".
        String said = GameLauncher.dispatcher.imageLoader.strings.getString(11) + " (error#0)";
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && said.equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(said, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Slot 1 stays empty after the refusal.
        assertEquals(1, pager().slots[1].duration);
    }

    @Test
    public void aDeletedCharacterLeavesTheList() throws Exception {
        InGame.select();
        create(1, "Gone");
        InGame.clickSlot(1);
        delete("test@localhost");
        InGame.awaitLog("delete done");
        // Slot 1 goes back to duration 1, the empty mark, once the server confirms.
        InGame.waitFor(() -> CharacterSelectPager.characterAdapter.slots[1].duration == 1);
        assertEquals(1, CharacterSelectPager.characterAdapter.slots[1].duration);
        assertEquals(GameLauncher.dispatcher.imageLoader.strings.getString(0x12e), ShadowToast.getTextOfLatestToast());
        assertFalse(CharacterSelectPager.startButton.isEnabled());
        // Deleting the character also clears the selection and disables Start.
        assertEquals(null, CharacterSelectPager.selectedCharacter);
    }

    @Test
    public void aRefusedDeleteSaysSoAndKeepsTheCharacter() throws Exception {
        InGame.select();
        create(0, "Kept");
        InGame.clickSlot(0);
        // A mismatched address makes the server refuse, and slot 0 keeps its character with
        // duration 0.
        delete("wrong@localhost");
        InGame.awaitLog("delete refused");
        InGame.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Character not deleted"));
        assertEquals(0, CharacterSelectPager.characterAdapter.slots[0].duration);
    }

    @Test
    public void theInfoPanelShowsTheTappedCharacter() throws Exception {
        InGame.select();
        create(0, "Hero");
        InGame.clickSlot(0);
        // These values come from the server's record for a freshly created character.
        assertEquals("field", CharacterSelectPager.mapText.getText().toString());
        assertEquals("NOVICE", CharacterSelectPager.jobText.getText().toString());
        assertEquals("1", CharacterSelectPager.levelText.getText().toString());
        assertEquals("5", CharacterSelectPager.lukText.getText().toString());
    }

    @Test
    public void theTappedHairStyleIsCreated() throws Exception {
        InGame.select();
        InGame.clickSlot(0);
        InGame.waitFor(() -> HostScreen.dialog != null && HostScreen.dialog.isShowing());
        HostScreen popup = CharacterSelectPager.characterAdapter;
        // The wait for position 2's view holder ensures the third style is bound before it is
        // tapped.
        InGame.waitFor(() -> popup.hairRecycler.findViewHolderForAdapterPosition(2) != null);
        // The first style is chosen until another is tapped.
        assertTrue(((HairStyleViewHolder) popup.hairRecycler.findViewHolderForAdapterPosition(0)).container.isSelected());
        ((HairStyleViewHolder) popup.hairRecycler.findViewHolderForAdapterPosition(2)).container.performClick();
        popup.nameInput.setText("Styled");
        popup.createButton.performClick();
        // The third style, at position 2, is sent as hairStyle=3; the surrounding spaces keep the
        // match to that field alone.
        InGame.awaitLog(" hairStyle=3 ");
    }

    @Test
    public void enteringTheGameHandsOnTheCharacter() throws Exception {
        InGame.enter();
        // The char server's hand-over names the character; the map login carries it.
        InGame.awaitLog("mapPort=5001");
        assertNotNull(GameLauncher.appState);
        InGame.waitFor(() -> GameLauncher.dispatcher.imageLoader.progressDialog == null);
        assertEquals(null, GameLauncher.dispatcher.imageLoader.progressDialog);
    }

    @Test
    public void backFromTheGameToCharacterSelectThroughReconnect() throws Exception {
        InGame.enter();
        // The game menu's back-to-select button (the ClickSource panel's).
        new SelectionClickListener(GameLauncher.dispatcher.imageLoader.clickSource).onClick(null);
        InGame.awaitLog("leaves the map");
        InGame.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disconnected from map-server", shadowOf(dialog).getMessage().toString());
        // The panel is cleared so the wait below passes only when the select screen has been built
        // again.
        CharacterSelectPager.backgroundPanel = null;
        // The dialog's negative button leads back to character select.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        InGame.waitFor(() -> CharacterSelectPager.backgroundPanel != null);
        assertNotNull(GameLauncher.dispatcher.findViewById(R.id.backgroundPanel));
        InGame.waitFor(() -> CharacterSelectPager.characterAdapter.slots[0].duration == 0);
        assertEquals(0, CharacterSelectPager.characterAdapter.slots[0].duration);
    }

    @Test
    public void aCharacterOnAClosedMapGetsTheCharServersNoticeAndTheListIsReset() throws Exception {
        // The server is started with the field map closed.
        InGame.select("--closed-map", "field");
        create(0, "Hero");
        InGame.clickSlot(0);
        CharacterSelectPager.startButton.performClick();
        InGame.awaitLog("-> field is closed; open maps [field2]");
        String notice = GameLauncher.dispatcher.imageLoader.strings.getString(0x714);
        // Its dialog stays once the emptied list's loading dialog has come and gone.
        InGame.waitFor(() -> shown(notice));
        assertTrue(shown(notice));
        // The list is reset to hold no characters.
        assertEquals(0, pager().characters.length);
    }

    private static boolean shown(String message) {
        // Every shown dialog is scanned, not just the latest, since another may have opened after
        // the notice; String.valueOf turns a null message into "null", which does not match.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
    }
}
