/*
 * Converts one source drawable into a bitmap, crops half of it and shows that half, enlarged by
 * the adapter's scale, in the holder's bg image view. The loader's mode picks the branch. Mode 0
 * keeps the left half and sets the btnHuman and btnDoram backgrounds. Any other mode keeps the
 * right half, sets the remaining button backgrounds and installs fresh hair-style and hair-color
 * adapters built from CharacterAdapter's static selections. The constructor only stores its
 * arguments, so all work happens when run executes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public final class ImageLayoutRunnable
implements Runnable {
    /**
     * Image to split: a BitmapDrawable that has a bitmap is used directly, and any other drawable
     * is first drawn into a new bitmap.
     */
    public final Drawable sourceDrawable;
    public final StateListDrawable leftBackgroundDrawable;
    public final StateListDrawable rightBackgroundDrawable;
    public final StateListDrawable hairBackgroundDrawable;
    public final StateListDrawable hairForegroundDrawable;
    public final StateListDrawable eyeBackgroundDrawable;
    public final StateListDrawable eyeForegroundDrawable;
    public final StateListDrawable bodyBackgroundDrawable;
    public final StateListDrawable bodyForegroundDrawable;
    /**
     * Supplies the holder whose buttons and image views run updates, the mode that picks the half,
     * and the adapter that holds the scale and the overlay flag.
     */
    public final CharacterImageLoader loader;
    
    @Override
    public final void run() {
        Drawable drawable = this.sourceDrawable;
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            if (bitmapDrawable.getBitmap() != null) {
                bitmap = bitmapDrawable.getBitmap();
            }
        }
        // Reached for any drawable that is not a BitmapDrawable, and for a BitmapDrawable whose
        // getBitmap returned null.
        if (bitmap == null) {
            // Render the drawable into a bitmap; fall back to 1x1 when it has no intrinsic size
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas, or draw would paint at the drawable's own bounds,
            // possibly outside the bitmap or at zero size.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        Bitmap cropped;
        // For width 101 the left crop spans columns 0 to 50 (width 101 - 50 = 51), and the right
        // crop starts at 50 with width 51, so odd widths share the middle column; for the 1x1
        // fallback both crops are the single pixel.
        if (this.loader.mode == 0) {
            // Left half of the source image
            cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - bitmap.getWidth() / 2, bitmap.getHeight());
            this.loader.holder.btnHuman.setBackground(this.leftBackgroundDrawable);
            this.loader.holder.btnDoram.setBackground(this.rightBackgroundDrawable);
            // Queues one FrameLoaderTask for the human view and one for the doram view on the
            // shared UiScheduler list; this runnable does not execute them itself.
            UiScheduler.setAnimationEnabled.add(new FrameLoaderTask(this.loader.adapter, this.loader.holder.human, 1));
            UiScheduler.setAnimationEnabled.add(new FrameLoaderTask(this.loader.adapter, this.loader.holder.doram, 1));
        } else {
            // Right half of the source image
            cropped = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2, 0, bitmap.getWidth() - bitmap.getWidth() / 2, bitmap.getHeight());
            this.loader.holder.btnCreate.setBackground(this.hairBackgroundDrawable);
            this.loader.holder.btnClose.setBackground(this.hairForegroundDrawable);
            this.loader.holder.btnMale.setBackground(this.eyeBackgroundDrawable);
            this.loader.holder.btnFemale.setBackground(this.eyeForegroundDrawable);
            CharacterImageLoader characterImageLoader = this.loader;
            // Redraws the holder's character from CharacterAdapter's static difficulty, slot
            // count, body, face and color fields; selectedBody must be a valid index into the
            // ColorTable array or this line throws.
            CharacterAdapter.showCharacter(characterImageLoader.adapter, characterImageLoader.holder.character, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, ColorTable.getColorTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace, CharacterAdapter.selectedColor);
            this.loader.holder.btnTurnLeft.setBackground(this.bodyBackgroundDrawable);
            this.loader.holder.btnTurnRight.setBackground(this.bodyForegroundDrawable);
            characterImageLoader = this.loader;
            CharacterAdapter characterAdapter = characterImageLoader.adapter;
            // A new adapter is built on every run, so the hair list reflects the static selections
            // as they stand when run executes.
            HairStyleAdapter styleAdapter = new HairStyleAdapter(characterAdapter.context, CharacterAdapter.hairStyles, characterAdapter.scale, CharacterAdapter.selectedHair, characterImageLoader.holder.character);
            this.loader.holder.hairRecycler.setAdapter(styleAdapter);
            characterImageLoader = this.loader;
            characterAdapter = characterImageLoader.adapter;
            HairColorAdapter colorAdapter = new HairColorAdapter(characterAdapter.context, CharacterAdapter.colorEntries, characterAdapter.scale, characterImageLoader.holder.character);
            this.loader.holder.colorRecycler.setAdapter(colorAdapter);
        }
        CharacterImageLoader characterImageLoader = this.loader;
        // The flag is cleared after the root view is shown, so only the first run after the flag
        // is set changes visibility.
        if (characterImageLoader.adapter.hideOverlay) {
            characterImageLoader.holder.rootView.setVisibility(View.VISIBLE);
            this.loader.adapter.hideOverlay = false;
        }
        // Scaling by an integer factor with filtering off keeps hard pixel edges: a 51x80 crop at
        // scale 2 becomes 102x160; a scale of zero gives a zero size, which createScaledBitmap
        // rejects.
        int scaledWidth = cropped.getWidth() * this.loader.adapter.scale;
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, scaledWidth, cropped.getHeight() * this.loader.adapter.scale, false);
        this.loader.holder.bg.setImageBitmap(scaled);
    }
    
    /**
     * Only stores references; nothing is drawn or checked until run, so a null drawable or loader
     * fails only then.
     */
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
