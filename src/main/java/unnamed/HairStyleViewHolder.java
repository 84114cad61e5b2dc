package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/** A hairstyle button of character creation: its frame (container) and its icon. */
public final class HairStyleViewHolder extends BaseViewHolder {
    public final View itemView;
    public final ImageView iconView;

    public HairStyleViewHolder(View itemView) {
        this.itemView = itemView;
        this.container = (RelativeLayout) itemView.findViewById(R.id.container);
        this.iconView = (ImageView) itemView.findViewById(R.id.imageView1);
    }

    /** The adapter fills the views; the holder itself has nothing to bind. */
    @Override
    public void bind() {
    }
}
