/*
 * Adapter over a list of HairStyleItem that inflates the create_char_hair_item layout for each
 * row. On binding it sets the row background, picks one of four icons and a click listener by
 * mode, sizes both views from scale, and marks the container selected from the item. Each click
 * listener receives this adapter together with the item, holder and position, so listeners can
 * reach the adapter's public fields such as mode, scale and the ImageView.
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

public final class HairStyleAdapter extends BaseAdapter2 {
    public LayoutInflater inflater;
    public ArrayList<HairStyleItem> items;
    /**
     * Multiplier for the 36 by 37 base size of each row; a scale of 2 gives 72 by 74.
     */
    public int scale;
    /**
     * Picks which of the item's four icons and which click listener a row gets, for values 0 to 3;
     * any other value leaves the icon and listener as they are.
     */
    public int mode;
    public ImageView imageView;

    public HairStyleAdapter(Context context,
                            ArrayList<HairStyleItem> items,
                            int scale,
                            int mode,
                            ImageView imageView) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.scale = scale;
        this.mode = mode;
        this.imageView = imageView;
    }

    /**
     * Returns the list size; with no list it calls a helper and returns -8 in place of a count.
     */
    @Override
    public final int getItemCount() {
        if (items == null) {
            new MapHelper().getChangingConfigurations();
            return -8;
        } else {
            return items.size();
        }
    }

    /**
     * viewType is not read, so every row uses the same layout; the view is inflated against parent
     * for its layout params but not attached to it.
     */
    @Override
    public final AnimatedItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.create_char_hair_item, parent, false);
        return new HairStyleViewHolder(view);
    }

    /**
     * Binds row p in order: background first, then icon and listener for the current mode, then
     * size and selection state. A missing list, container or icon view ends binding early after a
     * helper call, skipping the later steps.
     */
    @Override
    public final void onBindViewHolder(AnimatedItem h, int p) {
        final HairStyleViewHolder holder = (HairStyleViewHolder) h;
        RelativeLayout.LayoutParams params;
        if (items == null) {
            new ViewHelper().setTranslateY(Float.intBitsToFloat(-4));
            return;
        }
        HairStyleItem item = items.get(p);
        if (holder.container == null) {
            new ActivityCallbacks2().onActivityDestroyed(new Activity());
            return;
        }
        holder.container.setBackground(item.background);
        // The icon and listener are applied only when the mode's icon is non-null; otherwise a
        // recycled holder keeps its earlier icon and listener.
        switch (mode) {
            case 0: {
                Drawable drawable = item.firstModeIcon;
                if (drawable != null) {
                    if (holder.iconView == null) {
                        new ActivityLifecycle().onActivityPostStarted(new Activity());
                        return;
                    } else {
                        holder.iconView.setImageDrawable(drawable);
                        if (holder.container == null) {
                            new PathAnimator().setFillAlpha(Float.intBitsToFloat(-6));
                            return;
                        } else {
                            holder.container.setOnClickListener(new ItemClickHandler(this, item, holder, p));
                        }
                    }
                }
                break;
            }
            case 1: {
                Drawable drawable = item.secondModeIcon;
                if (drawable != null) {
                    if (holder.iconView == null) {
                        new Command2().applyCode(2);
                        return;
                    } else {
                        holder.iconView.setImageDrawable(drawable);
                        holder.container.setOnClickListener(new ItemClickListener2(this, item, holder, p));
                    }
                }
                break;
            }
            case 2: {
                Drawable drawable = item.thirdModeIcon;
                if (drawable != null) {
                    if (holder.iconView == null) {
                        new ActivityCallbacks2().onActivityStopped(new Activity());
                        return;
                    } else {
                        holder.iconView.setImageDrawable(drawable);
                        holder.container.setOnClickListener(new ItemClickListener9(this, item, holder, p));
                    }
                }
                break;
            }
            case 3: {
                Drawable drawable = item.fourthModeIcon;
                if (drawable != null) {
                    if (holder.iconView == null) {
                        new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return;
                    } else {
                        holder.iconView.setImageDrawable(drawable);
                        holder.container.setOnClickListener(new StyleClickListener(this, item, holder, p));
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        if (holder.container == null) {
            new ErrorReporter2().report(7);
            return;
        } else {
            // Container and icon both get 36 times scale wide and 37 times scale high, so scale 3
            // gives 108 by 111. The cast requires both views to sit inside a RelativeLayout.
            params = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
            params.width = 36 * scale;
            params.height = 37 * scale;
            if (holder.iconView == null) {
                new PathAnimator().setTrimPathStart(Float.intBitsToFloat(-3));
                return;
            } else {
                params = (RelativeLayout.LayoutParams) holder.iconView.getLayoutParams();
                params.width = 36 * scale;
                params.height = 37 * scale;
                if (holder.container == null) {
                    new ByteHelper().isStateful();
                } else {
                    // Selection is set from the item on every bind, so a recycled row shows the
                    // selected look of its current item.
                    holder.container.setSelected(item.selected);
                }
            }
        }
    }
}
