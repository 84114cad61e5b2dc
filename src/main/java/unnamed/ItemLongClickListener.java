/*
 * Opens an item panel on a long press in a list. The pressed row's Gear is taken from the
 * ItemListAdapter holders, bound to the image loader's item binder and shown. Returning true
 * reports the press as handled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
   @Override
   public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      // The row's context must be the Dispatcher activity, or this cast throws.
      Dispatcher dispatcher = (Dispatcher)view.getContext();
      ItemBinder dialog = dispatcher.imageLoader.itemBinder;
      if(parent == null) {
         new ErrorReporter().report();
         return false;
      } else {
         // The adapter must be an ItemListAdapter whose holders array is indexed by the same
         // position as the list rows.
         Gear gear = ((ItemListAdapter)parent.getAdapter()).holders[position].gear;
         if(dialog == null) {
            new PaintHelper().getTrimPathOffset();
            return false;
         } else {
            dialog.bind(gear);
            DraggableDialogPanel layoutParams = dispatcher.imageLoader.itemBinder;
            if(layoutParams == null) {
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityResumed(activity);
               return false;
            } else {
               layoutParams.show(true);
               return true;
            }
         }
      }
   }
}
