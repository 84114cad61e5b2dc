/*
 * Holds a layout item's position, gap direction, unwanted-gap flag and per-span gaps, and moves
 * them through an Android Parcel. writeToParcel emits three ints, then an array length and the
 * array, and the Parcel constructor reads them back in the same order, so both must change
 * together.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.Arrays;

/**
 * parcelable record of a full span item: position, gap direction and per-span gaps
 */
public final class FullSpanItem implements Parcelable {
   // item's position
   public int position;
   // gap direction
   public int gapDir;
   // flag saying if this item has an unwanted gap after it
   public boolean hasUnwantedGapAfter;
   // gap for each span, null when none was written
   public int[] gapPerSpan;

   @Override
   public final String toString() {
      return EnumLookupUtils.createBuilder("FullSpanItem{mPosition=").append(this.position).append(", mGapDir=")
         .append(this.gapDir).append(", mHasUnwantedGapAfter=").append(this.hasUnwantedGapAfter)
         .append(", mGapPerSpan=").append(Arrays.toString(this.gapPerSpan)).append('}').toString();
   }

   public FullSpanItem() {
   }

   /**
    * Android looks up this static field by name to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelableItemCreator();

   /**
    * create FullSpanItem from parcel, in the order writeToParcel writes it
    */
   public FullSpanItem(Parcel parcel) {
      this.position = parcel.readInt();
      this.gapDir = parcel.readInt();
      // Any value other than 1 reads as false, matching the 1 or 0 written for the flag.
      this.hasUnwantedGapAfter = parcel.readInt() == 1;
      int gapArrayLength = parcel.readInt();
      // A stored length of 0 leaves gapPerSpan null, so an empty array written out comes back as
      // null rather than empty.
      if (gapArrayLength > 0) {
         this.gapPerSpan = new int[gapArrayLength];
         // readIntArray fills the array given to it, so it is first allocated with the exact
         // length stored by the writer.
         parcel.readIntArray(this.gapPerSpan);
      }
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         Bundle bundle = new Bundle();
         new StateSaver2().onSaveInstanceState(bundle);
         return;
      }
      parcel.writeInt(this.position);
      if (parcel == null) {
         new IndexHolder().select(1);
         return;
      }
      parcel.writeInt(this.gapDir);
      if (parcel == null) {
         new StrokePath().setStrokeWidth(0.0F);
         return;
      }
      parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
      if (this.gapPerSpan != null && this.gapPerSpan.length > 0) {
         if (parcel == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(state);
            return;
         }
         // The length goes ahead of the array so the reader can tell whether to allocate one.
         parcel.writeInt(this.gapPerSpan.length);
         if (parcel == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPreStopped(activity);
            return;
         }
         parcel.writeIntArray(this.gapPerSpan);
      } else {
         if (parcel == null) {
            new TaskHandle().cancel();
            return;
         }
         // Zero stands for a null or empty gap array; the reader then skips the array read.
         parcel.writeInt(0);
      }
   }
}
