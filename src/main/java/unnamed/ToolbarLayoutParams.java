package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a toolbar child; viewType 2 marks a view shown while an action view is
 * expanded.
 */
public final class ToolbarLayoutParams extends androidx.appcompat.widget.Toolbar.LayoutParams {
    public int viewType;

    public ToolbarLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
