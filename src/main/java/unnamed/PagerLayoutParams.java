/*
 * Layout parameters for the pager's children, holding the decor flag, gravity, position, width
 * factor and a measure flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;


public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;
    public int gravity;
    public int position;
    public float widthFactor = 0.0f;
    public boolean needsMeasure;

    public PagerLayoutParams() {
        // Both sizes are -1, which is ViewGroup.LayoutParams.MATCH_PARENT.
        super(-1, -1);
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ViewPager.LAYOUT_ATTRS);
        // Only gravity is read from XML, from index 0 of the pager's attribute list, with 48 when
        // it is unset. The TypedArray is recycled right after.
        this.gravity = obtainStyledAttributes.getInteger(0, 48);
        obtainStyledAttributes.recycle();
    }
}
