/*
 * Runnable that assembles a map texture from tiled BMP files and writes it as a JPEG to the given
 * path. Tiles are read for rows 1 to 3 and columns 1 to 4, or 1 to 3, decoded, and handed to
 * BitmapCache.combineFrames with the column count. If a tile read fails in a way that is not
 * tolerated, a single fallback image from the same texture folder is decoded instead. If that read
 * fails too, nothing is written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class TextureExporter implements Runnable {
    public final String path;

    public TextureExporter(String str) {
        this.path = str;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        BitmapCache bitmapCache = GameLauncher.bitmapCache;
        Objects.requireNonNull(bitmapCache);
        try {
            int i = GameLauncher.loginSession.variant;
            // A positive variant v selects set v-1, and zero or less picks a random set from 0 to
            // 4. Set 0 adds no number after the t, so variant 3 gives the prefix t2_ and variant 1
            // gives t_.
            int random = i > 0 ? i - 1 : (int) (Math.random() * 5.0d);
            ArrayList arrayList = new ArrayList();
            int i2 = 4;
            int i3 = 1;
            while (i3 <= 3) {
                for (int i4 = 1; i4 <= i2; i4++) {
                    try {
                        // Example path: with folder F, file base B, set 2, row 1 and column 3,
                        // this reads data\texture\F\t2_B1-3.bmp.
                        byte[] readFile = bitmapCache.fileLoader.readFile("data\\texture\\" + bitmapCache.connectionInfo.textureInfo.header.folder + "\\t" + (random == 0 ? "" : Integer.valueOf(random)) + "_" + bitmapCache.connectionInfo.textureInfo.header.fileBase + i3 + "-" + i4 + ".bmp");
                        arrayList.add(BitmapFactory.decodeByteArray(readFile, 0, readFile.length));
                    } catch (ResourceException e) {
                        // Only a missing tile at row 1, column 4 is tolerated: it shrinks the grid
                        // to three columns for the rows that follow. Any other failed tile is
                        // rethrown to the fallback below.
                        if (i3 == 1 && i4 == 4) {
                            i2 = 3;
                        } else {
                            throw e;
                        }
                    }
                }
                i3++;
            }
            // The list holds the frames row by row, 12 or 9 of them, and i2 gives combineFrames
            // the column count.
            bitmap = bitmapCache.combineFrames(arrayList, i2);
        } catch (ResourceException unused) {
            // Any frames already decoded are dropped, and the fallback path becomes
            // data\texture\<folder>\bgi_temp.bmp.
            StringBuilder wrap = EnumLookupUtils.createBuilder("data\\texture\\");
            String str = bitmapCache.connectionInfo.textureInfo.header.folder;
            if (wrap == null) {
                int[] extraSpace = new int[0];
                LayoutState layoutState = new LayoutState();
                new LinearLayoutManager()._̽̓̾(layoutState, extraSpace);
                return;
            }
            wrap.append(str);
            if (wrap == null) {
                new TaskRunner().run();
                return;
            }
            wrap.append("\\bgi_temp.bmp");
            if (wrap == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
            String sb = wrap.toString();
            // Stays null if the fallback read fails, and the null check below then ends the run
            // without writing.
            bitmap = null;
            try {
                byte[] readFile2 = bitmapCache.fileLoader.readFile(sb);
                bitmap = BitmapFactory.decodeByteArray(readFile2, 0, readFile2.length);
            } catch (ResourceException unused2) {
            }
        }
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(this.path);
            // Written as JPEG at quality 50 on the 0 to 100 scale; any IOException ends the export
            // silently.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException unused3) {
        }
    }
}
