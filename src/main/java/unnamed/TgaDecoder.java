/*
 * Decodes TGA images from a stream into a BufferState. read wraps the stream, has readHeader fill
 * in the type, size, depth and orientation, then reads the pixel bytes: raw, or run-length packets
 * for type 10. Bytes 0 and 2 of each pixel of 3 or more bytes are swapped, turning the file's BGR
 * order into RGB. Every failure or unsupported type returns the partly filled BufferState instead
 * of throwing.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TgaDecoder {
    /**
     * Consumes the 18-byte header field by field, keeping only the type, dimensions, depth and
     * orientation, then skips the image ID so the stream is left at the first pixel byte.
     */
    public static void readHeader(InputStream is, BufferState ts) throws IOException {
        // The first byte counts the image ID bytes, which are skipped after the header.
        int idLength = (0xFF & is.read()); if( is==null ) return; // idLength
        is.read(); if( is==null ) return; // colorMapType
        ts.imageType = (byte)is.read(); if( is==null ) return;
        is.read(); if( is==null ) return; // colorMapOriginLo
        is.read(); if( is==null ) return; // colorMapOriginHi
        is.read(); if( is==null ) return; // colorMapLengthLo
        is.read(); if( is==null ) return; // colorMapLengthHi
        is.read(); if( is==null ) return; // colorMapEntrySize
        is.read(); if( is==null ) return; // xOriginLo
        is.read(); if( is==null ) return; // xOriginHi
        is.read(); if( is==null ) return; // yOriginLo
        is.read(); if( is==null ) return; // yOriginHi
        // Width and height are little-endian 16-bit values, so the bytes 0x80 0x02 give 0x0280 =
        // 640.
        ts.width  = (0xFF &  is.read()); if( is==null ) return; // width
        ts.width |= (0xFF &  is.read())<<8; if( is==null ) return; // width
        ts.height  = (0xFF &  is.read()); if( is==null ) return; // height
        ts.height |= (0xFF &  is.read())<<8; if( is==null ) return; // height
        ts.bitsPerPixel = (0xFF &  is.read()); if( is==null ) return;
        ts.flipVertically = 0;
        // The final header byte is the image descriptor, and bit 0x20 there sets the row reversal
        // done at the end of read.
        if( (is.read() & 0x20) != 0 )
            ts.flipVertically = 1;
        for( int i=0; i<idLength; i++ ) is.read(); // image ID field
    }

    /**
     * Exceptions from the header or pixel phase close the stream and return what was decoded so
     * far.
     */
    public static BufferState read(InputStream is) throws IOException {
        BufferState ts = new BufferState();
        BufferedInputStream bis;

        try {
            bis = new BufferedInputStream(is);
        } catch( Exception e ) {
            return ts;
        }

        try {
            readHeader(bis, ts);
        } catch( Exception e ) {
            bis.close();
            return ts;
        }

        int bytesPerPixel;
        int runLength = 0;
        boolean rleMode = false;

        switch(ts.imageType) {
            // Any type other than 2, 3 or 10 returns with no pixel buffer allocated.
            default:
            case 0:  /* No image data */
                if( bis!=null ) bis.close();
                return ts;

            case 1: /* Uncompressed, color-mapped images. */
			/* Unsupported image type. */
                if( bis!=null ) bis.close();
                return ts;

            case 10:             /* Runlength encoded RGB images. */
            case 2:              /* Uncompressed, RGB images. */
            case 3:              /* Uncompressed, grayscale images. */
                // For example, a 32-bit image gives 4 bytes per pixel, and 640 x 480 pixels need
                // 1,228,800 bytes.
                bytesPerPixel = ts.bitsPerPixel/8;
                long pixelTotal = (long) ts.height * ts.width;
                long byteTotal = pixelTotal * bytesPerPixel;
                // Sizes are computed in long, so a 65535 x 65535 image at 4 bytes per pixel (about
                // 17.2 billion bytes) is refused before an int cast could wrap.
                if( pixelTotal > Integer.MAX_VALUE || byteTotal > Integer.MAX_VALUE ) {
                    bis.close();
                    return ts;
                }
                ts.pixels = new byte[(int) byteTotal];

                try {

                    if( ts.imageType==10 ) {
                        int b=0;
                        int pixelOffset = 0;
                        int pixelCount =  ts.height * ts.width;
                        bytesPerPixel = ts.bitsPerPixel / 8;
                        // The scratch pixel holds at least 4 bytes and keeps its value between
                        // steps, so a run packet can copy it again and again.
                        byte[] pixelData = new byte[Math.max(4, bytesPerPixel)];

                        while( b < pixelCount ) {
                            // The first pixel of every packet is read; later pixels only for raw packets
                            boolean readPixel;
                            if( runLength > 0 ) {
                                runLength--;
                                readPixel = !rleMode;
                            } else {
                                runLength = bis.read();
                                if( runLength==-1 ) break;
                                // A header byte with the top bit set starts a run of one repeated
                                // pixel; otherwise raw pixels follow. The low seven bits plus one
                                // give the pixel count, so 0x83 gives 4 copies of one pixel and
                                // 0x02 gives 3 separately read pixels.
                                if( (runLength & 0x80) != 0 ) {
                                    rleMode = true;
                                    runLength -= 128;
                                } else {
                                    rleMode = false;
                                }
                                readPixel = true;
                            }

                            if( readPixel ) {
                                // A short read ends decoding, and any pixels not yet filled stay
                                // zero, as Java zero-fills new arrays.
                                if( bis.read(pixelData, 0, bytesPerPixel) != bytesPerPixel ) break;
                                if( bytesPerPixel>=3 ) {
                                    byte temp = pixelData[0];
                                    pixelData[0] = pixelData[2];
                                    pixelData[2] = temp;
                                }
                            }
                            // Run pixels copy the same scratch bytes, which were already swapped
                            // when first read, so they are not swapped again.
                            System.arraycopy(pixelData, 0, ts.pixels, pixelOffset, bytesPerPixel);

                            pixelOffset += bytesPerPixel;
                            b++;
                        }
                    } else {
                        int len = ts.height * ts.width * (ts.bitsPerPixel/8);
                        bytesPerPixel = ts.bitsPerPixel/8;
                        bis.read(ts.pixels, 0, len);
                        // Bytes i and i+2 are swapped within each pixel in place.
                        if( bytesPerPixel>=3 ) {
                            int tmp;
                            for( int i=0; i<len; i+=bytesPerPixel ) {
                                tmp = ts.pixels[i];
                                ts.pixels[i] = ts.pixels[i+2];
                                ts.pixels[i+2] = (byte)tmp;
                            }
                        }
                    }
                } catch( Exception e ) {
                    bis.close();
                    return ts;
                }
        }

        bis.close();

        // Rows are swapped in pairs from the ends inward; for a height of 5, rows 0 and 4 and rows
        // 1 and 3 trade places, and row 2 stays put.
        if( ts.flipVertically!=0 ) {
            byte tmpRow[];
            bytesPerPixel = ts.bitsPerPixel/8;
            tmpRow = new byte[bytesPerPixel * ts.width];
            for( int row=0; row< (ts.height/2); row++ ) {
                System.arraycopy(ts.pixels, row*bytesPerPixel*ts.width,
                        tmpRow, 0, bytesPerPixel*ts.width);
                System.arraycopy(ts.pixels, (ts.height-row-1)*bytesPerPixel*ts.width,
                        ts.pixels, row*bytesPerPixel*ts.width, bytesPerPixel*ts.width);
                System.arraycopy(tmpRow, 0,
                        ts.pixels, (ts.height-row-1)*ts.width*bytesPerPixel,
                        bytesPerPixel*ts.width);
            }

            ts.flipVertically = 0;
        }
        return ts;
    }
}
