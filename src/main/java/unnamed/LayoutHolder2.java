package unnamed;

import android.widget.RelativeLayout;

/**
 * A page of the guild pager: a LayoutHolder whose views its subclass looks up in rootView, the
 * same layout. Binding runs the page's setup.
 */
public abstract class LayoutHolder2 extends LayoutHolder {
    public final RelativeLayout rootView;

    public LayoutHolder2(int layoutId) {
        super(layoutId);
        this.rootView = layout;
    }

    /** Fills the page from the session's data; the pager binds each page before it shows. */
    public void bind() {
        onSetup();
        onInit();
    }

    public void onSetup() {
    }

    public void onInit() {
    }
}
