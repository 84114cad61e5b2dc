/*
 * Builds a map tile view on a SlidingView, backed by an ImageView that starts hidden and stretches
 * its image to fill its bounds. When the shared bitmap cache already holds the bitmap for the
 * tile's coordinates, it is applied at once. Otherwise a load is requested through the action
 * dispatcher with the tile's x coordinate, and setBitmap is the public entry point for applying a
 * bitmap later. setBitmap marks the tile loaded, gives the view a square size from toPixels(15.0f)
 * and then calls update.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;


public final class BitmapTile extends SlidingView {

    /**
     * Set first thing in setBitmap, before any view work, so it reads true even when setBitmap
     * returns early.
     */
    public boolean loaded;
    public ImageView imageView;

    /**
     * tileX and tileY both select the cached bitmap, but only tileX is passed on when a load has
     * to be requested.
     */
    public BitmapTile(ActorView actorView, int tileX, int tileY) {
        this(actorView, new ImageView(GameLauncher.dispatcher), tileX, tileY);
    }

    // Lets the same ImageView reach both the superclass and this tile.
    private BitmapTile(ActorView actorView, ImageView tileImageView, int tileX, int tileY) {
        super(actorView, tileImageView, 20.0f);
        this.imageView = tileImageView;
        // Visibility 4 is View.INVISIBLE: the tile keeps its place in the layout but shows
        // nothing, and nothing in this class makes it visible again.
        tileImageView.setVisibility(4);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A cache hit fills the tile synchronously inside the constructor; a miss leaves loaded
        // false.
        Bitmap bitmap = GameLauncher.bitmapCache.getBitmap(tileX, tileY);
        if (bitmap != null) {
            setBitmap(bitmap);
        } else {
            GameLauncher.actionDispatcher.loadTile(tileX);
        }
    }

    /**
     * The steps run in order: set the image, write both sizes into the existing layout params,
     * reassign them so the view lays out again, and only then call update.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.loaded = true;
        ImageView imageView = this.imageView;
        if (imageView == null) {
            new AlphaHelper().getAlpha();
            return;
        }
        imageView.setImageBitmap(bitmap);
        ImageView imageView2 = this.imageView;
        if (imageView2 == null) {
            new ShortPairRecord().reset();
            return;
        }
        // Needs the ImageView to already carry RelativeLayout params, as it does once added to a
        // RelativeLayout parent; any other params type fails this cast.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
        Dispatcher dispatcher = GameLauncher.dispatcher;
        if (dispatcher == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        // Width and height are both converted from 15.0f, so the tile comes out square.
        layoutParams.width = (int) dispatcher.toPixels(15.0f);
        Dispatcher dispatcher2 = GameLauncher.dispatcher;
        if (dispatcher2 == null) {
            new AlphaHelper().setRootAlpha(6);
            return;
        }
        layoutParams.height = (int) dispatcher2.toPixels(15.0f);
        ImageView imageView3 = this.imageView;
        if (imageView3 == null) {
            new PaintHelper().setStrokeWidth(Float.intBitsToFloat(-6));
            return;
        }
        imageView3.setLayoutParams(layoutParams);
        if (this == null) {
            new TextFilterCompat().setVisible(true);
            return;
        }
        update();
    }
}
