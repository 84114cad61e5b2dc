package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The app's Toolbar: androidx's, with the members that ToolbarActionViewCallback uses under
 * androidx's names, which androidx keeps to itself, and the one that ToolbarRefresher uses under a
 * hidden name that tells no more. The views and the gravity are plain fields and the methods leave
 * the toolbar as it is.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public View mMenuView;
    public View mCollapseButtonView;
    public int mButtonGravity;
    public View mExpandedActionView;
    public final ArrayList<View> mHiddenViews = new ArrayList<>();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void ensureCollapseButtonView() {
    }

    public void _̲́ۦ() {
    }
}
