/*
 * Bundles a bitmap, a string key and a callback, each set once by the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapTask
{
	public Bitmap bitmap;
	public String key;
	public Runnable callback;
	
	public BitmapTask (Bitmap bitmap, String key, Runnable callback)
	{
		this.bitmap = bitmap;
		this.key = key;
		this.callback = callback;
	}
}
