/*
 * Wraps the styled attributes of a view and reads values from them by attribute index. obtain
 * fills the wrapper from an AttributeSet. getDrawable and getColorStateList first look for a
 * resource reference and load it through AppCompatResources, and otherwise fall back to the
 * array's own value. The other getters pass straight through to the array. Call recycle last,
 * since it hands the array back.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Styled attributes of a view. A drawable or colour list given as a resource is loaded through
 * AppCompatResources, so vector drawables and themed colours load on every API level.
 */
public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * The final 0 means no default style resource, so only defStyleAttr and the theme supply
     * defaults.
     */
    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public Drawable getDrawable(int index) {
        // An id of 0 means the attribute holds no reference, for example a literal colour.
        int resId = typedArray.getResourceId(index, 0);
        return resId != 0 ? AppCompatResources.getDrawable(context, resId) : typedArray.getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        int resId = typedArray.getResourceId(index, 0);
        // A null from AppCompatResources falls through to the array's own reading of the
        // attribute.
        ColorStateList list = resId != 0 ? AppCompatResources.getColorStateList(context, resId) : null;
        return list != null ? list : typedArray.getColorStateList(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
