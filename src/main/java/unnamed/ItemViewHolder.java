/*
 * Holds a StringPair with title and subtitle TextViews and a container; the constructor sets only
 * the pair.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder {

   public TextView title;
   public StringPair pair;
   public RelativeLayout container;
   public TextView subtitle;

   public ItemViewHolder(StringPair pair) {
     this.pair = pair;
   }
}
