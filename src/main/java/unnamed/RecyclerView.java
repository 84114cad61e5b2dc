package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's RecyclerView: androidx's, with the members that LayoutRunnable, ChildViewAccessor,
 * RecyclerAnimationRunner and AdapterUpdateObserver use under androidx's names, which androidx
 * keeps to its own package. The flags, the change set, the layout state and the item animator are
 * plain fields and the methods leave the view as it is.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean mFirstLayoutComplete;
    public boolean mIsAttached;
    public boolean mLayoutSuppressed;
    public boolean mLayoutWasDefered;
    public boolean mPostedAnimatorRunner;
    public static boolean POST_UPDATES_ON_ANIMATION;
    public boolean mHasFixedSize;
    public boolean mAdapterUpdateDuringMeasure;
    /** The adapter changes still to be laid out, the layout state, and the task that lays out. */
    public final ChangeSet mAdapterHelper = new ChangeSet();
    public final LayoutState2 mState = new LayoutState2();
    public final LayoutRunnable mUpdateChildViewsRunnable = new LayoutRunnable(this);
    /** The item animator, an AnimationState when one is set. */
    public Object mItemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void consumePendingUpdateOperations() {
    }

    public void dispatchChildDetached(View child) {
    }

    public Object exceptionLabel() {
        return null;
    }

    public void assertNotInLayoutOrScroll(Object o) {
    }

    public void processDataSetCompletelyChanged(boolean b) {
    }
}
