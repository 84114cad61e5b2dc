/*
 * Holds the icon, title and container views of one list row together with that row's position.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewHolder2 {
   public ImageView icon;
   public TextView title;
   public RelativeLayout container;
   public int position;

   public ViewHolder2(int position) {
      this.position = position;
   }
}
