package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/** A hairstyle button of character creation: its frame (container) and its icon. */
public final class HairStyleViewHolder extends AnimatedItem {
    public final RelativeLayout container;
    public final ImageView iconView;

    public HairStyleViewHolder(View itemView) {
        super(itemView);
        this.container = (RelativeLayout) itemView.findViewById(R.id.container);
        this.iconView = (ImageView) itemView.findViewById(R.id.imageView1);
    }
}
