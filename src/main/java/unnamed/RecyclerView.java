package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's RecyclerView: androidx's, with the members that PositionScroller, LayoutRunnable and
 * ChildViewAccessor use under hidden names. Their names tell no more, so the flags are plain
 * fields and the methods leave the view as it is.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean _͍̑͝;
    public boolean _̻̀ͩ;
    public boolean _̲̻ͮ;
    public boolean _̖ͭͧ;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void _̹̋͒(int position) {
    }

    public void _̧̄͜() {
    }

    public void _̲̠͡(View child) {
    }
}
