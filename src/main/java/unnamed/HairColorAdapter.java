/*
 * Fills a list of colour swatches, one item per ColorEntry. Each item is inflated from
 * create_char_hair_color_item, painted with its entry's drawable and sized from itemSize. It is
 * then given a HairClickListener and shown selected according to the entry's flag. The adapter
 * keeps a reference to the list it was given, so changes to the entries show on the next bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public final class HairColorAdapter extends BaseAdapter2
{
    public LayoutInflater inflater;
    public ArrayList<ColorEntry> colors;
    /**
     * Stored by the constructor; none of the methods here read it.
     */
    public ImageView preview;
    /**
     * Scale for each swatch, since width and height are both itemSize * 22 pixels. For example, 3
     * gives a 66 by 66 swatch.
     */
    public int itemSize;

    public HairColorAdapter(final Context context, final ArrayList<ColorEntry> colors, final int itemSize, final ImageView preview) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.itemSize = itemSize;
        this.preview = preview;
    }

    @Override
    public final int getItemCount() {
        final ArrayList<ColorEntry> colors = this.colors;
        if (colors == null) {
            new StateHelper().verify();
            return 5;
        }
        return colors.size();
    }

    @Override
    public final AnimatedItem onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Passing false leaves the view unattached; the parent only supplies its layout params.
        final View inflate = this.inflater.inflate(R.layout.create_char_hair_color_item, viewGroup, false);
        return new ColorViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(final AnimatedItem animatedItem, final int n) {
        final ColorViewHolder colorViewHolder = (ColorViewHolder)animatedItem;
        final ArrayList<ColorEntry> colors = this.colors;
        if (colors == null) {
            new Sprite().draw();
            return;
        }
        final ColorEntry color = colors.get(n);
        final View itemView = colorViewHolder.itemView;
        final Drawable background = color.drawable;
        if (itemView == null) {
            new ComponentActivity().setContentView(0);
            return;
        }
        itemView.setBackground(background);
        final View itemView2 = colorViewHolder.itemView;
        if (itemView2 == null) {
            new CPtr().getPeer();
            return;
        }
        // The params object is edited in place, and the cast needs the inflated view to carry
        // RelativeLayout params.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)itemView2.getLayoutParams();
        final int itemSize = this.itemSize;
        layoutParams.width = itemSize * 22;
        layoutParams.height = itemSize * 22;
        final View itemView3 = colorViewHolder.itemView;
        // A new listener is built on every bind, holding this adapter, the entry, the holder and
        // position n.
        final HairClickListener onClickListener = new HairClickListener(this, color, colorViewHolder, n);
        if (itemView3 == null) {
            new ViewHelper().getScaleY();
            return;
        }
        itemView3.setOnClickListener(onClickListener);
        // The selected state is set from the entry on every bind, so a reused view never keeps the
        // state from its previous position.
        final boolean selected = color.selected;
        final View itemView4 = colorViewHolder.itemView;
        if (itemView4 == null) {
            final Bundle bundle = new Bundle();
            final Activity activity = new Activity();
            new ActivityCallbacks3().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        itemView4.setSelected(selected);
    }
}
