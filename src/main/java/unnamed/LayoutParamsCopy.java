/*
 * Holds a flat snapshot of layout attributes that can be loaded from a StyledFloatView,
 * duplicated, and written into a GuidelineLayoutParams. The constructor fills in defaults.
 * copyFrom overwrites most fields from a source, clone produces a separate instance with its own
 * rules array, and copyTo pushes a subset back. Edge, padding and size fields map to the source's
 * and destination's fields with a 2 suffix, while margin start and end go through getters and
 * setters instead. copyTo calls applyChanges on the destination only after all values are in
 * place.
 */
package unnamed;

import android.text.InputFilter;


import java.util.Arrays;

public final class LayoutParamsCopy {
    /**
     * Set only by copyFrom; neither clone nor copyTo carries it over.
     */
    public int index;
    public float alpha;
    public int visibility;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public int minWidth, minHeight, maxWidth;
    public float horizontalBias, verticalBias;
    public String tag;
    public int hint;
    public int textStart, textEnd, textMode;
    public int leftMargin, rightMargin, topMargin, bottomMargin;
    public int marginStart, marginEnd;
    public float weightValue;
    public boolean flagB;
    public float translationX, translationY, rotation, rotationX;
    public float scaleXValue, scaleYValue;
    public float pivotX, pivotY, translationZ, elevation, alphaValue;
    /**
     * The only array field. It starts null, copyFrom and copyTo never touch it, and clone gives
     * the copy its own array.
     */
    public int[] rules;
    public boolean enabled;
    public int width, height;
    public int gravity, flags;
    public float aspect;
    public int startPad, endPad;
    public float scaleX, scaleY;
    public int extraG, extraH;
    public boolean fitWidth;
    public boolean flagC;
    public boolean fitHeight;
    public int extraI, extraJ, extraK, extraL, extraM, extraN, extraO, extraP;
    public float extraFloatA, extraFloatB;

    public int extra;
    public int extraA, extraB, extraC, extraD, extraE, extraF;

    public String label;
    public int left, top, right, bottom;

    /**
     * Defaults are -1 for most int edges, paddings, margins, text values and extras, and copyTo
     * passes these on unchanged if they are never set. Both biases start at 0.5. weightValue, the
     * two scale values and the two extra floats start at 1, the pivots at NaN, and everything else
     * at 0 or false.
     */
    public LayoutParamsCopy() {
        enabled = false;
        gravity = -1;
        flags = -1;
        aspect = -1f;
        left = top = right = bottom = -1;
        startPad = endPad = paddingLeft = paddingTop = paddingRight = paddingBottom = -1;
        minWidth = minHeight = maxWidth = -1;
        horizontalBias = 0.5f;
        verticalBias = 0.5f;
        label = null;
        hint = -1;
        visibility = 0;
        alpha = 0f;
        textStart = -1;
        textEnd = -1;
        textMode = -1;
        leftMargin = rightMargin = topMargin = bottomMargin = marginStart = marginEnd = -1;
        extra = 0;
        extraA = extraB = extraC = extraD = extraE = extraF = -1;
        scaleX = scaleY = 0f;
        extraG = extraH = 0;
        weightValue = 1f;
        flagB = false;
        translationX = translationY = rotation = rotationX = 0f;
        scaleXValue = scaleYValue = 1f;
        // NaN rather than 0, so any check for an unset pivot must use Float.isNaN, since NaN
        // compares unequal even to itself.
        pivotX = pivotY = Float.NaN;
        translationZ = elevation = alphaValue = 0f;
        fitWidth = fitHeight = false;
        extraI = extraJ = 0;
        extraK = extraL = extraM = extraN = -1;
        extraFloatA = extraFloatB = 1f;
        flagC = false;
        extraO = extraP = -1;
    }

    /**
     * Overwrites this snapshot from src field by field and records index. rules, enabled, tag,
     * flagC, extra, extraA to extraF, extraO and extraP are not assigned and keep whatever this
     * object held before.
     */
    public final void copyFrom(int index, StyledFloatView src) {
        this.index = index;
        // Edge, padding and size values come from src's fields with a 2 suffix into the unsuffixed
        // fields here.
        left = src.left2;
        top = src.top2;
        right = src.right2;
        bottom = src.bottom2;
        startPad = src.startPad2;
        endPad = src.endPad2;
        paddingLeft = src.paddingLeft2;
        paddingTop = src.paddingTop2;
        paddingRight = src.paddingRight2;
        paddingBottom = src.paddingBottom2;
        minWidth = src.minWidth2;
        minHeight = src.minHeight2;
        maxWidth = src.maxWidth2;
        horizontalBias = src.horizontalBias;
        verticalBias = src.verticalBias;
        label = src.label;
        hint = src.hint;
        visibility = src.visibility;
        alpha = src.alpha;
        textStart = src.textStart;
        textEnd = src.textEnd;
        textMode = src.textMode;
        aspect = src.aspect;
        gravity = src.gravity;
        flags = src.flags;
        width = src.width;
        height = src.height;
        leftMargin = src.leftMargin;
        rightMargin = src.rightMargin;
        topMargin = src.topMargin;
        bottomMargin = src.bottomMargin;
        scaleX = src.scaleX;
        scaleY = src.scaleY;
        extraH = src.extraH;
        extraG = src.extraG;
        fitWidth = src.fitWidth;
        fitHeight = src.fitHeight;
        extraI = src.extraI;
        extraJ = src.extraJ;
        fitWidth = src.fitWidth;
        extraK = src.extraK;
        extraL = src.extraL;
        extraM = src.extraM;
        extraN = src.extraN;
        extraFloatA = src.extraFloatA;
        extraFloatB = src.extraFloatB;
        if (src == null) {
            new VectorPath().getFillColor();
            return;
        }
        // Margin start and end are read through getters, not fields, after all the plain field
        // copies above.
        marginEnd = src.getMarginEnd();
        if (src == null) {
            new DeferredAction().perform();
            return;
        }
        marginStart = src.getMarginStart();

        // The transform group is copied last; alphaValue is the exception and is set to 0.0
        // whatever src holds.
        weightValue = src.weightValue;
        translationY = src.translationY;
        rotation = src.rotation;
        rotationX = src.rotationX;
        scaleXValue = src.scaleXValue;
        scaleYValue = src.scaleYValue;
        pivotX = src.pivotX;
        pivotY = src.pivotY;
        translationZ = src.translationZ;
        elevation = src.elevation;
        alphaValue = 0.0f;
        translationX = src.translationX;
        flagB = src.flagB;
    }

    /**
     * Builds a fresh instance, so the constructor defaults run first and are then overwritten. It
     * does not call super.clone, so no CloneNotSupportedException can arise. index and tag are not
     * copied and keep their defaults.
     */
    @Override
    public final Object clone() {
        LayoutParamsCopy copy = new LayoutParamsCopy();

        copy.enabled = this.enabled;

        copy.width = this.width;
        copy.height = this.height;
        copy.gravity = this.gravity;
        copy.flags = this.flags;
        copy.aspect = this.aspect;

        copy.left = this.left;
        copy.top = this.top;
        copy.right = this.right;
        copy.bottom = this.bottom;
        copy.startPad = this.startPad;
        copy.endPad = this.endPad;
        copy.paddingLeft = this.paddingLeft;
        copy.paddingTop = this.paddingTop;
        copy.paddingRight = this.paddingRight;
        copy.paddingBottom = this.paddingBottom;

        copy.minWidth = this.minWidth;
        copy.minHeight = this.minHeight;
        copy.maxWidth = this.maxWidth;
        copy.horizontalBias = this.horizontalBias;
        copy.verticalBias = this.verticalBias;

        copy.label = this.label;
        copy.textStart = this.textStart;
        copy.textEnd = this.textEnd;
        copy.horizontalBias = this.horizontalBias;
        copy.horizontalBias = this.horizontalBias;
        copy.horizontalBias = this.horizontalBias;
        copy.horizontalBias = this.horizontalBias;
        copy.horizontalBias = this.horizontalBias;
        copy.textMode = this.textMode;
        copy.leftMargin = this.leftMargin;
        copy.rightMargin = this.rightMargin;
        copy.topMargin = this.topMargin;
        copy.bottomMargin = this.bottomMargin;
        copy.marginEnd = this.marginEnd;
        copy.marginStart = this.marginStart;
        copy.extra = this.extra;
        copy.extraA = this.extraA;
        copy.extraB = this.extraB;
        copy.extraC = this.extraC;
        copy.extraD = this.extraD;
        copy.extraE = this.extraE;
        copy.extraF = this.extraF;

        copy.scaleX = this.scaleX;
        copy.scaleY = this.scaleY;
        copy.extraG = this.extraG;
        copy.extraH = this.extraH;
        copy.weightValue = this.weightValue;
        copy.flagB = this.flagB;
        copy.translationX = this.translationX;
        copy.translationY = this.translationY;
        copy.rotation = this.rotation;
        copy.rotationX = this.rotationX;
        copy.scaleXValue = this.scaleXValue;
        copy.scaleYValue = this.scaleYValue;
        copy.pivotX = this.pivotX;
        copy.pivotY = this.pivotY;
        copy.translationZ = this.translationZ;
        copy.elevation = this.elevation;
        copy.alphaValue = this.alphaValue;
        copy.fitWidth = this.fitWidth;
        copy.fitHeight = this.fitHeight;
        copy.extraI = this.extraI;
        copy.extraJ = this.extraJ;
        copy.extraK = this.extraK;
        copy.extraL = this.extraL;
        copy.extraM = this.extraM;
        copy.extraN = this.extraN;
        copy.extraFloatA = this.extraFloatA;
        copy.extraFloatB = this.extraFloatB;
        copy.extraO = this.extraO;
        copy.extraP = this.extraP;

        if (this.rules != null) {
            // Arrays.copyOf gives the clone its own array, so changing one object's rules never
            // alters the other's; a null rules array stays null in the copy.
            copy.rules = Arrays.copyOf(this.rules, this.rules.length);
        }

        copy.hint = this.hint;
        copy.visibility = this.visibility;
        copy.alpha = this.alpha;
        copy.flagC = this.flagC;

        return copy;
    }

    /**
     * Writes this snapshot into dst: edges, paddings and sizes go into the 2-suffixed fields, then
     * the remaining layout values, then margin start and end through setters. Not written back are
     * index, rules, enabled, tag, flagB, flagC, weightValue, the translation, rotation,
     * scale-value, pivot, elevation and alphaValue fields, extra, extraA to extraD, extraO and
     * extraP.
     */
    public final void copyTo(GuidelineLayoutParams dst) {
        dst.left2 = this.left;
        dst.top2 = this.top;
        dst.right2 = this.right;
        dst.bottom2 = this.bottom;
        dst.startPad2 = this.startPad;
        dst.endPad2 = this.endPad;
        dst.paddingLeft2 = this.paddingLeft;
        dst.paddingTop2 = this.paddingTop;
        dst.paddingRight2 = this.paddingRight;
        dst.paddingBottom2 = this.paddingBottom;
        dst.minWidth2 = this.minWidth;
        dst.minHeight2 = this.minHeight;
        dst.maxWidth2 = this.maxWidth;

        dst.leftMargin = this.leftMargin;
        dst.rightMargin = this.rightMargin;
        dst.topMargin = this.topMargin;
        dst.bottomMargin = this.bottomMargin;

        dst.extraF = this.extraF;
        dst.extraE = this.extraE;

        dst.horizontalBias = this.horizontalBias;
        dst.verticalBias = this.verticalBias;

        dst.hint = this.hint;
        dst.visibility = this.visibility;
        dst.alpha = this.alpha;

        dst.label = this.label;
        dst.textStart = this.textStart;
        dst.textEnd = this.textEnd;
        dst.scaleX = this.scaleX;
        dst.scaleY = this.scaleY;
        dst.extraH = this.extraH;
        dst.extraG = this.extraG;

        dst.fitWidth = this.fitWidth;
        dst.fitHeight = this.fitHeight;
        dst.extraI = this.extraI;
        dst.extraJ = this.extraJ;

        dst.extraK = this.extraK;
        dst.extraL = this.extraL;
        dst.extraM = this.extraM;
        dst.extraN = this.extraN;

        dst.extraFloatA = this.extraFloatA;
        dst.extraFloatB = this.extraFloatB;

        dst.textMode = this.textMode;

        dst.aspect = this.aspect;
        dst.gravity = this.gravity;
        dst.flags = this.flags;
        dst.width = this.width;
        dst.height = this.height;

        if (dst == null) {
            new LinearLayoutManager()._̵̳̹(false);
            return;
        }
        // Margin start and end are applied through dst's setters rather than by direct field
        // writes.
        dst.setMarginStart(this.marginStart);
        if (dst == null) {
            InputFilter[] filters = new InputFilter[2];
            new FilteredInput().applyFilters(filters);
            return;
        }
        dst.setMarginEnd(this.marginEnd);
        if (dst == null) {
            new QueuedTask().run();
            return;
        }
        // Called last, after every field and both margin setters, so it acts on the complete set
        // of values written above.
        dst.applyChanges();
    }
}
