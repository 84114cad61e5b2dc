package unnamed;

import android.widget.RelativeLayout;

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
        // Like the action menu, the panel drops below the HUD action button.
        if (panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams params) {
            params.addRule(RelativeLayout.BELOW, R.id.button1);
            panelView.setLayoutParams(params);
        }
    }

    @Override
    public void onDismiss() {
    }
}
