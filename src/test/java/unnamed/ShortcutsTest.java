/*
 * Drives the chat shortcuts window, which is opened through the game menu's Options entry. A row
 * is added, edited and sent, and the test checks that the text reached the chat. It also checks
 * that the text was stored when the window closed and came back on reopening, then deletes the
 * row. Each row is rebuilt with `getView`, so every check reads the adapter's current data rather
 * than an old view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Issue 14: the chat shortcuts, from the options menu's Shortcuts button: one is added, edited,
 * said with its Send button, kept when the window closes and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ShortcutsTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    /** The game menu's Options entry, then the options menu's button with this id. */
    static void options(Dispatcher activity, int button) {
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        // `button1` opens the game menu. Position 5 of its list is Options, which attaches
        // `clickSource`'s panel, where the requested button is then clicked.
        activity.findViewById(R.id.button1).performClick();
        InGame.idle();
        ListView menu = ui.panel.panelView.findViewById(R.id.listView1);
        menu.performItemClick(menu.getAdapter().getView(5, null, menu), 5, 5);
        InGame.idle();
        ui.clickSource.panelView.findViewById(button).performClick();
        InGame.idle();
    }

    private static LinearLayout row(ListView list, int position) {
        // With no recycled view, `getView` builds a new row. Child 0 is the text field, child 1
        // the Send button and child 2 the delete button.
        return (LinearLayout) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aShortcutIsAddedEditedSaidKeptAndDeleted() throws Exception {
        Dispatcher activity = InGame.enter();
        ShortcutsActivity shortcuts = GameLauncher.dispatcher.imageLoader.shortcutsActivity;
        options(activity, R.id.button4);
        assertTrue(shortcuts.isAttached());
        ListView list = shortcuts.listView;
        int before = list.getAdapter().getCount();
        shortcuts.panelView.findViewById(R.id.button1).performClick();
        // The new row lands at position 0 and starts with the text "/!".
        assertEquals(before + 1, list.getAdapter().getCount());
        LinearLayout row = row(list, 0);
        assertEquals("/!", ((EditText) row.getChildAt(0)).getText().toString());
        ((EditText) row.getChildAt(0)).setText("meet at the gate");
        row.getChildAt(1).performClick();
        InGame.awaitLog("SHORTCUT text=meet at the gate");
        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
        // The chat shows the sent text after the character's name and " : ".
        InGame.waitFor(() -> chat.chatView.getText().toString().contains("Hero : meet at the gate"));
        // Closing keeps the edited text; the X deletes the row.
        shortcuts.panelView.findViewById(R.id.button6).performClick();
        // Closing with `button6` stores each shortcut's text under "shortcuts", so the edit made
        // before closing is read back at index 0.
        assertEquals("meet at the gate", GameLauncher.passwordStore.get("shortcuts", 0));
        options(activity, R.id.button4);
        assertEquals("meet at the gate", ((EditText) row(list, 0).getChildAt(0)).getText().toString());
        // Row 0 is built again here, so the click goes to the delete button for the reopened
        // list's first entry.
        row(list, 0).getChildAt(2).performClick();
        assertEquals(before, list.getAdapter().getCount());
    }
}
