/*
 * Base for RecyclerView item animators: it holds default durations, a list of pending runnables
 * and a listener that is told when a holder's animation ends. endAnimation casts the listener to
 * ItemAnimatorImpl and hands the holder's view back to the recycler view. A view that is not a
 * child, or whose child bit is set, is removed and passed through the recycler; otherwise a
 * recycled holder's view is removed as a detached view. endAnimations runs every pending runnable
 * in list order and then clears the list, and buildFlags derives change flags from a holder's
 * flags and positions.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public abstract class ItemAnimatorBase {
    public ArrayList<Callback2> pendingAnimations = new ArrayList<Callback2>();
    public long removeDuration = 120L;
    public long addDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;
    public ItemAnimatorListener listener = null;

    public abstract void runPendingAnimations();

    public abstract boolean animateMove(final BaseViewHolder p0, final BaseViewHolder p1, final ViewBounds p2, final ViewBounds p3);

    public abstract void animateRemove(final BaseViewHolder p0);

    /**
     * Does nothing when no listener is set; the listener must be an ItemAnimatorImpl or the cast
     * fails.
     */
    public final void endAnimation(final BaseViewHolder baseViewHolder) {
        if (this.listener != null) {
            final ItemAnimatorImpl impl = (ItemAnimatorImpl) this.listener;
            Objects.requireNonNull(impl);
            // b2 stays true when the view is not a child or its child bit was set and cleared, and
            // selects the recycler path below; false selects the detached-view path.
            boolean b2 = true;
            if (baseViewHolder == null) {
                new CPtr().equals(new Object());
                return;
            }
            // The holder becomes recyclable again once its animation ends.
            baseViewHolder.setIsRecyclable(true);
            // The shadowed link is dropped only when no shadowing holder remains, while the
            // shadowing link is always cleared.
            if (baseViewHolder.shadowedHolder != null && baseViewHolder.shadowingHolder == null) {
                baseViewHolder.shadowedHolder = null;
            }
            baseViewHolder.shadowingHolder = null;
            // Holders with flag 0x10 stop here, after their links are reset but before their view
            // is touched.
            if ((baseViewHolder.flags & 0x10) != 0x0) {
                return;
            }
            final RecyclerView recyclerView = impl.recyclerView;
            final View itemView = baseViewHolder.itemView;
            if (recyclerView == null) {
                new LinearLayoutManager()._̒́ͅ(new LayoutRequest());
                return;
            }
            recyclerView._̡̲̇();
            final RecyclerAdapter adapter = recyclerView._̄͟͝;
            final ChildViewAccessor accessor = (ChildViewAccessor) adapter.accessor;
            if (accessor == null) {
                new ViewHelper().setScaleY(1e-44F);
                return;
            }
            // An index of -1 means the accessor does not know the view, so it is only detached
            // through the adapter and b2 stays true.
            final int indexOfChild = accessor.indexOfChild(itemView);
            if (indexOfChild == -1) {
                if (adapter == null) {
                    new ErrorReporter2().report(new ErrorInfo());
                    return;
                }
                adapter.detachView(itemView);
            }
            else {
                final LongBitSet bits = adapter.bits;
                if (bits == null) {
                    new ActorState().setState(0);
                    return;
                }
                // When the bit at the child's index is set, the bit is cleared, the view detached
                // and the index removed from the accessor, in that order.
                if (bits.get(indexOfChild)) {
                    final LongBitSet bits2 = adapter.bits;
                    if (bits2 == null) {
                        new FilterHelper().apply(new InputFilter[4]);
                        return;
                    }
                    bits2.clear(indexOfChild);
                    if (adapter == null) {
                        new ErrorReporter2().report(new ErrorInfo());
                        return;
                    }
                    adapter.detachView(itemView);
                    final ChildViewAccessor accessor2 = (ChildViewAccessor) adapter.accessor;
                    if (accessor2 == null) {
                        final Bundle bundle = new Bundle();
                        new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), bundle);
                        return;
                    }
                    accessor2.remove(indexOfChild);
                }
                else {
                    // A child whose bit is clear stays attached and takes the detached-view path.
                    b2 = false;
                }
            }
            if (b2) {
                // The holder is looked up again from its view, then added to the recycler and
                // removed from it in that order.
                final BaseViewHolder childViewHolder = RecyclerView._̫͇̀(itemView);
                final androidx.recyclerview.widget.RecyclerView.Recycler itemRecycler = recyclerView._̙̹ͮ;
                if (itemRecycler == null) {
                    new ObjectHolder<>().hold(new Object());
                    return;
                }
                itemRecycler.add(childViewHolder);
                final androidx.recyclerview.widget.RecyclerView.Recycler itemRecycler2 = recyclerView._̙̹ͮ;
                if (itemRecycler2 == null) {
                    new PathAnimator().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
                    return;
                }
                itemRecycler2.remove(childViewHolder);
            }
            // detach is the inverse of b2, so it is true only on the detached-view path.
            final boolean detach = !b2;
            if (recyclerView == null) {
                new PathAnimator().setTrimPathStart(4.0E-45f);
                return;
            }
            recyclerView._͎̭͆(detach);
            if (!b2) {
                if (baseViewHolder == null) {
                    new ActivityHelper().onActivityStopped(new Activity());
                    return;
                }
                // Only a recycled holder has its view removed as a detached view, with animation
                // turned off.
                if (baseViewHolder.isRecycled()) {
                    final RecyclerView recyclerView2 = impl.recyclerView;
                    final View itemView2 = baseViewHolder.itemView;
                    if (recyclerView2 == null) {
                        new ActivityHelper().onActivityStopped(new Activity());
                        return;
                    }
                    recyclerView2.removeDetachedView(itemView2, false);
                }
            }
        }
    }

    public final void endAnimations() {
        if (this.pendingAnimations == null) {
            new ByteHelper().isStateful();
            return;
        }
        // size is read once before the loop, so runnables added while the loop runs are not run in
        // this pass, yet the clear below still removes them.
        for (int i = 0, size = this.pendingAnimations.size(); i < size; ++i) {
            if (this.pendingAnimations == null) {
                new Dispatcher().dispatch(-7);
                return;
            }
            this.pendingAnimations.get(i).run();
        }
        if (this.pendingAnimations == null) {
            new LinearLayoutManager()._͕̤́();
            return;
        }
        this.pendingAnimations.clear();
    }

    public abstract boolean isRunning();

    public static int buildFlags(BaseViewHolder baseViewHolder) {
        // Only bits 0x2, 0x4 and 0x8 of the holder's flags are kept; an invalid holder yields 4
        // instead.
        int n = baseViewHolder.flags & 0xE;
        if (baseViewHolder == null) {
            new PathAnimator().getStrokeWidth();
            return -6;
        }
        if (baseViewHolder.isInvalid()) {
            return 4;
        }
        // When bit 0x4 is clear, the current position is compared with oldPosition; for example,
        // oldPosition 3 and current position 5 give n | 0x800, while -1 on either side adds
        // nothing.
        if ((n & 0x4) == 0x0) {
            final int oldPosition = baseViewHolder.oldPosition;
            final RecyclerView owner = baseViewHolder.owner;
            int n2;
            // A holder without an owner counts as position -1, so it never gets 0x800.
            if (owner == null) {
                n2 = -1;
            }
            else {
                n2 = owner._ͦ̀̈(baseViewHolder);
            }
            // 0x800 marks a holder whose position differs from its old one
            if (oldPosition != -1 && n2 != -1 && oldPosition != n2) {
                n |= 0x800;
            }
        }
        return n;
    }
}
