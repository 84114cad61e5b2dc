/*
 * Finds a row layout by id inside the given view and keeps its icon and two text views. The title
 * shows the given name and the detail text starts cleared.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

    public final class ItemViewHolder3 {
        public TextView detail;
        public TextView title;
        public RelativeLayout row;
        public ImageView icon;
        /**
         * Starts at -1 until other code assigns a real position.
         */
        public int position;

        /**
         * The row must hold views with these ids; if one is missing, findViewById returns null and
         * the setText calls fail.
         */
        public ItemViewHolder3(View view,int id,String name) {
            position=-1;
            row=(RelativeLayout)view.findViewById(id);
            ImageView unusedImage=row.findViewById(R.id.imageView1);
            icon=row.findViewById(R.id.imageView2);
            detail=row.findViewById(R.id.textView2);
            title=row.findViewById(R.id.textView1);
            title.setText((CharSequence)name);
            detail.setText(null);
        }
    }
