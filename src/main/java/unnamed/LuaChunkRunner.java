package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The worker thread that hotkey icons post their work to; it also renders an icon bitmap of a
 * given size for an id.
 */
public class LuaChunkRunner extends TaskQueueThread {

    public LuaChunkRunner(String name) {
        super(name);
    }

    /** A blank icon of the given size for the id, ready to be drawn on. */
    public Bitmap render(Context context, int id, IntPoint size) {
        return Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
    }
}
