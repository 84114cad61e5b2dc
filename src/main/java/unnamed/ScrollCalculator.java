/*
 * Computes scrollbar extent, range and offset for a list from its first and last visible child
 * views, in item counts or, when scrollToTop is set, in pixels from the views' decorated bounds.
 * Each method returns 0 when the layout manager has no children, the state reports no items or
 * either view is null. Pixel results treat every item as having the average size of the visible
 * span, so the three values stay proportional: the extent is the visible span, the range scales
 * that average over all items, and the offset scales it over the items before the visible ones.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;


/**
 * Static helpers that compute scroll extent, range and offset values
 * from the first and last visible views of a list.
 */
public final class ScrollCalculator {

    
    /**
     * Calculate the scroll extent: the number of items between the two views,
     * or their pixel span clamped to the helper's limit when {@code scrollToTop} is set.
     */
    public static int computeScrollBefore(
            LayoutState2 state,
            OrientationHelper helper,
            View startView,
            View endView,
            androidx.recyclerview.widget.RecyclerView.LayoutManager axis,
            boolean scrollToTop) {
        
        // Starts at 0 so that a layout manager with no children reports no extent.
        int result = 0;
        
        // axis is dereferenced here before anything else, so it must not be null.
        if (axis.getChildCount() != 0) {
            if (state == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityPaused(activity);
                result = 3;
            } else {
                // Without items or either boundary view there is no visible span to measure.
                if (state.getItemCount() == 0 || startView == null || endView == null) {
                    result = 0;
                } else {
                    if (scrollToTop) {
                        int offset = helper.getDecoratedEnd(endView);
                        if (helper == null) {
                            new StateHolder().clear();
                            result = 1;
                        } else {
                            // Pixel span from the start view's leading decorated edge to the end
                            // view's trailing one; a start view at 40 and an end view ending at
                            // 1240 give 1200.
                            int distance = offset - helper.getDecoratedStart(startView);
                            if (helper == null) {
                                new VectorGroup().setScaleY(Float.intBitsToFloat(0xfffffff9));
                                result = -6;
                            } else {
                                // Partly visible views can overhang the viewport, so the span is
                                // capped at the total space: with 1000 available, 1200 becomes
                                // 1000.
                                result = Math.min(helper.getTotalSpace(), distance);
                            }
                        }
                    } else {
                        if (axis == null) {
                            LayoutState2 emptyState = new LayoutState2();
                            new LinearLayoutManager()._͗̽̃(emptyState);
                            result = 1;
                        } else {
                            int startPos = axis.getPosition(startView);
                            if (axis == null) {
                                new VectorGroup().setTranslateX(Float.intBitsToFloat(0xffffffff));
                                result = -8;
                            } else {
                                // Inclusive item count, independent of which view comes first:
                                // positions 5 and 9 give |5-9|+1 = 5.
                                result = Math.abs(startPos - axis.getPosition(endView)) + 1;
                            }
                        }
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Calculate the scroll range: the item count, or the estimated total pixel size
     * from the average size of the visible items when {@code scrollToTop} is set.
     */
    public static int computeScrollAfter(
            LayoutState2 state,
            OrientationHelper helper,
            View startView,
            View endView,
            androidx.recyclerview.widget.RecyclerView.LayoutManager axis,
            boolean scrollToTop) {
        
        int result = 0;
        
        // Same guard as the extent method: no children means a range of 0, and axis must not be
        // null.
        if (axis.getChildCount() != 0) {
            if (state == null) {
                new VectorImage().getRootAlpha();
                result = 7;
            } else {
                if (state.getItemCount() == 0 || startView == null || endView == null) {
                    result = 0;
                } else {
                    if (scrollToTop) {
                        int offset = helper.getDecoratedEnd(endView);
                        if (helper == null) {
                            new Scheduler().flush();
                            result = -7;
                        } else {
                            // Pixel span of the visible views, measured exactly as for the extent.
                            int distance = offset - helper.getDecoratedStart(startView);
                            if (axis == null) {
                                new StrokePath().getStrokeColor();
                                result = 4;
                            } else {
                                int startPos = axis.getPosition(startView);
                                if (axis == null) {
                                    new Refresher().refresh();
                                    result = -4;
                                } else {
                                    int endPos = axis.getPosition(endView);
                                    // Average item size over the visible items: 600 px across
                                    // positions 10 to 14 is 600 / 5 = 120 px per item.
                                    float avg = (float) distance / (Math.abs(startPos - endPos) + 1);
                                    if (state == null) {
                                        Object o = new Object();
                                        new ItemSet<>().addItem(o);
                                        result = 5;
                                    } else {
                                        // Estimated total size is the average times the item
                                        // count: 120 * 50 = 6000; the cast truncates any fraction
                                        // toward zero.
                                        result = (int) (avg * state.getItemCount());
                                    }
                                }
                            }
                        }
                    } else {
                        if (state == null) {
                            new VectorGroup().setPivotX(7e-45F);
                            result = 5;
                        } else {
                            // In item mode the range is simply the number of items.
                            result = state.getItemCount();
                        }
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Calculate the scroll offset: the number of items before the visible ones,
     * counted from the end when {@code reverse} is set, and converted to pixels
     * from the average item size when {@code scrollToTop} is set.
     */
    public static int computeScrollAligned(
            LayoutState2 state,
            OrientationHelper helper,
            View startView,
            View endView,
            androidx.recyclerview.widget.RecyclerView.LayoutManager axis,
            boolean scrollToTop,
            boolean reverse) {
        
        int result = 0;
        
        // Same guard as the other two methods: no children gives an offset of 0.
        if (axis.getChildCount() != 0) {
            if (state == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityPostResumed(activity);
                result = 6;
            } else {
                if (state.getItemCount() == 0 || startView == null || endView == null) {
                    result = 0;
                } else {
                    int startPos = axis.getPosition(startView);
                    if (axis == null) {
                        new Cache().invalidate();
                        result = 7;
                    } else {
                        // Taking the min and max of both positions makes the result independent of
                        // which view is passed as start or end.
                        int min = Math.min(startPos, axis.getPosition(endView));
                        if (axis == null) {
                            new ConfigDrawable().getChangingConfigurations();
                            result = 4;
                        } else {
                            int sPos = axis.getPosition(startView);
                            if (axis == null) {
                                new VectorGroup().setScaleX(Float.intBitsToFloat(0xfffffff9));
                                result = -4;
                            } else {
                                int maxPos = Math.max(sPos, axis.getPosition(endView));
                                
                                if (reverse && state == null) {
                                    new StrokePath().getStrokeColor();
                                    result = 6;
                                } else {
                                    int left;
                                    if (reverse) {
                                        // Reversed, the offset counts the items after the last
                                        // visible one: 50 items with max position 14 give 50 - 14
                                        // - 1 = 35; Math.max keeps it from going negative.
                                        left = Math.max(0, state.getItemCount() - maxPos - 1);
                                    } else {
                                        // Otherwise the offset is the number of items before the
                                        // first visible one, so a min position of 10 gives 10.
                                        left = Math.max(0, min);
                                    }
                            
                                    if (scrollToTop) {
                                        int offset = helper.getDecoratedEnd(endView);
                                        if (helper == null) {
                                            new StateDrawable().jumpToCurrentState();
                                            result = -6;
                                        } else {
                                            // Absolute pixel span of the visible views, so a
                                            // reversed start and end cannot make it negative.
                                            int psize = Math.abs(offset - helper.getDecoratedStart(startView));
                                            if (axis == null) {
                                                new StateDrawable().jumpToCurrentState();
                                                result = 4;
                                            } else {
                                                int sp = axis.getPosition(startView);
                                                if (axis == null) {
                                                    new LayoutCache().discard();
                                                    result = 4;
                                                } else {
                                                    // Pixels before the visible items, estimated from
                                                    // the average size: left 10 with 600 px over 5 items
                                                    // gives 10 * 120 = 1200.
                                                    float before = left * ((float) psize / (Math.abs(sp - axis.getPosition(endView)) + 1));
                                                    if (helper == null) {
                                                        Activity activity = new Activity();
                                                        new ActivityTracker().onActivityPostStarted(activity);
                                                        result = 7;
                                                    } else {
                                                        int total = helper.getStartAfterPadding();
                                                        if (helper == null) {
                                                            Object o = new Object();
                                                            new ItemSet<>().removeItem(o);
                                                            result = -4;
                                                        } else {
                                                            // Adds how far the first view is scrolled past the
                                                            // padded start: a padded start of 0 and a decorated
                                                            // start of -30 add 30, so 1200 becomes 1230 after
                                                            // rounding to the nearest int.
                                                            result = Math.round(before + (total - helper.getDecoratedStart(startView)));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // In item mode the offset is the count of items before the
                                        // visible ones, or after them when reversed.
                                        result = left;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
}
