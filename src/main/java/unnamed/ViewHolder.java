package unnamed;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one list row's views, thumbnail, CommentBlock and position, together with a click listener
 * and a button listener that are each constructed with this holder.
 */
public final class ViewHolder {
    public Bitmap thumbnail;

    public TextView titleView;
    public TextView subtitleView;
    public TextView durationView;
    public ImageView iconView;
    public Button actionButton;
    public RelativeLayout rootLayout;
    public CommentBlock block;
    /** The row's position in its list. */
    public int position;

    /**
     * Field initializers run before the constructor body, so both listener constructors see block
     * still null.
     */
    public ClickListener clickListener = new ClickListener(this);
    public ButtonClickListener4 buttonListener = new ButtonClickListener4(this);

    public ViewHolder(CommentBlock commentBlock) {
        block = commentBlock;
    }
}
