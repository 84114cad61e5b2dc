package unnamed;

import com.roworkshop.andro.rushro2.R;

/** The skill list panel, opened and closed by the skill button. */
public final class SkillScreen extends DraggableDialogPanel {
    public SkillScreen() {
        super(R.layout.skills);
    }

    public boolean isOpen() {
        return isAttached();
    }

    public void open() {
        attach();
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
