package unnamed;

import android.graphics.Bitmap;

/**
 * Plain holder of an item's name, id, count and text styles. StateIconLoader keeps one per state
 * icon: its image file, the image's priority group, the time-limit text and the description lines.
 */
public final class ItemInfo {
	public String name;
	public int id;
	public int count;
	public TextStyle[] styles;
	public String path;
	public int imageType;
	public String posTimeLimit;
	/** The icon once it is loaded; null before. */
	public Bitmap image;
}
