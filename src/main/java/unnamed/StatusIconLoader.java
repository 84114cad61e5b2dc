/*
 * Loads an image file from the asset root on whatever thread runs it and decodes it into pixels.
 * It wraps those pixels in an ARGB_8888 Bitmap and posts the bitmap, with this loader, to
 * GameLauncher.dispatcher inside a BitmapCacheTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

    public final class StatusIconLoader implements Runnable
    {
        public final String path;

        public final String fileName;
        
        public final ImageView view;

        public StatusIconLoader(String pathp,String filep,ImageView viewp)
        {
            path=pathp;
            fileName=filep;
            view=viewp;
        }

        @Override
        public final void run()
        {
            final AssetSource assets=AppFlags.assetRoot;

            // With no asset root, it returns quietly and posts nothing.
            if(assets==null)
                return;

            final byte[] imageData=assets.read(path);

            final PolygonBuffers buffers=ImageDecoder.decode(fileName,imageData);

            // setPixels takes one ARGB int per pixel, so only 32-bit output can be copied straight
            // in.
            if(buffers.bitsPerPixel!=32)
            {
                ErrorLogger.logAndThrow("Only 32bpp images supported for status icons");
                throw null;
            }

            // storage holds the width in x and the height in y.
            final IntPoint size=(IntPoint)buffers.storage;

            final Bitmap bitmap=Bitmap.createBitmap(size.x,size.y,Bitmap.Config.ARGB_8888);

            bitmap.setPixels(buffers.xs,0,size.x,0,0,size.x,size.y);

            GameLauncher.dispatcher.post(new BitmapCacheTask(this,bitmap));
        }
    }
