package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The worker thread that hotkey icons post their work to; it also renders an icon bitmap of a
 * given size for an id.
 */
public class LuaChunkRunner extends TaskQueueThread {

    /** The cursor images that MapLoader takes from actions 7, 17, 19 and 22 of the cursors. */
    public Bitmap sprite7, sprite17, sprite19, sprite22;

    public LuaChunkRunner(String name) {
        super(name);
    }

    /**
     * An image of the sprite's action at the given size. Drawing sprite frames is the GL
     * renderer's, which is not rebuilt, so it is blank like render's.
     */
    public Bitmap attach(FrameCompositor sprite, int action, IntPoint size) {
        return Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
    }

    /** A blank icon of the given size for the id, ready to be drawn on. */
    public Bitmap render(Context context, int id, IntPoint size) {
        return Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
    }
}
