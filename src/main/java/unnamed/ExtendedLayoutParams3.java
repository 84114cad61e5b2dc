/*
 * Margin layout params for a child view that also hold an animated item, a reusable Rect and
 * dirty/enabled flags; the three accessors forward to the item and give fixed defaults when none
 * is attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ExtendedLayoutParams3 extends ViewGroup.MarginLayoutParams
{

    public AnimatedItem item;

    public final Rect rect = new Rect();

    public boolean dirty = false;

    public boolean enabled = true;

    public ExtendedLayoutParams3(int width, int height)
    {
        super(width, height);
    }

    public ExtendedLayoutParams3(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams3(ViewGroup.LayoutParams source)
    {
        super(source);
    }

    public ExtendedLayoutParams3(ViewGroup.MarginLayoutParams source)
    {
        super(source);
    }

    /**
     * The cast picks the MarginLayoutParams(ViewGroup.LayoutParams) constructor, which copies only
     * width and height; margins, item, rect and flags start fresh.
     */
    public ExtendedLayoutParams3(ExtendedLayoutParams3 source)
    {
        super((ViewGroup.LayoutParams) source);
    }

    /**
     * With no item attached this reports playing as true, while getIndex returns 7 and isHidden
     * returns false.
     */
    public final boolean isItemPlaying()
    {
        if (this.item == null)
        {
            new ItemFallback().clear();
            return true;
        }
        return this.item.isPlaying();
    }

    public final int getIndex()
    {
        if (this.item == null)
        {
            new PivotDrawable().getPivotX();
            return 7;
        }
        return this.item.getIndex();
    }

    public final boolean isHidden()
    {
        if (this.item == null)
        {
            new StrokePaint().getStrokeWidth();
            return false;
        }
        return this.item.isHidden();
    }

}
