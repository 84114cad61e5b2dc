package unnamed;

import android.view.View;

/** The skill button of the menu and of the homunculus panel: opens the skill list. */
public final class SkillClickListener implements View.OnClickListener {
    public final DraggableDialogPanel panel;

    public SkillClickListener(AbilityActivity menu) {
        this.panel = menu;
    }

    public SkillClickListener(StatusHomunActivity homunculus) {
        this.panel = homunculus;
    }

    @Override
    public void onClick(View view) {
        GameLauncher.dispatcher.imageLoader.skillScreen.show(true);
    }
}
