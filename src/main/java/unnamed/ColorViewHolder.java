package unnamed;

import android.view.View;

/**
 * A hair colour swatch of character creation; the swatch is the item view itself.
 */
public final class ColorViewHolder extends AnimatedItem {
    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
