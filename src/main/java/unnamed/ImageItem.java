/*
 * Plain holder pairing character info with a bitmap and label.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageItem {
	public CharacterData info;
	public Bitmap bitmap;
	public String label;
}
