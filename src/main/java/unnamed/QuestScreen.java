package unnamed;

import com.roworkshop.andro.rushro2.R;

/**
 * The quest list panel (layout quest). The game screen makes one at start and the game menu's
 * Quests entry opens it; nothing fills it yet.
 */
public final class QuestScreen extends DraggableDialogPanel {
    public QuestScreen() {
        super(R.layout.quest);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
