/*
 * Holds the views and icon of one list row along with an ImageHeader, which describe turns into a
 * short text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemHolder {
    public TextView nameView;
    public Bitmap icon;
    public TextView infoView;
    public TextView countView;
    public RelativeLayout container;
    public ImageView imageView;
    public TextView timeView;
    public TextView levelView;

    public ImageHeader header;

    public ListItemHolder(ImageHeader header) {
        this.header = header;
    }

    public final String describe() {
        // Joins width, height and format name with spaces; the (int) casts drop any fractional
        // part.
        return  (int) header.width +" "+ (int) header.height +" "+ EnumLookupUtils.nameOf(header.format);
    }
}
