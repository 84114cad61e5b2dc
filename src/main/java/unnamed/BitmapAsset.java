/*
 * Holds an asset decoded as a Bitmap: names are resolved with a "data\" prefix, and the fetched
 * bytes are decoded by BitmapFactory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapAsset extends FileCache {
    public Bitmap bitmap;

    @Override
    public final String resolveName(String assetName) {
        return EnumLookupUtils.concat("data\\", assetName);
    }

    @Override
    public final boolean decode(byte[] data) {
        this.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // BitmapFactory returns null for bytes it cannot decode, so false marks a failed decode
        // and leaves bitmap null.
        return this.bitmap != null;
    }
}
