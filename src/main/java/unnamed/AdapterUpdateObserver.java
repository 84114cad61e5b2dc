/*
 * Turns adapter notifications into pending change operations on the RecyclerView's change set.
 * Each single-item insert, remove or change first checks the view is not in layout or scroll. It
 * then appends an op of type 1, 4 or 2 with count 1 and ORs the same value into the set's flags.
 * Only when that op is the first pending one does it call scheduleLayout, which either posts the
 * view's update runnable on the next animation frame or sets mAdapterUpdateDuringMeasure and
 * requests layout. A whole data set change instead marks the structure changed and requests layout
 * only when no ops are pending.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class AdapterUpdateObserver extends AdapterObserverBase {
    /**
     * The view whose change set, state and layout requests every callback here reads and writes.
     */
    public final RecyclerView recyclerView;

    public AdapterUpdateObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int position) {
        if (this.recyclerView == null) {
            (new Sender()).flush();
        } else {
            this.recyclerView.assertNotInLayoutOrScroll(null);
            ChangeSet set = this.recyclerView.mAdapterHelper;
            Objects.requireNonNull(set);
            ArrayList<ListChangeOp> changes = set.entries;
            if (set == null) {
                LayoutState2 state = new LayoutState2();
                (new LinearLayoutManager())._̒́ͅ(state);
            } else {
                // Records an insert of one item: type 1, start at position, count 1, no payload.
                ListChangeOp op = set.createOp(1, position, 1, null);
                if (changes == null) {
                    (new Command2()).dispose();
                } else {
                    changes.add(op);
                    // The flag bit equals the op type, so flags gather which kinds of op are
                    // pending at once.
                    set.flags |= 1;
                    if (set.entries == null) {
                        (new ByteHelper()).isFrozen2();
                    } else {
                        // Example: with no pending ops, this insert makes the size 1 and schedules
                        // a layout; a second insert before that layout runs finds size 2 and
                        // relies on the layout already scheduled.
                        boolean firstChange = set.entries.size() == 1;
                        if (firstChange) {
                            if (this == null) {
                                (new ActivityLifecycle()).onActivityPreStopped(new Activity());
                            } else {
                                this.scheduleLayout();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Picks how pending ops get applied. When posting on animation is enabled and the view has
     * fixed size and is attached, the update runnable is posted for the next animation frame and
     * no layout is requested. Otherwise mAdapterUpdateDuringMeasure is set and a full layout is
     * requested.
     */
    public final void scheduleLayout() {
        if (RecyclerView.POST_UPDATES_ON_ANIMATION && this.recyclerView.mHasFixedSize && this.recyclerView.mIsAttached) {
            RecyclerView view = this.recyclerView;
            LayoutRunnable runnable = this.recyclerView.mUpdateChildViewsRunnable;
            WeakHashMap<View, UnimplementedStub> tags = ViewCompat.viewMap;
            DrawableFixHelper.postOnAnimation(view, runnable);
        } else {
            this.recyclerView.mAdapterUpdateDuringMeasure = true;
            if (this.recyclerView == null) {
                (new AlphaHelper()).getAlpha();
            } else {
                this.recyclerView.requestLayout();
            }
        }

    }

    @Override
    public final void onItemRangeRemoved(int position) {
        if (this.recyclerView == null) {
            (new PathAnimator()).setStrokeColor(3);
        } else {
            this.recyclerView.assertNotInLayoutOrScroll(null);
            ChangeSet set = this.recyclerView.mAdapterHelper;
            Objects.requireNonNull(set);
            ArrayList<ListChangeOp> changes = set.entries;
            if (set == null) {
                (new ViewHelper()).setScaleX(4e-45F);
            } else {
                // Removal uses type 4 and flag 4, with the same one-item, no-payload shape as
                // insertion.
                ListChangeOp op = set.createOp(4, position, 1, null);
                if (changes == null) {
                    (new FrameBuffer2()).setVisible(true, false);
                } else {
                    changes.add(op);
                    set.flags |= 4;
                    if (set.entries == null) {
                        (new AddressedValue()).clear();
                    } else {
                        // As with inserts, only the op that makes the pending list one long
                        // schedules a layout.
                        boolean firstChange = set.entries.size() == 1;
                        if (firstChange) {
                            if (this == null) {
                                (new PathAnimator()).setFillAlpha(7.0E-45F);
                            } else {
                                this.scheduleLayout();
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onItemRangeChanged(int position) {
        if (this.recyclerView == null) {
            (new ViewHelper()).setTranslateY(Float.intBitsToFloat(0xfffffffd));
        } else {
            this.recyclerView.assertNotInLayoutOrScroll(null);
            ChangeSet set = this.recyclerView.mAdapterHelper;
            Objects.requireNonNull(set);
            ArrayList<ListChangeOp> changes = set.entries;
            if (set == null) {
                (new ActivityCallbacks()).onActivityStopped(new Activity());
            } else {
                // A one-item change uses type 2 and flag 2, with a null payload.
                ListChangeOp op = set.createOp(2, position, 1, null);
                if (changes == null) {
                    (new PathAnimator()).getFillColor();
                } else {
                    changes.add(op);
                    set.flags |= 2;
                    if (set.entries == null) {
                        (new ComponentActivity()).onCreate(new Bundle());
                    } else {
                        boolean firstChange = set.entries.size() == 1;
                        if (firstChange) {
                            if (this == null) {
                                (new ActivityLifecycle()).onActivityPreStopped(new Activity());
                            } else {
                                this.scheduleLayout();
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public final void onChanged() {
        if (this.recyclerView == null) {
            (new ImageHelper()).dispose();
        } else {
            this.recyclerView.assertNotInLayoutOrScroll(null);
            RecyclerView view = this.recyclerView;
            // A whole data set change adds no per-item op; it marks the state's structure as
            // changed and calls processDataSetCompletelyChanged with true instead.
            view.mState.mStructureChanged = true;
            if (view == null) {
                (new ViewHelper()).setPivotY(Float.intBitsToFloat(0xfffffffa));
            } else {
                view.processDataSetCompletelyChanged(true);
                ChangeSet set = this.recyclerView.mAdapterHelper;
                if (set == null) {
                    byte[] bytes = new byte[6];
                    (new BaseEffect2()).apply(bytes);
                } else if (set.isEmpty()) {
                    if (this.recyclerView == null) {
                        (new ActivityLifecycle()).onActivityPostStarted(new Activity());
                    } else {
                        this.recyclerView.requestLayout();
                    }
                }

            }
        }
    }
}
