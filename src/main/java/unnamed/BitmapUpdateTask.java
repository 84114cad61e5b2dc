/*
 * Holds an image view, a bitmap and a mode, all fixed at construction, and sets the bitmap on the
 * view when run; a null bitmap clears the image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapUpdateTask implements Runnable
{
	public BitmapUpdateTask(ImageView view, Bitmap bitmap, int mode)
	{
		this.mode = mode;
		this.view = view;
		this.bitmap = bitmap;
	}

	public final int mode;
	public final ImageView view;
	public final Bitmap    bitmap;
	
	@Override
	public final void run()
	{
		switch (mode)
		{
		case 0:  view.setImageBitmap(bitmap); break;
		default: view.setImageBitmap(bitmap);
		}
	}
}
