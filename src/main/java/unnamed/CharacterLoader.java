package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Draws the preview of the create-character pages through the bitmap cache: the race that
 * difficulty names, with the sex, hair style, hair colour and facing chosen, enlarged by the
 * adapter's scale, and posts it for the image view through the dispatcher.
 */
public final class CharacterLoader implements Runnable {
    public final CharacterAdapter adapter;
    public final Difficulty difficulty;
    public final int sex;
    public final int hairStyle;
    public final int hairColor;
    public final int direction;
    public final ImageView view;

    public CharacterLoader(CharacterAdapter adapter, Difficulty difficulty, int sex, int hairStyle, int hairColor, int direction, ImageView view) {
        this.adapter = adapter;
        this.difficulty = difficulty;
        this.sex = sex;
        this.hairStyle = hairStyle;
        this.hairColor = hairColor;
        this.direction = direction;
        this.view = view;
    }

    @Override
    public final void run() {
        // The same drawing as the popup's preview (CharacterImageTask), at the pages' scale.
        new CharacterImageTask(difficulty, sex, hairStyle, hairColor, direction, adapter.scale, view).run();
    }
}
