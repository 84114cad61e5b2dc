/*
 * Carries out the child side of Android nested scrolling for targetView. It keeps one accepting
 * parent for touch scrolls (type 0) and one for non-touch scrolls (type 1). startNestedScroll
 * walks up the view tree and records the first ancestor that accepts. The pre-scroll, scroll and
 * fling dispatch methods forward deltas to that recorded parent and report consumption and window
 * offsets back. stopNestedScroll notifies the parent and clears its slot. Parents that implement
 * NestedScrollListener get type-aware callbacks; a plain ViewParent is called only for type 0, and
 * a missing method (AbstractMethodError) is logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;


/**
 * Dispatches nested scrolling events from a view to its nested scrolling parents.
 */
public final class NestedScrollHelper {
   /**
    * Filled by startNestedScroll and cleared by stopNestedScroll; every dispatch reads these slots
    * through getNestedScrollParent.
    */
   public ViewParent nonTouchParent;
   public ViewParent touchParent;
   /**
    * The child whose scroll is reported. It is passed to parents as the target, and its window
    * position is read to compute offsetInWindow.
    */
   public final View targetView;
   /**
    * Allocated lazily and reused across calls whenever the caller passes no consumed array, so its
    * contents are only valid until the next dispatch.
    */
   public int[] tempConsumed;
   /**
    * Starts false, so nothing starts or dispatches until it is set. stopNestedScroll does not
    * check it.
    */
   public boolean enabled;

   public NestedScrollHelper(View view) {
      targetView = view;
   }

   // Type 0 is a touch scroll, type 1 a non-touch scroll.
   public final ViewParent getNestedScrollParent(int type) {
      // Any type other than 0 or 1 maps to null, so hasNestedScrollingParent reports false for it.
      if (type != 0) {
         if (type != 1) {
            return null;
         }
         return nonTouchParent;
      }
      return touchParent;
   }

   public final boolean hasNestedScrollingParent(int type) {
      return getNestedScrollParent(type) != null;
   }

   /**
    * Offers dx/dy to the parent before the child scrolls. Returns true only when the parent
    * reports a non-zero consumed amount on either axis, and false when disabled, when no parent
    * exists or when both deltas are zero.
    */
   public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
      boolean isEnabled = enabled;
      boolean result = false;
      if (isEnabled) {
         if (this == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivitySaveInstanceState(activity, bundle);
            return true;
         }
         ViewParent parent = getNestedScrollParent(type);
         if (parent == null) {
            return false;
         }
         // A zero delta sends nothing to the parent; the offset is zeroed so callers can still
         // subtract it.
         if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }
         } else {
            int startX;
            int startY;
            // The start position is recorded so the parent's effect on the child's window position
            // can be measured afterwards.
            if (offsetInWindow != null) {
               View view = targetView;
               if (view == null) {
                  new StateDrawable().jumpToCurrentState();
                  return false;
               }
               view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            } else {
               startX = 0;
               startY = 0;
            }
            int[] consumedOut;
            // Both the caller's array and the shared temporary array are cleared before the parent
            // writes into them, so the result reflects this call only.
            if (consumed == null) {
               if (tempConsumed == null) {
                  tempConsumed = new int[2];
               }
               consumedOut = tempConsumed;
            } else {
               consumedOut = consumed;
            }
            consumedOut[0] = 0;
            consumedOut[1] = 0;
            View view = targetView;
            // A NestedScrollListener gets the scroll type. A plain ViewParent is called only for
            // touch scrolls, so a type-1 scroll with a plain parent sends nothing, leaves
            // consumption at 0 and returns false.
            if (parent instanceof NestedScrollListener) {
               ((NestedScrollListener) parent).onMeasure(view, dx, dy, consumedOut, type);
            } else if (type == 0) {
               try {
                  parent.onNestedPreScroll(view, dx, dy, consumedOut);
               } catch (AbstractMethodError e) {
                  StringBuilder builder = new StringBuilder();
                  if (builder == null) {
                     new StateDrawable().jumpToCurrentState();
                     return false;
                  }
                  builder.append("ViewParent ");
                  if (builder == null) {
                     ErrorInfo errorInfo = new ErrorInfo();
                     new ErrorReporter2().report(errorInfo);
                     return true;
                  }
                  builder.append(parent);
                  if (builder == null) {
                     new StateHelper().flush();
                     return true;
                  }
                  builder.append(" does not implement interface method onNestedPreScroll");
                  if (builder == null) {
                     new StateDrawable().setVisible(false, false);
                     return true;
                  }
                  Log.e("ViewParentCompat", builder.toString(), e);
               }
            }
            // The reported offset is end minus start: if the view sat at y 300 and now sits at y
            // 280, offsetInWindow[1] becomes -20.
            if (offsetInWindow != null) {
               View endView = targetView;
               if (endView == null) {
                  new UnitOverlayController().setDelay(-1936L);
                  return true;
               }
               endView.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }
            if (consumedOut[0] != 0 || consumedOut[1] != 0) {
               result = true;
            }
         }
      }
      return result;
   }

   /**
    * Shorthand for a vertical-only scroll: the horizontal deltas are 0 and no window offset is
    * tracked.
    */
   public final void dispatchNestedScrollOffset(int dyConsumed, int dyUnconsumed, int type, int[] consumed) {
      if (this == null) {
         int[] states = new int[7];
         new StateHelper().onStateChange(states);
         return;
      }
      dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
   }

   /**
    * Reports what the child scrolled and what it left over to the parent. Returns true whenever a
    * parent exists and any of the four deltas is non-zero, whatever the parent consumed.
    */
   public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
      if (enabled) {
         if (this == null) {
            new DataBuffer().reset();
            return false;
         }
         ViewParent parent = getNestedScrollParent(type);
         if (parent == null) {
            return false;
         }
         // With all four deltas zero the parent is not called; the offset is zeroed and false is
         // returned.
         if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            int startX;
            int startY;
            if (offsetInWindow != null) {
               View view = targetView;
               if (view == null) {
                  new PaintHelper().getTrimPathOffset();
                  return true;
               }
               view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            } else {
               startX = 0;
               startY = 0;
            }
            int[] consumedOut;
            // Only the temporary array is cleared. A caller-supplied consumed array is added to,
            // so values already in it are kept.
            if (consumed == null) {
               if (tempConsumed == null) {
                  tempConsumed = new int[2];
               }
               consumedOut = tempConsumed;
               consumedOut[0] = 0;
               consumedOut[1] = 0;
            } else {
               consumedOut = consumed;
            }
            View view = targetView;
            // An OnLayoutChangedListener receives the consumed array and fills it itself.
            if (parent instanceof OnLayoutChangedListener) {
               ((OnLayoutChangedListener) parent).onLayoutChange(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
            } else {
               // Parents that cannot report consumption are assumed to consume everything.
               consumedOut[0] += dxUnconsumed;
               // For example, with consumed starting at {0, 5} and dyUnconsumed 15, consumedOut[1]
               // becomes 20.
               consumedOut[1] += dyUnconsumed;
               if (parent instanceof NestedScrollListener) {
                  ((NestedScrollListener) parent).onLayout(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
               } else if (type == 0) {
                  try {
                     parent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                  } catch (AbstractMethodError e) {
                     StringBuilder builder = new StringBuilder();
                     if (builder == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityPaused(activity);
                        return true;
                     }
                     builder.append("ViewParent ");
                     if (builder == null) {
                        new PaintHelper().getStrokeColor();
                        return false;
                     }
                     builder.append(parent);
                     if (builder == null) {
                        new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffd));
                        return false;
                     }
                     builder.append(" does not implement interface method onNestedScroll");
                     if (builder == null) {
                        new StateDrawable().jumpToCurrentState();
                        return false;
                     }
                     Log.e("ViewParentCompat", builder.toString(), e);
                  }
               }
            }
            if (offsetInWindow != null) {
               View endView = targetView;
               if (endView == null) {
                  new UnitOverlayController().destroy();
                  return true;
               }
               endView.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }
            // Reached after any non-zero dispatch, even when the parent's method was missing and
            // only logged.
            return true;
         }
         if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
         }
      }
      return false;
   }

   /**
    * Flings use only the touch parent (type 0). The result is the parent's answer on whether it
    * consumed the fling, and false when disabled, with no parent, or when the method is missing.
    */
   public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
      boolean isEnabled = enabled;
      boolean result = false;
      if (isEnabled) {
         if (this == null) {
            new StateHelper().flush();
            return true;
         }
         ViewParent parent = getNestedScrollParent(0);
         if (parent != null) {
            View view = targetView;
            try {
               result = parent.onNestedPreFling(view, velocityX, velocityY);
            } catch (AbstractMethodError e) {
               StringBuilder builder = new StringBuilder();
               if (builder == null) {
                  InputFilter[] filters = new InputFilter[6];
                  new TextFilterCompat().applyFilters(filters);
                  return true;
               }
               builder.append("ViewParent ");
               if (builder == null) {
                  new UnitOverlayController().setOffset(-2);
                  return false;
               }
               builder.append(parent);
               if (builder == null) {
                  new TransformGroup().getTranslateX();
                  return false;
               }
               builder.append(" does not implement interface method onNestedPreFling");
               if (builder == null) {
                  new PaintHelper().getTrimPathStart();
                  return false;
               }
               Log.e("ViewParentCompat", builder.toString(), e);
            }
         }
      }
      return result;
   }

   /**
    * The consumed flag tells the parent whether the child itself handled the fling. The result and
    * its default are as in dispatchNestedPreFling.
    */
   public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
      boolean isEnabled = enabled;
      boolean result = false;
      if (isEnabled) {
         if (this == null) {
            new PaintHelper().getStrokeColor();
            return false;
         }
         ViewParent parent = getNestedScrollParent(0);
         if (parent != null) {
            View view = targetView;
            try {
               result = parent.onNestedFling(view, velocityX, velocityY, consumed);
            } catch (AbstractMethodError e) {
               StringBuilder builder = new StringBuilder();
               if (builder == null) {
                  Bundle bundle = new Bundle();
                  new ComponentActivity().onCreate(bundle);
                  return true;
               }
               builder.append("ViewParent ");
               if (builder == null) {
                  new TextFilterCompat().setEnabled(false);
                  return true;
               }
               builder.append(parent);
               if (builder == null) {
                  new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffb));
                  return true;
               }
               builder.append(" does not implement interface method onNestedFling");
               if (builder == null) {
                  new TransformGroup().setTranslateX(1e-44F);
                  return true;
               }
               Log.e("ViewParentCompat", builder.toString(), e);
            }
         }
      }
      return result;
   }

   /**
    * Returns true at once if a parent is already recorded for this type, even when disabled.
    * Otherwise it searches upward only when enabled.
    */
   public final boolean startNestedScroll(int axes, int type) {
      if (hasNestedScrollingParent(type)) {
         return true;
      }
      if (enabled) {
         View view = targetView;
         if (view == null) {
            new Ticker().tick();
            return false;
         }
         ViewParent parent = view.getParent();
         // child tracks the direct child of the parent being examined. It is only advanced when a
         // parent is also a View, while target stays targetView.
         View child = targetView;
         // Walk up the hierarchy until a parent accepts the nested scroll.
         for (; parent != null; parent = parent.getParent()) {
            View target = targetView;
            boolean isListener = parent instanceof NestedScrollListener;
            boolean accepted;
            if (isListener) {
               accepted = ((NestedScrollListener) parent).onCheck(child, target, axes, type);
            } else if (type == 0) {
               try {
                  accepted = parent.onStartNestedScroll(child, target, axes);
               } catch (AbstractMethodError e) {
                  StringBuilder builder = new StringBuilder();
                  if (builder == null) {
                     new ErrorReporter2().setRange(-7, -6);
                     return false;
                  }
                  builder.append("ViewParent ");
                  if (builder == null) {
                     new Refresher().refresh();
                     return true;
                  }
                  builder.append(parent);
                  if (builder == null) {
                     new PaintHelper().getFillColor();
                     return true;
                  }
                  builder.append(" does not implement interface method onStartNestedScroll");
                  if (builder == null) {
                     new PaintHelper().setFillColor(1);
                     return false;
                  }
                  Log.e("ViewParentCompat", builder.toString(), e);
                  accepted = false;
               }
            } else {
               accepted = false;
            }
            // The first ancestor that accepts ends the walk. It is stored in the slot for its type
            // and then told the scroll was accepted, so later dispatches go to this nearest
            // accepting ancestor.
            if (accepted) {
               if (type != 0) {
                  if (type == 1) {
                     nonTouchParent = parent;
                  }
               } else {
                  touchParent = parent;
               }
               View acceptedTarget = targetView;
               if (isListener) {
                  ((NestedScrollListener) parent).onBind(child, acceptedTarget, axes, type);
               } else if (type == 0) {
                  try {
                     parent.onNestedScrollAccepted(child, acceptedTarget, axes);
                  } catch (AbstractMethodError e) {
                     StringBuilder builder = new StringBuilder();
                     if (builder == null) {
                        new PaintHelper().setStrokeColor(-2);
                        return true;
                     }
                     builder.append("ViewParent ");
                     if (builder == null) {
                        new SessionState().clear();
                        return false;
                     }
                     builder.append(parent);
                     if (builder == null) {
                        new PaintHelper().setFillColor(5);
                        return true;
                     }
                     builder.append(" does not implement interface method onNestedScrollAccepted");
                     if (builder == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityPaused(activity);
                        return true;
                     }
                     Log.e("ViewParentCompat", builder.toString(), e);
                  }
               }
               return true;
            }
            if (parent instanceof View) {
               child = (View) parent;
            }
         }
      }
      // Reached when disabled or when the walk hits the top with no accepting ancestor; no parent
      // is recorded.
      return false;
   }

   /**
    * Ends the scroll for one type. The parent is notified before its slot is cleared, and after
    * that, dispatches of this type return false until startNestedScroll succeeds again.
    */
   public final void stopNestedScroll(int type) {
      ViewParent parent = getNestedScrollParent(type);
      if (parent != null) {
         View view = targetView;
         if (parent instanceof NestedScrollListener) {
            ((NestedScrollListener) parent).onAttach(view, type);
         } else if (type == 0) {
            try {
               parent.onStopNestedScroll(view);
            } catch (AbstractMethodError e) {
               StringBuilder builder = new StringBuilder();
               if (builder == null) {
                  new UnitOverlayController().destroy();
                  return;
               }
               builder.append("ViewParent ");
               if (builder == null) {
                  new LinearLayoutManager()._͕̤́();
                  return;
               }
               builder.append(parent);
               if (builder == null) {
                  Cell[] cells = new Cell[4];
                  new CellGrid().fill(cells, -8);
                  return;
               }
               builder.append(" does not implement interface method onStopNestedScroll");
               if (builder == null) {
                  new PaintHelper().setFillColor(0);
                  return;
               }
               Log.e("ViewParentCompat", builder.toString(), e);
            }
         }
         // The slot is cleared even when the parent's stop method was missing and only logged.
         if (type != 0) {
            if (type == 1) {
               nonTouchParent = null;
            }
         } else {
            touchParent = null;
         }
      }
   }
}
