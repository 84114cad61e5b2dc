package unnamed;

import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayDeque;

/**
 * The chat box of the game screen: the whisper-name input, the message input and the view that
 * shows the latest lines, each in its own colour (an RGB value).
 */
public class ChatState {
    /** Lines kept and shown in the chat view (the ranking lists take 14). */
    public static final int MAX_LINES = 100;

    /** Name that a party-invite answer goes to. */
    public static String label;
    /** Names that route a line to the party or guild channel instead of a whisper. */
    public static final String PARTY_CHANNEL = "(Party)";
    public static final String GUILD_CHANNEL = "(Guild)";

    public AutoCompleteTextView dstInput;
    public AutoCompleteTextView dropdown;
    public EditText chatInput;
    public TextView chatView;
    /** Set here, so that the layout finds it when it wires the message input before setup. */
    public View.OnKeyListener chatKeyListener = new ChatKeyListener(this);
    /** The lines sent, oldest first, and the one that the up and down keys show. */
    public java.util.LinkedList<String> history = new java.util.LinkedList<>();
    public int historyIndex;
    /** The touch mode that TouchController reads; 2 sends a touch on the map to the homunculus. */
    public int phase;
    /** An item waiting to go into the chat line; cleared when the dialog it came from closes. */
    public Object pendingItem;

    private final ArrayDeque<CharSequence> lines = new ArrayDeque<>();

    /**
     * Wires the inputs once the layout has set them: the name input doubles as the dropdown, which
     * offers the names whispered with.
     */
    public void setup() {
        dropdown = dstInput;
        dropdown.setAdapter(new ArrayAdapter<String>(dropdown.getContext(),
                android.R.layout.simple_dropdown_item_1line, new java.util.ArrayList<>()));
    }

    /** Empties the chat view. */
    public void reset() {
        synchronized (lines) {
            lines.clear();
        }
        refresh();
    }

    /** Shows the sent line at historyIndex in the message input; past the newest, an empty input. */
    public static void update(ChatState chat) {
        int size = chat.history == null ? 0 : chat.history.size();
        chat.historyIndex = Math.max(0, Math.min(chat.historyIndex, size));
        if (chat.chatInput != null) {
            chat.chatInput.setText(chat.historyIndex < size ? chat.history.get(chat.historyIndex) : "");
        }
    }

    /** Puts name into the whisper-name input and, once, into its dropdown. */
    public void setName(String name) {
        if (dstInput != null) {
            dstInput.post(() -> {
                dstInput.setText(name);
                ArrayAdapter<String> names = (ArrayAdapter<String>) dropdown.getAdapter();
                if (names.getPosition(name) < 0) {
                    names.add(name);
                }
            });
        }
    }

    /** Adds a line in the given RGB colour; the oldest line goes once MAX_LINES are shown. */
    public void addMessage(String text, int color) {
        SpannableStringBuilder line = new SpannableStringBuilder(text == null ? "" : text);
        line.setSpan(new ForegroundColorSpan(Color.rgb(Color.red(color), Color.green(color), Color.blue(color))),
                0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        synchronized (lines) {
            lines.addLast(line);
            while (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
        refresh();
    }

    /**
     * The item with this id now sits in the given slot (StatusRecordReader's answer). The chat box
     * keeps no item entries, so nothing changes here.
     */
    public void updateEntry(int id, int slot) {
    }

    /** Shows the kept lines, on the view's own thread. */
    public void refresh() {
        TextView view = this.chatView;
        if (view == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post(this::refresh);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        synchronized (lines) {
            for (CharSequence line : lines) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        view.setText(text);
    }
}
