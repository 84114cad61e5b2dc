package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes the client's images for the texture atlas: BMP (8-bit paletted, 24- and 32-bit) and,
 * through TgaDecoder, TGA. The result holds the pixels in xs, top row first (palette indices
 * for a paletted BMP, else ARGB colours), the 256-entry ARGB palette in ys (null when the image
 * has none), the width and height in storage (an IntPoint), and the source depth in
 * bitsPerPixel.
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    public static PolygonBuffers decodePolygons(String name, byte[] data) {
        return decode(name, data);
    }

    public static PolygonBuffers decode(String name, byte[] data) {
        if (name.toLowerCase().endsWith(".tga")) {
            return decodeTga(name, data);
        }
        return decodeBmp(name, data);
    }

    private static PolygonBuffers result(int[] pixels, int[] palette, int width, int height, int bpp) {
        PolygonBuffers buffers = new PolygonBuffers(0);
        buffers.bitsPerPixel = bpp;
        buffers.xs = pixels;
        buffers.ys = palette;
        ((IntPoint) buffers.storage).set(width, height);
        return buffers;
    }

    private static PolygonBuffers decodeBmp(String name, byte[] d) {
        if (d.length < 54 || d[0] != 'B' || d[1] != 'M') {
            throw new ResourceException(null, name, "Not a BMP image");
        }
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        int dataOffset = b.getInt(10);
        int headerSize = b.getInt(14);
        int width = b.getInt(18);
        int rows = b.getInt(22);
        int bpp = b.getShort(28);
        int colors = b.getInt(46);
        if (bpp != 8 && bpp != 24 && bpp != 32) {
            throw new ResourceException(null, name, "Unsupported BMP depth " + bpp);
        }
        // A positive height stores the bottom row first.
        boolean bottomUp = rows > 0;
        int height = Math.abs(rows);

        int[] palette = null;
        if (bpp == 8) {
            palette = new int[256];
            int count = colors == 0 ? 256 : Math.min(colors, 256);
            for (int i = 0; i < count; i++) {
                int p = 14 + headerSize + i * 4;
                palette[i] = 0xff000000 | (d[p + 2] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | d[p] & 0xff;
            }
        }

        int bytesPerPixel = bpp / 8;
        int stride = (width * bytesPerPixel + 3) & ~3;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = dataOffset + (bottomUp ? height - 1 - y : y) * stride;
            for (int x = 0; x < width; x++) {
                int p = row + x * bytesPerPixel;
                pixels[y * width + x] = bpp == 8 ? d[p] & 0xff
                        : 0xff000000 | (d[p + 2] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | d[p] & 0xff;
            }
        }
        return result(pixels, palette, width, height, bpp);
    }

    private static PolygonBuffers decodeTga(String name, byte[] data) {
        BufferState tga;
        try {
            tga = TgaDecoder.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            throw new ResourceException(e, name, "TGA image not readable");
        }
        if (tga.pixels == null) {
            throw new ResourceException(null, name, "Unsupported TGA image");
        }
        int bytesPerPixel = tga.bitsPerPixel / 8;
        int[] pixels = new int[tga.width * tga.height];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * bytesPerPixel;
            if (bytesPerPixel == 1) {
                int v = tga.pixels[p] & 0xff;
                pixels[i] = 0xff000000 | v << 16 | v << 8 | v;
            } else {
                // TgaDecoder leaves the channels in R, G, B(, A) order.
                int alpha = bytesPerPixel == 4 ? tga.pixels[p + 3] & 0xff : 0xff;
                pixels[i] = alpha << 24 | (tga.pixels[p] & 0xff) << 16 | (tga.pixels[p + 1] & 0xff) << 8 | tga.pixels[p + 2] & 0xff;
            }
        }
        return result(pixels, null, tga.width, tga.height, tga.bitsPerPixel);
    }
}
