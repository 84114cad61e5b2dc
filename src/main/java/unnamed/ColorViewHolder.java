package unnamed;

import android.view.View;

import com.roworkshop.andro.rushro2.R;

/**
 * A hair colour swatch of character creation. The swatch is the item's container, a child of
 * the RelativeLayout root, so its layout params are RelativeLayout's as HairColorAdapter sizes it.
 */
public final class ColorViewHolder extends AnimatedItem {
    /** The swatch (it hides the holder's own item view from the adapter's reads). */
    public final View itemView;

    public ColorViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView.findViewById(R.id.container);
    }
}
