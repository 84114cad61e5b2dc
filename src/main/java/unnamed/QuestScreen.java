package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * The quest list panel (layout quest). The game screen makes one at start and the game menu's
 * Quests entry opens it; one row (layout quest_item) a quest that the server keeps for the
 * character (bitmapCache.samplesById), with its title and texts from the client folder's quest
 * table (GameLauncher.questDisplay) and its state.
 */
public final class QuestScreen extends DraggableDialogPanel {
    public final ArrayAdapter<Map.Entry<Integer, TimedSamples>> quests;

    public QuestScreen() {
        super(R.layout.quest);
        quests = new ArrayAdapter<Map.Entry<Integer, TimedSamples>>(GameLauncher.dispatcher, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : XmlLayout.inflate(GameLauncher.dispatcher, R.layout.quest_item);
                Map.Entry<Integer, TimedSamples> quest = getItem(position);
                ListingEntry2 display = GameLauncher.questDisplay == null ? null : GameLauncher.questDisplay.getQuest(quest.getKey());
                ((TextView) row.findViewById(R.id.textView1)).setText(display == null ? String.valueOf(quest.getKey()) : display.title);
                ((TextView) row.findViewById(R.id.textView2)).setText(display == null ? "" : String.join("\n", display.lines));
                StringBuilder state = new StringBuilder(quest.getValue().active ? "Active" : "Inactive");
                for (ItemSlot hunt : quest.getValue().items) {
                    state.append(", ").append(hunt.itemId).append(": ").append(hunt.status);
                }
                ((TextView) row.findViewById(R.id.textView3)).setText(state);
                return row;
            }
        };
        ((ListView) panelView.findViewById(R.id.listView1)).setAdapter(quests);
    }

    /** Shows the quests as the server has last told them. */
    public void refresh() {
        quests.clear();
        quests.addAll(new TreeMap<>(GameLauncher.bitmapCache.samplesById).entrySet());
    }

    @Override
    public void onShow() {
        dropBelowActionButton();
        refresh();
    }

    @Override
    public void onDismiss() {
    }
}
