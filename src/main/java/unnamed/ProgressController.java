package unnamed;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.roworkshop.andro.rushro2.R;

/**
 * The skill level menu: start opens it for the row at target, with the level bar at the level
 * that the interface holds for that index; the plus button raises the level by one, the Hotkey
 * button puts the row's skill at that level on the hotkey bar.
 */
public final class ProgressController extends DraggableDialogPanel {
    /** The row that start opens the menu for. */
    public int target;
    public final State state = new State();
    public final ProgressBar view;

    /** The index the menu is open for, and its level when the bar is hidden. */
    public static final class State {
        public int index;
        public int count;
    }

    public ProgressController() {
        super(R.layout.skill_menu);
        view = new ProgressBar(GameLauncher.dispatcher, null, android.R.attr.progressBarStyleHorizontal);
        Button plus = new Button(GameLauncher.dispatcher);
        plus.setText("+");
        plus.setOnClickListener(new ProgressIncrementClickListener(this));
        ((ViewGroup) panelView).addView(view);
        Button hotkey = new Button(GameLauncher.dispatcher);
        hotkey.setText("Hotkey");
        hotkey.setOnClickListener(v -> hotkey());
        ((ViewGroup) panelView).addView(hotkey);
        ((ViewGroup) panelView).addView(plus);
    }

    /** The row's skill, as the skill window lists them, goes on the bar once, at the level held for its row. */
    public final void hotkey() {
        CommentBlock skill = new java.util.ArrayList<>(GameLauncher.dispatcher.session.itemRegistry.all()).get(state.index);
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        if (!ui.hasFlag(3, skill.id)) {
            ui.load(3, skill.id, ui.values.getOrDefault(state.index, skill.py), 0, 0);
        }
        dismiss();
    }

    /** Opens the menu for the row at target. */
    public final void start() {
        state.index = target;
        Integer level = GameLauncher.dispatcher.imageLoader.values.get(target);
        state.count = level == null ? 0 : level;
        view.setProgress(state.count);
        show(true);
    }

    /** The bar follows the level that the interface holds for the index (the plus button's). */
    @Override
    public void onShow() {
        Integer level = GameLauncher.dispatcher.imageLoader.values.get(state.index);
        view.setProgress(level == null ? state.count : level);
    }

    @Override
    public void onDismiss() {
    }

    public void execute() {
        dismiss();
    }
}
