package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's RecyclerView: androidx's, with the members that PositionScroller, LayoutRunnable,
 * ChildViewAccessor and RecyclerAnimationRunner use under hidden names. Their names tell no more,
 * so the flags and the item animator are plain fields and the methods leave the view as it is.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean _͍̑͝;
    public boolean _̻̀ͩ;
    public boolean _̲̻ͮ;
    public boolean _̖ͭͧ;
    public boolean _̭ͩͬ;
    /** The item animator, an AnimationState when one is set. */
    public Object _̶ͨ͟;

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

    public Object _̽̒̓() {
        return null;
    }
}
