package unnamed;

import com.roworkshop.andro.rushro2.R;

/** The skill list panel, opened and closed by the skill button; the skill packets refresh it. */
public final class SkillScreen extends ConnectionStatus {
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
