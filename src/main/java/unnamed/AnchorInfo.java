/*
 * AnchorInfo holds an anchor for a linear layout: an adapter position, a pixel coordinate along
 * the axis of the OrientationHelper in mLayout, and whether layout runs from the end.
 * updateFromView and assignCoordinateFromView read the coordinate from a child view's decorated
 * edges, and assignCoordinateFromPadding takes it from the padded edge of the container.
 * updateFromView falls back to assignCoordinateFromView unless the helper reports a negative total
 * space change, in which case it shifts the coordinate so more of the view fits. The update
 * methods read mLayout on each step, so it must be assigned before any of them is called.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;


/**
 * Mutable anchor state that the layout code reads directly. reset returns it to the unset values,
 * and the assign/update methods overwrite it.
 */
public final class AnchorInfo {
   public int mCoordinate;
   public OrientationHelper mLayout;
   public boolean mLayoutFromEnd;
   public int mPosition;
   public boolean mValid;

   public AnchorInfo() {
      this.reset();
   }

   /**
    * Position -1 and coordinate Integer.MIN_VALUE are the unset values. mValid is only cleared
    * here; none of the methods shown set it.
    */
   public final void reset() {
      this.mPosition = -1;
      this.mCoordinate = Integer.MIN_VALUE;
      this.mLayoutFromEnd = false;
      this.mValid = false;
   }

   public final void updateFromView(View view, int position) {
      OrientationHelper helper = this.mLayout;
      if (helper == null) {
         new ViewAnimator().setTranslateX(7.0E-45F);
         return;
      }
      // A negative value means the available space has shrunk since the previous layout.
      // Subtracting it below (end minus a negative) recovers the old end edge.
      int spaceChange = helper.getTotalSpaceChange();
      if (spaceChange >= 0) {
         if (this == null) {
            new SceneRenderer().flush();
            return;
         }
         this.assignCoordinateFromView(view, position);
         return;
      }
      // Set before the margin checks, so the position is recorded even when the early returns
      // below leave the coordinate unadjusted.
      this.mPosition = position;
      int coordinate;
      if (this.mLayoutFromEnd) {
         OrientationHelper endHelper = this.mLayout;
         if (endHelper == null) {
            Object object = new Object();
            new ObjectWrapper<>().store(object);
            return;
         }
         // Example: end after padding 1000 and space change -100 give an old end of 1100.
         int available = endHelper.getEndAfterPadding() - spaceChange;
         OrientationHelper decoratedHelper = this.mLayout;
         if (decoratedHelper == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
         }
         // Gap the view had to the old end: 1100 minus a decorated end of 1050 gives 50. The
         // coordinate then becomes 1000 - 50 = 950.
         int previousEndMargin = available - decoratedHelper.getDecoratedEnd(view);
         OrientationHelper paddingHelper = this.mLayout;
         if (paddingHelper == null) {
            byte[] buffer = new byte[4];
            new FileCache().read(buffer);
            return;
         }
         this.mCoordinate = paddingHelper.getEndAfterPadding() - previousEndMargin;
         // If the view already reached or passed the old end, the coordinate stays at
         // end-after-padding minus that gap.
         if (previousEndMargin <= 0) {
            return;
         }
         OrientationHelper measureHelper = this.mLayout;
         if (measureHelper == null) {
            new ViewAnimator().getGroupName();
            return;
         }
         int measurement = measureHelper.getDecoratedMeasurement(view);
         int estimatedStart = this.mCoordinate - measurement;
         OrientationHelper startHelper = this.mLayout;
         if (startHelper == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityCreated(activity, bundle);
            return;
         }
         int startAfterPadding = startHelper.getStartAfterPadding();
         OrientationHelper decoratedStartHelper = this.mLayout;
         if (decoratedStartHelper == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(state);
            return;
         }
         // Where the view's start would land, measured against the start padding. A decorated
         // start already above the padding pulls the reference back by that overflow. Example:
         // measurement 1000 gives an estimated start of -50; with a padding start of 0 and a
         // decorated start of 50, the margin is -50.
         int startMargin = estimatedStart
               - (Math.min(decoratedStartHelper.getDecoratedStart(view) - startAfterPadding, 0) + startAfterPadding);
         if (startMargin >= 0) {
            return;
         }
         // Shifts toward the end by the smaller of the old end gap and the start overflow: 950 +
         // min(50, 50) = 1000.
         coordinate = Math.min(previousEndMargin, -startMargin) + this.mCoordinate;
      } else {
         OrientationHelper startHelper = this.mLayout;
         if (startHelper == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
         }
         int childStart = startHelper.getDecoratedStart(view);
         OrientationHelper paddingHelper = this.mLayout;
         if (paddingHelper == null) {
            ErrorInfo info = new ErrorInfo();
            new ErrorReporter2().report(info);
            return;
         }
         // Distance of the view's start from the padded start. If it is zero or negative, the
         // coordinate is just the view's decorated start.
         int startMargin = childStart - paddingHelper.getStartAfterPadding();
         this.mCoordinate = childStart;
         if (startMargin <= 0) {
            return;
         }
         OrientationHelper measureHelper = this.mLayout;
         if (measureHelper == null) {
            new ComponentActivity().setContentView(-8);
            return;
         }
         int estimatedEnd = measureHelper.getDecoratedMeasurement(view) + childStart;
         OrientationHelper endHelper = this.mLayout;
         if (endHelper == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPreDestroyed(activity);
            return;
         }
         int available = endHelper.getEndAfterPadding() - spaceChange;
         OrientationHelper decoratedHelper = this.mLayout;
         if (decoratedHelper == null) {
            new ComponentActivity().setContentView(-6);
            return;
         }
         // Example: padding start 0 and child start 30 give a start margin of 30. Measurement 1000
         // gives an estimated end of 1030. End after padding 1000 and space change -50 give an old
         // end of 1050; a decorated end of 1030 leaves a gap of 20.
         int previousEndMargin = available - decoratedHelper.getDecoratedEnd(view);
         OrientationHelper referenceHelper = this.mLayout;
         if (referenceHelper == null) {
            new ActorState().setState(4);
            return;
         }
         // A negative old gap is added back before the estimated end is subtracted. In the example
         // this is 1000 - 0 - 1030 = -30, so the view would overflow the end by 30.
         int endMargin = referenceHelper.getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedEnd;
         if (endMargin >= 0) {
            return;
         }
         // Moves toward the start by no more than the start margin: 30 - min(30, 30) = 0.
         coordinate = this.mCoordinate - Math.min(startMargin, -endMargin);
      }
      this.mCoordinate = coordinate;
   }

   /**
    * Uses the view's decorated end plus the total space change when laying out from the end,
    * otherwise its decorated start, and records the position in both cases.
    */
   public final void assignCoordinateFromView(View view, int position) {
      if (this.mLayoutFromEnd) {
         OrientationHelper helper = this.mLayout;
         if (helper == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity);
            return;
         }
         int decoratedEnd = helper.getDecoratedEnd(view);
         OrientationHelper spaceHelper = this.mLayout;
         if (spaceHelper == null) {
            new PaintHelper().getFillColor();
            return;
         }
         this.mCoordinate = spaceHelper.getTotalSpaceChange() + decoratedEnd;
      } else {
         OrientationHelper helper = this.mLayout;
         if (helper == null) {
            new PaintHelper().getFillAlpha();
            return;
         }
         this.mCoordinate = helper.getDecoratedStart(view);
      }

      this.mPosition = position;
   }

   /**
    * Puts the coordinate on the padded edge the layout grows from. mPosition is left as it was.
    */
   public final void assignCoordinateFromPadding() {
      OrientationHelper helper;
      int coordinate;
      if (this.mLayoutFromEnd) {
         helper = this.mLayout;
         if (helper == null) {
            new ViewAnimator().getGroupName();
            return;
         }
         coordinate = helper.getEndAfterPadding();
      } else {
         helper = this.mLayout;
         if (helper == null) {
            new PaintHelper().getStrokeColor();
            return;
         }
         coordinate = helper.getStartAfterPadding();
      }

      this.mCoordinate = coordinate;
   }

   @Override
   public final String toString() {
      // Appends the four fields in order after the prefix handed to createBuilder.
      StringBuilder builder = EnumLookupUtils.createBuilder("AnchorInfo{mPosition=");
      builder.append(this.mPosition);
      builder.append(", mCoordinate=");
      builder.append(this.mCoordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.mLayoutFromEnd);
      builder.append(", mValid=");
      builder.append(this.mValid);
      builder.append('}');
      return builder.toString();
   }
}
