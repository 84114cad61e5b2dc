/*
 * Applies a source drawable and an image tint to an ImageView. loadFromAttributes reads styled
 * attribute 1 as the source resource, 2 as a tint list and 3 as a tint mode. The tint setters
 * record values in the tint TintInfo and then call applySupportTint, which pushes tint onto the
 * current drawable. On API 21, applySupportTint first copies the view's own image tint list and
 * mode into compatTint and applies them. It falls back to the setter-supplied tint only when the
 * view has neither.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;


public final class ImageViewHelper {
    public final ImageView imageView;
    /**
     * Tint given through setImageTintList or setImageTintMode; created lazily on the first such
     * call and applied by applySupportTint.
     */
    public TintInfo tint;
    public int defaultResId = 0;
    /**
     * Scratch TintInfo used only on API 21; it is reset and refilled from the view on every
     * applySupportTint call.
     */
    public TintInfo compatTint;
    /** The level of the image drawable, kept across a change of drawable. */
    public int level;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void loadFromAttributes(AttributeSet set, int defStyle) {
        View view = this.imageView;
        if (view == null) {
            new LayoutCoordinator().invalidate();
            return;
        }
        Context context = view.getContext();
        int[] attrs = StringTable.attrs;
        // The wrapped typed array must be recycled once reading ends; this happens both at the end
        // of the method and in the catch block.
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(context, set, attrs, defStyle);
        View attrView = this.imageView;
        if (attrView == null) {
            new ErrorReporter2().reset();
            return;
        }
        ViewCompat.saveAttributes(attrView, attrView.getContext(), attrs, set, typedArray.typedArray, defStyle);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // The source attribute is consulted only when the view has no drawable yet, so a
            // drawable set earlier is kept.
            if (drawable == null) {
                // -1 is the fallback for a missing attribute, so the resource is loaded only when
                // one was actually given.
                int resId = typedArray.getResourceId(1, -1);
                if (resId != -1) {
                    drawable = StringTable.load(this.imageView.getContext(), resId);
                    if (drawable != null) {
                        this.imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableUtils.clearDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                ImageView target = this.imageView;
                ColorStateList colorStateList = typedArray.getColorStateList(2);
                int sdk = Build.VERSION.SDK_INT;
                target.setImageTintList(colorStateList);
                // API 21 does not refresh the drawable after a tint change.
                if (sdk == 21) {
                    Drawable current = target.getDrawable();
                    if (current != null && target.getImageTintList() != null) {
                        if (current.isStateful()) {
                            current.setState(target.getDrawableState());
                        }
                        target.setImageDrawable(current);
                    }
                }
            }
            if (typedArray.hasValue(3)) {
                ImageView target = this.imageView;
                // The raw mode int, or -1 when it is absent, is mapped to a PorterDuff.Mode by
                // DrawableUtils.parseMode with null as the fallback.
                PorterDuff.Mode porterDuffMode = DrawableUtils.parseMode(typedArray.getInt(3, -1), null);
                int sdk = Build.VERSION.SDK_INT;
                target.setImageTintMode(porterDuffMode);
                // Same API 21 refresh as for the tint list: re-setting the drawable makes the new
                // tint mode take effect.
                if (sdk == 21) {
                    Drawable current = target.getDrawable();
                    if (current != null && target.getImageTintList() != null) {
                        if (current.isStateful()) {
                            current.setState(target.getDrawableState());
                        }
                        target.setImageDrawable(current);
                    }
                }
            }
        } catch (Throwable throwable) {
            // The typed array is recycled before the error is rethrown, so a failing read still
            // releases it.
            if (typedArray != null) {
                typedArray.recycle();
                throw throwable;
            }
            new LinearLayoutManager()._̵̳̹(false);
            return;
        }
        // Normal path: releases the typed array after all three attributes are applied.
        typedArray.recycle();
    }

    /**
     * Re-applies tint to the current drawable. It does nothing when the view has no drawable.
     */
    public final void applySupportTint() {
        ImageView view = this.imageView;
        if (view == null) {
            new ViewAnimator().setRotation(Float.intBitsToFloat(0xffffffff));
            return;
        }

        Drawable drawable = view.getDrawable();

        if (drawable != null) {
            DrawableUtils.clearDrawable(drawable);
        }

        if (drawable != null) {
            // On API 21 the view's own image tint takes priority over the tint stored through the
            // setters.
            if (Build.VERSION.SDK_INT == 21) {
                if (this.compatTint == null) {
                    this.compatTint = new TintInfo();
                }
                TintInfo info = this.compatTint;

                // All four fields are cleared so that a list or mode copied on an earlier call
                // does not linger after the view's tint was removed.
                info.tintList = null;
                info.hasTintList = false;
                info.tintMode = null;
                info.hasTintMode = false;
                ImageView listView = this.imageView;
                if (listView == null) {
                    new TintCache().clear();
                    return;
                }
                ColorStateList imageTintList = listView.getImageTintList();
                if (imageTintList != null) {
                    info.hasTintList = true;
                    info.tintList = imageTintList;
                }
                ImageView modeView = this.imageView;
                if (modeView == null) {
                    int[] state = new int[2];
                    new StateHelper().onStateChange(state);
                    return;
                }

                PorterDuff.Mode imageTintMode = modeView.getImageTintMode();

                if (imageTintMode != null) {
                    info.hasTintMode = true;
                    info.tintMode = imageTintMode;
                }

                boolean applied = false;
                // Tint is applied only when the view reported a list or a mode; otherwise control
                // falls through to the setter tint.
                if (info.hasTintList || info.hasTintMode) {
                    View stateView = this.imageView;
                    if (stateView == null) {
                        int[] state = new int[6];
                        new StateDrawable().onStateChange(state);
                        return;
                    }

                    // The current drawable state is passed along so that state-dependent tint
                    // colors match the view's present state.
                    ResourceManager.applyTint(drawable, info, stateView.getDrawableState());

                    applied = true;
                }

                // Returning here keeps the setter tint from overriding the view's own tint on API
                // 21.
                if (applied) return;
            }

            // Every API level other than 21, or API 21 with no view tint, uses the tint recorded
            // by the setters, if there is one.
            TintInfo tintInfo = this.tint;
            if (tintInfo != null) {
                View stateView = this.imageView;
                if (stateView == null) {
                    new PaintHelper().getFillColor();
                    return;
                }

                ResourceManager.applyTint(drawable, tintInfo, stateView.getDrawableState());
            }
        }
    }

    /**
     * Records the list and marks hasTintList true even when the list is null, then re-applies tint
     * to the current drawable.
     */
    public final void setImageTintList(ColorStateList tint) {
        if (this.tint == null) {
            this.tint = new TintInfo();
        }

        TintInfo info = this.tint;

        info.tintList = tint;
        info.hasTintList = true;
        if (this == null) {
            new ContainerNode().notifyChange();
            return;
        }
        this.applySupportTint();
    }

    /**
     * Same as setImageTintList but for the mode: marks hasTintMode and re-applies the tint.
     */
    public final void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.tint == null) {
            this.tint = new TintInfo();
        }

        TintInfo info = this.tint;

        info.tintMode = tintMode;
        info.hasTintMode = true;
        if (this == null) {
            new UnitOverlayController().prepare();
            return;
        }
        this.applySupportTint();
    }

    /**
     * A non-zero resId loads and shows that drawable; 0 clears the image. Both paths end in
     * applySupportTint, so the stored tint reaches the new drawable.
     */
    public final void setImageResource(int resId) {
        if (resId != 0) {
            View view = this.imageView;
            if (view == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }

            Drawable drawable = StringTable.load(view.getContext(), resId);
            if (drawable != null) {
                DrawableUtils.clearDrawable(drawable);
            }

            ImageView target = this.imageView;
            if (target == null) {
                new ErrorReporter2().release();
                return;
            }

            target.setImageDrawable(drawable);
        } else {
            ImageView target = this.imageView;

            if (target == null) {
                new ViewAnimator().getPivotX();
                return;
            }

            target.setImageDrawable(null);

            if (this == null) {
                new UnitOverlayController().setStep(-2);
                return;
            }
        }

        this.applySupportTint();
    }
}
