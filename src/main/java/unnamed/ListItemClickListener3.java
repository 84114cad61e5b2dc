/*
 * Forwards list item clicks to an ItemSelector. It looks up the clicked adapter item, takes its
 * menu item id, and passes that id to selectItem. Null parent or selector values lead to
 * placeholder calls instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener3 implements AdapterView.OnItemClickListener {
   public final ItemSelector listener;

   public ListItemClickListener3(ItemSelector listener) {
      this.listener = listener;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ItemSelector selector = this.listener;
      if (parent == null) {
         (new ActorView()).handleNull();
         return;
      }

      // The adapter must hold GameMenuItem objects. Any other item type throws ClassCastException
      // here.
      int itemId = ((GameMenuItem)parent.getItemAtPosition(position)).itemId;
      if (selector == null) {
         (new HomeButtonHandler()).handleHomeClick();
         return;
      }

      selector.selectItem(itemId);
   }
}
