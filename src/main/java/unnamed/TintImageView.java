/*
 * ImageView that adds support tinting for its background and image through two helpers built in
 * the constructor: BackgroundHelper for background tint and background changes, ImageViewHelper
 * for image tint and level. Image setters let the platform act first and then reapply the image
 * tint, and drawable state changes reapply both tints. levelSet records whether setImageLevel has
 * been called; until then setImageDrawable keeps each new drawable's own level. Overlapping
 * rendering is reported off when the helper's view has a RippleDrawable background.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;


import java.util.Objects;

public class TintImageView extends ImageView {
    
	/**
	 * With a ripple background this reports false; otherwise it defers to the ImageView answer.
	 */
	@Override
	public final boolean hasOverlappingRendering() {
		View view = imageHelper.imageView;
		if (view == null) {
			new SceneRenderer().renderFallback();
			return true;
		}
        return !(view.getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }

    public final BackgroundHelper backgroundHelper;
    public final ImageViewHelper imageHelper;
    public boolean levelSet;

    public TintImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ContextChecker.check(context);
        // Assigned after super returns, so a setImageLevel call made during the ImageView
        // constructor is forgotten.
        levelSet = false;
        ViewInitializer.initialize(this, getContext());
        // Both helpers are built only after the ImageView constructor has run, so any override
        // that constructor calls finds them null; that is why the setters and drawableStateChanged
        // test for a helper before using it.
        backgroundHelper = new BackgroundHelper(this);
        // Each helper reads its own attributes from the same set and default style, background
        // first, then image.
        backgroundHelper.loadFromAttributes(attributeSet, defStyleAttr);
        imageHelper = new ImageViewHelper(this);
        imageHelper.loadFromAttributes(attributeSet, defStyleAttr);
    }

    /**
     * After the platform updates the drawable state, both tints are reapplied, background before
     * image.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            if (backgroundHelper == null) {
                new StateHelper().refreshState();
                return;
            }
            backgroundHelper.applySupportBackgroundTint();
        }
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
            imageHelper.applySupportTint();
        }
    }

    /**
     * Null while the background helper is missing; otherwise whatever the helper reports.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        ColorStateList tintList = null;
        if (backgroundHelper != null) {
            tintList = backgroundHelper.getSupportBackgroundTintList();
        }
        return tintList;
    }

    /**
     * Same rule as the tint list getter: null while the background helper is missing.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        PorterDuff.Mode tintMode = null;
        if (backgroundHelper != null) {
            tintMode = backgroundHelper.getSupportBackgroundTintMode();
        }
        return tintMode;
    }

    /**
     * Read directly from the image helper's TintInfo; null if either the helper or its TintInfo is
     * absent.
     */
    public ColorStateList getSupportImageTintList() {
        ColorStateList tintList = null;
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            TintInfo tintInfo = imageHelper.tint;
            if (tintInfo != null) {
                tintList = tintInfo.tintList;
            }
        }
        return tintList;
    }

    /**
     * Same lookup as the image tint list, returning the TintInfo's mode or null.
     */
    public PorterDuff.Mode getSupportImageTintMode() {
        PorterDuff.Mode tintMode = null;
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            TintInfo tintInfo = imageHelper.tint;
            if (tintInfo != null) {
                tintMode = tintInfo.tintMode;
            }
        }
        return tintMode;
    }

    /**
     * The platform sets the drawable first and the helper is then cleared, whereas
     * setBackgroundResource passes the resource id on to the helper instead.
     */
    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        super.setBackgroundDrawable(backgroundDrawable);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            if (backgroundHelper == null) {
                new TextFilterCompat().setActive(false);
                return;
            }
            backgroundHelper.clear();
        }
    }

    /**
     * The helper receives the resource id only after the platform has applied it.
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            if (backgroundHelper == null) {
                new ActivityCallbacks3().onActivityPaused(new Activity());
                return;
            }
            backgroundHelper.setBackgroundResource(resId);
        }
    }

    /**
     * The platform sets the bitmap first, then the image tint is reapplied to the resulting
     * drawable.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new ErrorReporter2().report();
                return;
            }
            imageHelper.applySupportTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        ImageViewHelper imageHelper = this.imageHelper;
        // Only while no explicit level has been set, the incoming drawable's own level is saved
        // before the platform call.
        if (imageHelper != null && drawable != null && !levelSet) {
            Objects.requireNonNull(imageHelper);
            if (drawable == null) {
                new SceneRenderer().clearLevel();
                return;
            }
            imageHelper.level = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        ImageViewHelper imageHelper2 = this.imageHelper;
        if (imageHelper2 != null) {
            if (imageHelper2 == null) {
                new StringTable().clear();
                return;
            }
            // Tint is reapplied to the new drawable before its level is restored.
            imageHelper2.applySupportTint();
            // Restores the saved level on the view's current drawable, undoing any level the
            // platform call applied; once setImageLevel has run, the platform's level is left as
            // is.
            if (!levelSet) {
                ImageView imageView = imageHelper.imageView;
                if (imageView == null) {
                    LayoutState2 layoutState = new LayoutState2();
                    new LinearLayoutManager()._̳̅̕(layoutState);
                    return;
                }
                if (imageView.getDrawable() != null) {
                    ImageView imageView2 = imageHelper.imageView;
                    if (imageView2 == null) {
                        new ObjectWrapper<>().wrap(new Object());
                        return;
                    }
                    Drawable drawable2 = imageView2.getDrawable();
                    int level = imageHelper.level;
                    if (drawable2 == null) {
                        new PaintHelper().getFillAlpha();
                        return;
                    }
                    drawable2.setLevel(level);
                }
            }
        }
    }

    /**
     * Marks that a caller chose a level, which stops setImageDrawable from restoring drawable
     * levels from then on.
     */
    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        levelSet = true;
    }

    /**
     * Skips the platform setter: loading the resource is left wholly to the image helper, so
     * nothing happens while the helper is null.
     */
    @Override
    public void setImageResource(int resId) {
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new UnitOverlayController().log();
                return;
            }
            imageHelper.setImageResource(resId);
        }
    }

    /**
     * Same order as setImageBitmap: platform load first, then image tint.
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new ViewAnimator().setScaleY(Float.intBitsToFloat(0xFFFFFFFC));
                return;
            }
            imageHelper.applySupportTint();
        }
    }

    /**
     * The tint setters only forward to the matching helper and are ignored while that helper is
     * null.
     */
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            if (backgroundHelper == null) {
                new ViewAnimator().getLocalMatrix();
                return;
            }
            backgroundHelper.setSupportBackgroundTintList(tintList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            if (backgroundHelper == null) {
                new PaintHelper().setStrokeColor(-6);
                return;
            }
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    /**
     * Image tint list and mode are stored and applied by the image helper, not by the platform
     * ImageView.
     */
    public void setSupportImageTintList(ColorStateList colorStateList) {
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new ErrorReporter2().reportInfo(new ErrorInfo());
                return;
            }
            imageHelper.setImageTintList(colorStateList);
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        ImageViewHelper imageHelper = this.imageHelper;
        if (imageHelper != null) {
            if (imageHelper == null) {
                new NameTable().load();
                return;
            }
            imageHelper.setImageTintMode(mode);
        }
    }

}
