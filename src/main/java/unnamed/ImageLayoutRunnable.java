package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Copies one half of the source image into the result view at an integer scale, applying the
 * background drawables that belong to the loader's mode.
 */
public final class ImageLayoutRunnable
implements Runnable {
    public final Drawable sourceDrawable;
    public final StateListDrawable leftBackgroundDrawable;
    public final StateListDrawable rightBackgroundDrawable;
    public final StateListDrawable hairBackgroundDrawable;
    public final StateListDrawable hairForegroundDrawable;
    public final StateListDrawable eyeBackgroundDrawable;
    public final StateListDrawable eyeForegroundDrawable;
    public final StateListDrawable bodyBackgroundDrawable;
    public final StateListDrawable bodyForegroundDrawable;
    public final CharacterImageLoader loader;
    
    @Override
    public final void run() {
        Drawable drawable = this.sourceDrawable;
        Bitmap bitmap = null;
        // The bitmap is reused only when it is a BitmapDrawable holding a non-null bitmap;
        // anything else is rendered below.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            if (bitmapDrawable.getBitmap() != null) {
                bitmap = bitmapDrawable.getBitmap();
            }
        }
        if (bitmap == null) {
            // Render the drawable into a bitmap; fall back to 1x1 when it has no intrinsic size
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // The drawable paints into its bounds, so they are set to the full canvas; without
            // this it may draw nothing or only part.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        Bitmap cropped;
        // Both halves are w - w/2 wide, so for odd widths they share the middle column: w=5 gives
        // left x 0..2 and right x 2..4. For the 1x1 fallback both halves are the single pixel, so
        // the width is never zero.
        if (this.loader.mode == 0) {
            // Left half of the source image
            cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - bitmap.getWidth() / 2, bitmap.getHeight());
            this.loader.views.leftBackground.setBackground(this.leftBackgroundDrawable);
            this.loader.views.rightBackground.setBackground(this.rightBackgroundDrawable);
            UiScheduler.setAnimationEnabled.add(new ImageTask(this, this.loader.views.leftImage, 1));
            UiScheduler.setAnimationEnabled.add(new ImageTask(this, this.loader.views.rightImage, 1));
        } else {
            // Right half of the source image
            cropped = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2, 0, bitmap.getWidth() - bitmap.getWidth() / 2, bitmap.getHeight());
            this.loader.views.hairBackground.setBackground(this.hairBackgroundDrawable);
            this.loader.views.hairForeground.setBackground(this.hairForegroundDrawable);
            this.loader.views.eyeBackground.setBackground(this.eyeBackgroundDrawable);
            this.loader.views.eyeForeground.setBackground(this.eyeForegroundDrawable);
            CharacterImageLoader characterImageLoader = this.loader;
            CharacterAdapter.applySelection(characterImageLoader.adapter, characterImageLoader.views.container, CharacterAdapter.colorIndex, CharacterAdapter.width, ColorTable.getColorTable()[CharacterAdapter.index], CharacterAdapter.height, CharacterAdapter.enabled);
            this.loader.views.bodyBackground.setBackground(this.bodyBackgroundDrawable);
            this.loader.views.bodyForeground.setBackground(this.bodyForegroundDrawable);
            characterImageLoader = this.loader;
            CharacterAdapter characterAdapter = characterImageLoader.adapter;
            ResourceRecycler styleAdapter = new ResourceRecycler(characterAdapter.context, CharacterAdapter.styles, characterAdapter.scale, CharacterAdapter.palette, characterImageLoader.views.container);
            this.loader.views.hairStyleList.setAdapter(styleAdapter);
            characterImageLoader = this.loader;
            characterAdapter = characterImageLoader.adapter;
            CacheManager colorAdapter = new CacheManager(characterAdapter.context, CharacterAdapter.colorList, characterAdapter.scale, characterImageLoader.views.container);
            this.loader.views.hairColorList.setAdapter(colorAdapter);
        }
        CharacterImageLoader characterImageLoader = this.loader;
        // The pending flag is cleared once the loading view is shown, so later runs leave that
        // view alone until the flag is set again.
        if (characterImageLoader.adapter.pending) {
            characterImageLoader.views.loadingView.setVisibility(View.VISIBLE);
            this.loader.adapter.pending = false;
        }
        // Scale must be at least 1, because createScaledBitmap rejects a zero width or height. For
        // example, a 3x8 crop at scale 4 becomes 12x32. Passing false turns off filtering, so each
        // source pixel stays a sharp block.
        int scaledWidth = cropped.getWidth() * this.loader.adapter.scale;
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, scaledWidth, cropped.getHeight() * this.loader.adapter.scale, false);
        this.loader.views.resultImage.setImageBitmap(scaled);
    }
    
    public ImageLayoutRunnable(CharacterImageLoader characterImageLoader, Drawable drawable, StateListDrawable leftBackgroundDrawable, StateListDrawable rightBackgroundDrawable, StateListDrawable hairBackgroundDrawable, StateListDrawable hairForegroundDrawable, StateListDrawable eyeBackgroundDrawable, StateListDrawable eyeForegroundDrawable, StateListDrawable bodyBackgroundDrawable, StateListDrawable bodyForegroundDrawable) {
        this.loader = characterImageLoader;
        this.sourceDrawable = drawable;
        this.leftBackgroundDrawable = leftBackgroundDrawable;
        this.rightBackgroundDrawable = rightBackgroundDrawable;
        this.hairBackgroundDrawable = hairBackgroundDrawable;
        this.hairForegroundDrawable = hairForegroundDrawable;
        this.eyeBackgroundDrawable = eyeBackgroundDrawable;
        this.eyeForegroundDrawable = eyeForegroundDrawable;
        this.bodyBackgroundDrawable = bodyBackgroundDrawable;
        this.bodyForegroundDrawable = bodyForegroundDrawable;
    }
}
