package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout parameters of a constraint layout's child: the guide position that GuidelineView sets,
 * and the constraints, margins and transforms that LayoutParamsCopy copies in and out. Unset
 * values are -1, as in LayoutParamsCopy.
 */
public class GuidelineLayoutParams extends ViewGroup.MarginLayoutParams {
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1f;

    public int left2 = -1, top2 = -1, right2 = -1, bottom2 = -1;
    public int startPad2 = -1, endPad2 = -1;
    public int paddingLeft2 = -1, paddingTop2 = -1, paddingRight2 = -1, paddingBottom2 = -1;
    public int minWidth2 = -1, minHeight2 = -1, maxWidth2 = -1;
    public float horizontalBias = 0.5f, verticalBias = 0.5f;
    public String label;
    public int hint = -1;
    public int visibility;
    public float alpha;
    public int textStart = -1, textEnd = -1, textMode = -1;
    public float aspect = -1f;
    public int gravity = -1, flags = -1;
    public float scaleX, scaleY;
    public boolean fitWidth, fitHeight;
    public int extraE = -1, extraF = -1, extraG, extraH, extraI, extraJ;
    public int extraK = -1, extraL = -1, extraM = -1, extraN = -1;
    public float extraFloatA = 1f, extraFloatB = 1f;

    public float weightValue = 1f;
    public boolean flagB;
    public float translationX, translationY, translationZ, rotation, rotationX, elevation;
    public float scaleXValue = 1f, scaleYValue = 1f;
    public float pivotX = Float.NaN, pivotY = Float.NaN;

    public GuidelineLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public GuidelineLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fields are read as they stand; nothing is derived from them to recompute. */
    public void applyChanges() {
    }
}
