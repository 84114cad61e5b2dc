/*
 * Runs a chat panel built from R.layout.chatroom. The constructor binds the transcript view, the
 * input field, the send button, and a member list kept inside a sliding drawer. Showing the panel
 * fills that list from the shared dispatcher's session tag set, creating an empty set first when
 * none exists and the panel is attached. Sending trims the input and pushes a Command4 onto
 * GameLauncher.dispatcher. appendLine adds coloured lines to the transcript, and dismissing clears
 * it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;


import com.roworkshop.andro.rushro2.R;

public final class ChatRoomActivity extends DraggableDialogPanel {
    public EnterKeyListener keyListener;
    public TextView outputView;
    public EditText inputField;
    public Button sendButton;
    public ListView listView;

    @Override
    public final void onShow() {
        // loadMessages has an empty body, so updateContacts does all the visible work.
        loadMessages();
        if (this == null) {
            new LayeredDrawable().getChangingConfigurations();
            return;
        }
        updateContacts();
    }

    @Override
    public final void onDismiss() {
        if (outputView == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityPrePaused(activity);
            return;
        }
        outputView.setText(null);

        // A PacketWriter built with 15 is queued only when the session already has a tag set.
        if (GameLauncher.dispatcher.session.tagSet != null) {
            CommandQueue queue = GameLauncher.dispatcher;
            PacketWriter command = new PacketWriter(15);
            if (queue == null) {
                new Ticker().stop();
                return;
            }
            queue.push(command);
        }
    }

    public ChatRoomActivity() {
        super(R.layout.chatroom);
        // The same listener is attached to the input field at the end of the constructor.
        keyListener = new EnterKeyListener(this);
        outputView = (TextView)panelView.findViewById(R.id.textView1);
        inputField = (EditText)panelView.findViewById(R.id.editText1);
        sendButton = (Button)panelView.findViewById(R.id.button1);
        // The list view is reached through the drawer's content layout, not straight from
        // panelView.
        SlidingDrawer slidingDrawer = (SlidingDrawer)panelView.findViewById(R.id.slidingDrawer1);
        LinearLayout linearLayout = (LinearLayout)slidingDrawer.findViewById(R.id.content);
        listView = (ListView)linearLayout.findViewById(R.id.listView1);
        sendButton.setOnClickListener(new ChatroomSendClickListener(this));
        inputField.setOnKeyListener(keyListener);
    }

    /**
     * Appends one line and colours it. offset is the transcript length before the append, so the
     * span starts at the new line's first character. For example, with "hi\n" shown (3 chars) and
     * line "yo", the view gets "yo\n" and the span covers 3 to 3+1+2=6.
     */
    public final void appendLine(String line, int color) {
        if (outputView == null) {
            new VectorPath().getFillAlpha();
            return;
        }
        int offset = 0;
        if (outputView.getText() != null) {
            offset = outputView.getText().length();
            StringBuilder builder = new StringBuilder();
            if (builder == null) {
                new QueuedTask().run();
                return;
            }
            builder.append(line);
            if (builder == null) {
                new Ticker().tick();
                return;
            }
            builder.append("\n");
            if (builder == null) {
                new VectorGroup().getScaleY();
                return;
            }
            if (outputView == null) {
                new LevelSelector().select(2);
                return;
            }
            outputView.append(builder.toString());
        }
        else {
            if (outputView == null) {
                Activity activity = new Activity();
                new ActivityWatcher().onActivityPaused(activity);
                return;
            }
            outputView.setText(line);
        }
        if (outputView == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStopped(activity);
            return;
        }
        // The cast needs the view's text to be Spannable. Plain String text would throw
        // ClassCastException.
        Spannable text = (Spannable)outputView.getText();
        // The OR forces full alpha, so 0x00FF00 becomes opaque green 0xFF00FF00. Colour bits
        // already set are kept.
        ForegroundColorSpan span = new ForegroundColorSpan(0xff000000 | color);
        if (line == null) {
            new VectorGroup().getTranslateY();
            return;
        }
        // The +1 extends the span over the appended newline.
        text.setSpan(span, offset, offset + 1 + line.length(), 0);
    }

    /** The room's lines are not kept while the panel is closed, so none come back. */
    public final void loadMessages() {
    }

    /** Starts the member list empty; the server's member packets fill it. */
    public final void requestRefresh() {
        GameLauncher.dispatcher.session.tagSet = new TagSet();
    }

    public final void updateContacts() {
        if (GameLauncher.dispatcher.session.tagSet == null) {
            if (this == null) {
                new VectorPath().getTrimPathOffset();
                return;
            }
            if (isAttached()) {
                if (this == null) {
                    new LinearLayoutManager()._͖̂ͨ();
                    return;
                }
                requestRefresh();
            }
        }
        int i = 0;
        if (GameLauncher.dispatcher.session.tagSet.keys == null) {
            new Refresher().refresh();
            return;
        }
        // The array has one slot per key. The loop fills it in the set's iteration order, which is
        // the order the list displays.
        String[] contactsArray = new String[GameLauncher.dispatcher.session.tagSet.keys.size()];
        if (GameLauncher.dispatcher.session.tagSet.keys == null) {
            new Updater().update();
            return;
        }

        for (StringKey contact : GameLauncher.dispatcher.session.tagSet.keys) {
            contactsArray[i] = contact.value;
            i++;
        }
        // The dispatcher serves as the adapter's Context, and each name is shown with the
        // spinner_item layout.
        ArrayAdapter adapter = new ArrayAdapter(GameLauncher.dispatcher, R.layout.spinner_item, contactsArray);
        if (listView == null) {
            Slot[] slots = new Slot[6];
            new SlotFiller().fill(slots, -7);
            return;
        }
        listView.setAdapter(adapter);
    }

    /**
     * Sends the input as one chat message. Input that is empty or only whitespace, such as "   ",
     * returns without sending and leaves the field as it is.
     */
    public final void sendMessage() {
        if (inputField == null) {
            Bundle bundle = new Bundle();
            new HostActivity().onCreate(bundle);
            return;
        }
        if (inputField.getText() == null) {
            return;
        }
        if (inputField == null) {
            new DelayScheduler().schedule(-19047L);
            return;
        }
        Editable editable = inputField.getText();
        if (editable == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityResumed(activity);
            return;
        }
        String text = editable.toString();
        if (text == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        String message = text.trim();
        if (message == null) {
            new VectorDrawableWrapper().isStateful();
            return;
        }
        if (message.length() == 0) {
            return;
        }
        CommandQueue queue = GameLauncher.dispatcher;
        // The command carries the current session id and the trimmed text.
        Command4 command = new Command4(GameLauncher.dispatcher.session.id, message);
        if (queue == null) {
            Object o = new Object();
            new ItemStore<>().add(o);
            return;
        }
        queue.push(command);
        if (inputField == null) {
            int[] state = new int[4];
            new VectorDrawableWrapper().onStateChange(state);
            return;
        }
        // The field is cleared only after the command has been queued.
        inputField.setText(null);
    }

}
