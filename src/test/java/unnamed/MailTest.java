/*
 * Exercises the mailbox opened from the HUD action menu: paging between the inbox and the notices,
 * reading a letter, taking its zeny and items, deleting it, writing and sending a letter, and a
 * letter that arrives after the first open. openMailbox stores the image loader in the ui field,
 * which the tests then read for the pager, the letter pages and chat, so it must run before ui is
 * used. Letters are seeded by --letter arguments, and results on the server side are checked
 * through awaited log lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mailbox (the game menu's Rodex entry) and a new letter, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class MailTest {
    /**
     * Set by openMailbox, and null until then.
     */
    private ImageLoader2 ui;

    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** The HUD's action button, then the menu's Rodex entry: the mailbox asks for its first page. */
    private RodexPage openMailbox(Dispatcher activity) throws Exception {
        ui = GameLauncher.dispatcher.imageLoader;
        activity.findViewById(R.id.button1).performClick();
        InGame.idle();
        ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        // Row 8 of the menu is the Rodex entry; the click passes a freshly bound view for that
        // row.
        menu.performItemClick(menu.getAdapter().getView(8, null, menu), 8, 8);
        InGame.awaitLog("MAIL_PAGE box=1");
        // Page 1 is the inbox, whose first page the awaited log shows being requested.
        return ui.pagerActivity.getPage(1);
    }

    private static String row(RodexPage page, int position) {
        // Each row's view is itself a TextView.
        return ((TextView) page.listView.getAdapter().getView(position, null, page.listView)).getText().toString();
    }

    @Test
    public void theMailboxPagesReadsTakesAndDeletes() throws Exception {
        // A letter's first field is its box, 1 for the inbox and 2 for the notices, followed by
        // the sender and the title; Welcome also carries 500 zeny and the one item entry that is
        // taken below.
        Dispatcher activity = InGame.enter("--letter", "1:Guide:Welcome:500:501:3", "--letter", "1:Guide:Again:0",
                "--letter", "2:GM:Notice:0");
        RodexPage inbox = openMailbox(activity);
        InGame.waitFor(() -> inbox.listView.getAdapter() != null);
        assertEquals("Guide: Welcome", row(inbox, 0));
        // › turns to the notices, which load; ‹ turns back.
        inbox.layout.findViewById(R.id.button2).performClick();
        RodexPage notices = ui.pagerActivity.getPage(2);
        InGame.waitFor(() -> notices.listView.getAdapter() != null);
        assertEquals("GM: Notice", row(notices, 0));
        notices.layout.findViewById(R.id.button1).performClick();
        // The ‹ button returns the pager to position 0.
        assertEquals(0, ui.pagerActivity.viewPager.getCurrentItem());
        // A row's tap reads the letter into its page.
        inbox.listView.performItemClick(null, 0, 0);
        LetterReadPage letter = ui.letterRead;
        InGame.waitFor(letter::isAttached);
        assertEquals("Guide", letter.editFrom.getText().toString());
        assertEquals("Dear Hero, Welcome", letter.textBody.getText().toString());
        assertEquals("500 Z", letter.editZeny.getText().toString());
        // A letter that still holds zeny or items is not deleted.
        letter.button.performClick();
        // The refusal is only a toast; no request is awaited.
        assertEquals("msg 2613", ShadowToast.getTextOfLatestToast());
        letter.zenyIcon.performClick();
        // Taking the 500 brings the player to 1500 zeny per the log, and the page's field then
        // shows 0 Z.
        InGame.awaitLog("took 500, zeny=1500");
        InGame.waitFor(() -> letter.zeny == 0);
        assertEquals("0 Z", letter.editZeny.getText().toString());
        letter.itemIcons[0].performClick();
        InGame.awaitLog("-> took 1 items");
        // The gears array empties once its one item is taken, after which delete goes through.
        InGame.waitFor(() -> letter.gears.length == 0);
        letter.button.performClick();
        InGame.awaitLog("-> deleted");
        // Only Again is left in the inbox.
        InGame.waitFor(() -> inbox.listView.getAdapter().getCount() == 1);
        assertEquals("Guide: Again", row(inbox, 0));
    }

    @Test
    public void aLetterGoesToItsRecipient() throws Exception {
        Dispatcher activity = InGame.enter("--other", "Friend");
        RodexPage inbox = openMailbox(activity);
        inbox.newButton.performClick();
        LetterWriteScreen write = ui.letterWriteScreen;
        InGame.waitFor(write::isAttached);
        // A name the server doesn't know is refused.
        write.toField1.setText("Nobody");
        write.searchButton.performClick();
        // An unknown name is answered in chat with msg 2616 and leaves the field editable, while a
        // known name locks it and shows charInfoView.
        InGame.waitFor(() -> ui.chatState.chatView.getText().toString().contains("msg 2616"));
        assertTrue(write.toField1.isEnabled());
        write.toField1.setText("Friend");
        write.searchButton.performClick();
        InGame.waitFor(() -> !write.toField1.isEnabled());
        assertEquals(View.VISIBLE, write.charInfoView.getVisibility());
        write.titleField.setText("Hi");
        write.bodyField.setText("Hello there");
        // The zeny dialog: the tax follows the amount, the profile the zeny left. All of it asked
        // leaves room for the fee: 980 of 1000.
        write.zenyField.performClick();
        // The amount is entered through npcDialog's field and button.
        write.npcDialog.editText.setText("1000");
        write.npcDialog.button.performClick();
        assertEquals("980 Z", write.zenyField.getText().toString());
        assertEquals("1 Z", ui.profileView.zenyView.getText().toString());
        write.zenyField.performClick();
        write.npcDialog.editText.setText("500");
        write.npcDialog.button.performClick();
        // With 500 asked, the tax is 10 and the profile shows 490, the 1000 less 500 and 10.
        assertEquals("Tax: 10 Z", write.taxView.getText().toString());
        // At this amount the tax text keeps its default colour.
        assertEquals(write.defaultTextColor, write.taxView.getTextColors());
        assertEquals("490 Z", ui.profileView.zenyView.getText().toString());
        write.sendButton.performClick();
        // The log confirms the recipient, title, 500 zeny, no items and Friend's letter count.
        InGame.awaitLog("to=Friend title=Hi zeny=500 items=0 -> sent, Friend has 1 letters");
    }

    @Test
    public void aLetterThatArrivesLaterShowsOnTheNextOpen() throws Exception {
        Dispatcher activity = InGame.enter("--letter", "1:Guide:Welcome:0");
        RodexPage inbox = openMailbox(activity);
        InGame.waitFor(() -> inbox.listView.getAdapter().getCount() == 1);
        // The pager's button6 is pressed before the chat command adds a letter; the second
        // openMailbox asks again, and the same inbox page then shows both rows.
        ui.pagerActivity.panelView.findViewById(R.id.button6).performClick();
        // @letter GM Later gives the player, Hero, a second letter, as the log shows.
        VendingTest.say("@letter GM Later");
        InGame.awaitLog("Hero has 2 letters");
        openMailbox(activity);
        InGame.waitFor(() -> inbox.listView.getAdapter().getCount() == 2);
        assertEquals("GM: Later", row(inbox, 1));
    }

    @Test
    public void deletingTheLastLetterEmptiesTheListAndClosesItsPage() throws Exception {
        Dispatcher activity = InGame.enter("--letter", "1:Guide:Only:0");
        RodexPage inbox = openMailbox(activity);
        InGame.waitFor(() -> inbox.listView.getAdapter().getCount() == 1);
        inbox.listView.performItemClick(null, 0, 0);
        LetterReadPage letter = ui.letterRead;
        InGame.waitFor(letter::isAttached);
        letter.button.performClick();
        InGame.awaitLog("-> deleted");
        InGame.waitFor(() -> inbox.listView.getAdapter().getCount() == 0);
        assertEquals(0, inbox.listView.getAdapter().getCount());
        // Deleting the last letter also detaches the read page.
        assertFalse(letter.isAttached());
    }
}
