package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A list item's view holder with the position, flags and change payloads that the app's
 * RecyclerView code keeps for it.
 */
public class AnimatedItem extends RecyclerView.ViewHolder {
    private static final int FLAG_BOUND = 1;
    private static final int FLAG_INVALID = 4;
    private static final int FLAG_REMOVED = 8;
    /** A change without a payload: the item is bound again whole, and payloads are dropped. */
    private static final int FLAG_FULL_UPDATE = 1024;

    /** The item's view, the same as itemView. */
    public final View view;
    public int position = RecyclerView.NO_POSITION;
    public int flags;
    public final ArrayList<Object> payloads = new ArrayList<>();
    /** A RecyclerView nested in the item, for prefetching its first items. */
    public WeakReference<RecyclerView> viewRef;

    public AnimatedItem(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public boolean isBound() {
        return (flags & FLAG_BOUND) != 0;
    }

    public boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void addChangePayload(Object payload) {
        if (payload == null) {
            addFlags(FLAG_FULL_UPDATE);
            payloads.clear();
        } else if ((flags & FLAG_FULL_UPDATE) == 0) {
            payloads.add(payload);
        }
    }

    /**
     * Moves the position by offset, e.g. 5 by -2 to 3. This holder keeps no separate pre-layout
     * position, so applyToPreLayout changes nothing more.
     */
    public void shift(int offset, boolean applyToPreLayout) {
        position += offset;
    }

    public int getIndex() {
        return position;
    }

    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }

    /** True while a view animation runs on the item. */
    public boolean isPlaying() {
        Animation animation = view.getAnimation();
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    public boolean isHidden() {
        return view.getVisibility() != View.VISIBLE;
    }
}
