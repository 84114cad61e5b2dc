package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Draws the create-character preview through the bitmap cache: the race that difficulty names,
 * with the sex, hair style and colour chosen, facing direction, enlarged by scale, and posts it for
 * the image view through the dispatcher.
 */
public final class CharacterImageTask implements Runnable {
    public final Difficulty difficulty;
    public final int direction;
    public final int hairStyle;
    public final int hairColor;
    public final int sex;
    public final int scale;
    public final ImageView view;

    public CharacterImageTask(Difficulty difficulty, int sex, int hairStyle, int hairColor, int direction, int scale,
            ImageView view) {
        this.difficulty = difficulty;
        this.direction = direction;
        this.hairStyle = hairStyle;
        this.hairColor = hairColor;
        this.sex = sex;
        this.scale = scale;
        this.view = view;
    }

    @Override
    public final void run() {
        BitmapCache cache = GameLauncher.bitmapCache;
        if (cache == null) {
            return;
        }
        FrameSpec spec = cache.loadVariantFrame(difficulty, (short) hairStyle, sex, true);
        Bitmap bitmap = cache.getBitmap(spec, difficulty, hairColor, 0, direction, sex, 1);
        if (bitmap == null) {
            return;
        }
        // Filter false keeps the pixel edges hard, as the other sprite previews do.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, false);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        if (dispatcher != null) {
            dispatcher.post(new BitmapUpdateTask(view, scaled, 0));
        }
    }
}
