/*
 * Keeps the tint settings for one view's background and applies them to its background drawable.
 * Three TintInfo holders take part: an internal tint that ResourceManager derives from the
 * background resource, a tint set through the support setters, and a scratch holder for the tint
 * read back through ViewCompat. loadFromAttributes, setBackgroundResource and clear fill or drop
 * the internal tint, and the two support setters fill the other. Every setter and clear end by
 * calling applySupportBackgroundTint, which picks one holder and passes it, with the view's
 * drawable state, to ResourceManager.applyTint.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;


import java.util.WeakHashMap;

public final class BackgroundHelper {

    public final View view;
    /**
     * Internal tint taken from the background resource; null when there is none.
     */
    public TintInfo backgroundTint;
    /**
     * Scratch holder reused by applySupportBackgroundTint for the tint read back through
     * ViewCompat.
     */
    public TintInfo tmpInfo;
    public final ResourceManager resourceManager;
    /**
     * -1 means no background resource is recorded; clear restores this value.
     */
    public int backgroundResId = -1;
    /**
     * Tint set through the support setters; once non-null it is applied instead of backgroundTint.
     */
    public TintInfo tintInfo;

    /**
     * Applies at most one tint, and nothing when the view has no background. First, when the check
     * below allows it, a tint list or mode read back through ViewCompat wins. Otherwise the
     * support tint in tintInfo is used, and backgroundTint only when tintInfo is null. Example: on
     * API 19 with both tintInfo and backgroundTint set, the compat step is skipped and tintInfo is
     * applied.
     */
    public final void applySupportBackgroundTint() {
        boolean handled;
        if (this.view == null) {
            new AuxiliaryHelper().reset();
            return;
        } else {
            Drawable backgroundDrawable = this.view.getBackground();
            if (backgroundDrawable != null) {
                // Above API 21 the ViewCompat tint is checked only while an internal tint exists;
                // on API 21 it is always checked; below 21 it is never checked.
                if (Build.VERSION.SDK_INT > 21 ? this.backgroundTint != null : Build.VERSION.SDK_INT == 21) {
                    handled = true;
                } else {
                    handled = false;
                }
                if (handled) {
                    // tmpInfo is created once and reused; its four fields are cleared first so
                    // that a list or mode read on an earlier call cannot carry over.
                    if (this.tmpInfo == null) {
                        this.tmpInfo = new TintInfo();
                    }
                    TintInfo compatTintInfo = this.tmpInfo;
                    compatTintInfo.tintList = null;
                    compatTintInfo.hasTintList = false;
                    compatTintInfo.tintMode = null;
                    compatTintInfo.hasTintMode = false;
                    View view = this.view;
                    WeakHashMap<View, UnimplementedStub> map = ViewCompat.viewMap;
                    ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
                    if (tintList != null) {
                        compatTintInfo.hasTintList = true;
                        compatTintInfo.tintList = tintList;
                    }
                    PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(this.view);
                    if (mode != null) {
                        compatTintInfo.hasTintMode = true;
                        compatTintInfo.tintMode = mode;
                    }
                    // If ViewCompat reported neither a list nor a mode, handled becomes false and
                    // the code falls through to the stored tints.
                    if (compatTintInfo.hasTintList || compatTintInfo.hasTintMode) {
                        if (this.view == null) {
                            new TextFilterCompat().setEnabled(false);
                            return;
                        } else {
                            ResourceManager.applyTint(backgroundDrawable, compatTintInfo, this.view.getDrawableState());
                            handled = true;
                        }
                    } else {
                        handled = false;
                    }
                    if (handled) {
                        return;
                    }
                }
                // The support tint takes precedence: the method returns after applying it, so
                // backgroundTint is not applied on top.
                if (this.tintInfo != null) {
                    if (this.view == null) {
                        new ComponentActivity().setContentView(1);
                        return;
                    } else {
                        ResourceManager.applyTint(backgroundDrawable, this.tintInfo, this.view.getDrawableState());
                        return;
                    }
                }
                if (this.backgroundTint != null) {
                    if (this.view == null) {
                        new StateDrawable().setVisible(false, true);
                        return;
                    } else {
                        ResourceManager.applyTint(backgroundDrawable, this.backgroundTint, this.view.getDrawableState());
                    }
                }
            }
        }
    }

    /**
     * Reads the view's styled attributes. Index 0 of StringTable.styleable holds the background
     * resource, index 1 a tint list and index 2 a tint mode, and each is handled only when
     * hasValue reports it present.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = this.view;
        if (view == null) {
            new ErrorReporter().report();
            return;
        }
        Context context = view.getContext();
        int[] iArr = StringTable.styleable;
        TypedArrayWrapper typedArrayWrapperObtain = TypedArrayWrapper.obtain(context, attributeSet, iArr, defStyleAttr);
        View view2 = this.view;
        if (view2 == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        // The attribute set and the newly obtained typed array go to ViewCompat.saveAttributes
        // before any value is read.
        ViewCompat.saveAttributes(view2, view2.getContext(), iArr, attributeSet, typedArrayWrapperObtain.typedArray, defStyleAttr);
        if (typedArrayWrapperObtain == null) {
            new ActorState().setError(-5);
            return;
        }
        ColorStateList tintList;
        try {
            if (typedArrayWrapperObtain.hasValue(0)) {
                // If no resource id is found, -1 is stored, the same 'no resource' value the field
                // starts with.
                this.backgroundResId = typedArrayWrapperObtain.getResourceId(0, -1);
                // A null result leaves backgroundTint as it was; a non-null list becomes the
                // internal tint and is applied at once.
                tintList = this.resourceManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArrayWrapperObtain.hasValue(1)) {
                View view5 = this.view;
                ColorStateList colorStateListValueOf = typedArrayWrapperObtain.getColorStateList(1);
                int sdkInt = Build.VERSION.SDK_INT;
                // The list is set on the view through ViewCompat, and applySupportBackgroundTint
                // later reads it back the same way.
                ViewCompat.setBackgroundTintList(view5, colorStateListValueOf);
                // Only on API 21: if the view now has a tint list or mode, the background gets the
                // current drawable state and is passed to ViewCompatWrapper.setBackground.
                if (sdkInt == 21) {
                    Drawable background = view5.getBackground();
                    boolean z = (ViewCompat.getBackgroundTintList(view5) == null && ViewCompat.getBackgroundTintMode(view5) == null) ? false : true;
                    if (background != null && z) {
                        if (background.isStateful()) {
                            background.setState(view5.getDrawableState());
                        }
                        ViewCompatWrapper.setBackground(view5, background);
                    }
                }
            }
            if (typedArrayWrapperObtain.hasValue(2)) {
                View view6 = this.view;
                // The attribute's int value, -1 when absent, is converted to a PorterDuff.Mode by
                // DrawableUtils.parseTintMode before it is stored on the view.
                PorterDuff.Mode modeParseTintMode = DrawableUtils.parseTintMode(typedArrayWrapperObtain.getInt(2, -1), null);
                int sdkInt = Build.VERSION.SDK_INT;
                ViewCompat.setBackgroundTintMode(view6, modeParseTintMode);
                // The same API 21 handling as for the tint list above, this time after the mode
                // change.
                if (sdkInt == 21) {
                    Drawable background2 = view6.getBackground();
                    boolean z2 = (ViewCompat.getBackgroundTintList(view6) == null && ViewCompat.getBackgroundTintMode(view6) == null) ? false : true;
                    if (background2 != null && z2) {
                        if (background2.isStateful()) {
                            background2.setState(view6.getDrawableState());
                        }
                        ViewCompatWrapper.setBackground(view6, background2);
                    }
                }
            }
        } catch (Throwable e) {
            if (typedArrayWrapperObtain != null) {
                typedArrayWrapperObtain.recycle();
                throw e;
            }
            new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        // On the normal path the typed array is recycled once, after all three attributes are
        // read.
        typedArrayWrapperObtain.recycle();
    }

    /**
     * The ResourceManager is fetched once here; setBackgroundResource treats a null manager as
     * giving no internal tint.
     */
    public BackgroundHelper(View view) {
        this.view = view;
        this.resourceManager = ResourceManager.get();
    }

    /**
     * Records the new resource and replaces the internal tint with the list ResourceManager
     * returns for that id. A null list drops the internal tint. Example: a resource with no tint
     * list clears backgroundTint, so only tintInfo or a compat tint can still apply.
     */
    public final void setBackgroundResource(int resId) {
        ColorStateList internalBackgroundTint;
        this.backgroundResId = resId;
        if (this.resourceManager != null) {
            if (this.view == null) {
                new StateDrawable().jumpToCurrentState();
                return;
            } else {
                Context context = this.view.getContext();
                ResourceManager resourceManager = this.resourceManager;
                if (resourceManager == null) {
                    new LinearLayoutManager()._͖̂ͨ();
                    return;
                } else {
                    internalBackgroundTint = resourceManager.getTintList(context, resId);
                }
            }
        } else {
            internalBackgroundTint = null;
        }
        if (this == null) {
            new ViewAnimator().getPivotX();
            return;
        }
        setInternalBackgroundTint(internalBackgroundTint);
        if (this == null) {
            new ViewAnimator().getPivotX();
        } else {
            applySupportBackgroundTint();
        }
    }

    /**
     * Forgets the background resource and drops the internal tint; the support tint in tintInfo is
     * kept and applied again.
     */
    public final void clear() {
        this.backgroundResId = -1;
        if (this == null) {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffffb));
        } else {
            setInternalBackgroundTint(null);
            if (this == null) {
                new ActivityCallbacks2().onActivityResumed(new Activity());
            } else {
                applySupportBackgroundTint();
            }
        }
    }

    /**
     * Returns the mode set through setSupportBackgroundTintMode, or null when there is no support
     * tint; the internal tint is not consulted.
     */
    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.tintInfo != null ? this.tintInfo.tintMode : null;
    }

    /**
     * A non-null list reuses or creates backgroundTint and replaces only its list, leaving any
     * mode in place; null discards the whole holder. In either case the result is applied
     * immediately.
     */
    public final void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTint;
            tintInfo.tintList = tintList;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTint = null;
            if (this == null) {
                new FileCache().flush();
                return;
            }
        }
        applySupportBackgroundTint();
    }

    public final ColorStateList getSupportBackgroundTintList() {
        if (this.tintInfo != null) {
            return this.tintInfo.tintList;
        }
        return null;
    }

    /**
     * hasTintMode is set even for a null mode. Once tintInfo exists it wins over backgroundTint in
     * applySupportBackgroundTint, even if only the mode is set.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tintInfo;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        if (this == null) {
            new ShortPairRecord().clear();
        } else {
            applySupportBackgroundTint();
        }
    }

    /**
     * As in the mode setter, hasTintList becomes true even for a null list, and tintInfo then
     * takes precedence over backgroundTint.
     */
    public final void setSupportBackgroundTintList(ColorStateList tintList) {
        if (this.tintInfo == null) {
            this.tintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.tintInfo;
        tintInfo.tintList = tintList;
        tintInfo.hasTintList = true;
        if (this == null) {
            new ViewAnimator().getScaleY();
        } else {
            applySupportBackgroundTint();
        }
    }
}
