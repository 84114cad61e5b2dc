/*
 * Drives the quest list through the Robolectric UI. The test enters the game, opens the game menu
 * and picks its eighth entry. It then sends chat commands, and the server's replies add a quest
 * row, update it and remove it. After each command the test waits on the adapter before asserting,
 * because the list changes only when a reply is handled. The `say` and `row` helpers work on the
 * screen objects the test fetched, and `InGame.close` runs after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quest list (the game menu's Quests entry), from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class QuestTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** Types the command into the game screen's chat field and presses Enter: the stand-in's quest commands. */
    private static void say(ChatState chat, String line) {
        chat.chatInput.setText(line);
        // Both a down and an up Enter event are dispatched, so the field receives a whole key
        // press. `InGame.idle` then lets queued main-thread work run before the caller checks
        // anything.
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.idle();
    }

    /**
     * Always builds a fresh view for adapter position 0, so only the first quest can be read. The
     * id picks the column: textView1 is the name, textView2 the description and textView3 the
     * status.
     */
    private static String row(QuestScreen screen, int id) {
        ListView list = screen.panelView.findViewById(R.id.listView1);
        android.view.View row = screen.quests.getView(0, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuestListShowsTheTableTextsAndFollowsTheServer() throws Exception {
        Dispatcher activity = InGame.enter();
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        GameLauncher.dispatcher.findViewById(R.id.imageview_chat).performClick();
        activity.findViewById(R.id.button1).performClick();
        InGame.idle();
        ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        // Position 7 of the menu adapter is the Quests entry. `performItemClick` takes a view, so
        // one is built from the adapter for that same position.
        menu.performItemClick(menu.getAdapter().getView(7, null, menu), 7, 7);
        QuestScreen quests = ui.questScreen;
        assertTrue(quests.isAttached());
        assertEquals(0, quests.quests.getCount());
        // 0x02B3 adds the quest, with its texts from the client folder's quest table.
        say(ui.chatState, "@quest 1000");
        // `waitFor` polls until the reply has been applied. The row texts are read only once the
        // count shows the row exists.
        InGame.waitFor(() -> quests.quests.getCount() == 1);
        assertEquals("Placeholder Quest", row(quests, R.id.textView1));
        assertEquals("Talk to the guide.\nThen rest.", row(quests, R.id.textView2));
        // The status text joins the state with 1002 and its current count, which is 0 before any
        // hunt reply.
        assertEquals("Active, 1002: 0", row(quests, R.id.textView3));
        // 0x02B2 brings the hunt's count, 0x02B4 drops the quest.
        say(ui.chatState, "@questhunt 1000 3");
        // This waits on the text's ending rather than on the count, because the row count stays 1
        // while only the status changes.
        InGame.waitFor(() -> row(quests, R.id.textView3).endsWith(": 3"));
        assertEquals("Active, 1002: 3", row(quests, R.id.textView3));
        say(ui.chatState, "@questdrop 1000");
        InGame.waitFor(() -> quests.quests.getCount() == 0);
        assertEquals(0, quests.quests.getCount());
    }
}
