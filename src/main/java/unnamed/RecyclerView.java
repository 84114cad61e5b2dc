package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's RecyclerView: androidx's, with the members that PositionScroller, LayoutRunnable,
 * ChildViewAccessor, RecyclerAnimationRunner and AdapterUpdateObserver use under hidden names.
 * Their names tell no more, so the flags, the change set, the layout state and the item animator
 * are plain fields and the methods leave the view as it is.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean _͍̑͝;
    public boolean _̻̀ͩ;
    public boolean _̲̻ͮ;
    public boolean _̖ͭͧ;
    public boolean _̭ͩͬ;
    public static boolean _̸̌̓;
    public boolean _́ͭ͜;
    public boolean _̓̇͟;
    /** The adapter changes still to be laid out, the layout state, and the task that lays out. */
    public final ChangeSet _̸̼ͨ = new ChangeSet();
    public final LayoutState2 _̙ͤ̍ = new LayoutState2();
    public final LayoutRunnable _̔̕͠ = new LayoutRunnable(this);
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

    public void _̢̱͂(Object o) {
    }

    public void _̬͐ۖ(boolean b) {
    }
}
