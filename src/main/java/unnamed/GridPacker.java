/*
 * Tracks which cells of a width-by-height grid are occupied, one bit per cell, packed row by row
 * into 32-bit words with bit 0 as the leftmost column of each word. place scans rows from the top
 * for a free rectangle. It tests the rectangle's four corners with isSet, then checks the interior
 * with a dry-run spanOrFill, and returns the packed row and column. spanOrFill with dryRun false
 * marks an area occupied. grow enlarges the grid only while it is below the atlas minimum, copying
 * the existing rows and clearing the per-row limits.
 */
package unnamed;

import android.graphics.Point;

public final class GridPacker {
    public final TextureInfo textureAtlas;
    /**
     * Occupancy bitmap: cell (x, y) is bit (y*width + x) & 31 of word (y*width + x) >> 5, so width
     * must be a multiple of 32 for rows to start on word boundaries.
     */
    public int[] bits;
    public Point point;
    public boolean ready;
    public int width;
    public int height;
    /**
     * Per row, the smallest requested width already found to have no free start column there; 0
     * means nothing is recorded.
     */
    public int[] limits;

    public GridPacker(final TextureInfo textureAtlas, final int width, final int height) {
        this.point = new Point();
        this.ready = true;
        this.textureAtlas = textureAtlas;
        this.width = width;
        this.height = height;
        // Sized at one bit per cell; e.g. 64x64 gives 128 words.
        this.bits = new int[width * height / 32];
        this.limits = new int[height];
    }

    /**
     * Looks for a free area of the given size. Returns the row shifted left by 14 bits
     * combined with the column, or -1 when nothing fits.
     */
    public static int place(final GridPacker packer, final int width, final int height) {
        final int[] bits = packer.bits;
        final int result = -1;
        if (bits != null) {
            // Visits only rows where the rectangle still fits vertically, up to and including
            // height minus the requested height.
            for (int y = 0; y < packer.height + 1 - height; ++y) {
                final int[] limits = packer.limits;
                // Skips the row when an earlier search with a width no larger than this one found
                // no free start there, since a wider request cannot fit either.
                if (limits[y] <= 0 || width < limits[y]) {
                    int x = 0;
                    while (true) {
                        final int rowWidth = packer.width;
                        final int limit = rowWidth - width;
                        final int row = (rowWidth >> 5) * y;
                        int word = x >> 5;
                        // Mask of the bits at and above column x within its word; e.g. x=35 gives
                        // -1 << 3 in word 1.
                        final int set = -1 << (x & 31);
                        // skip words that are completely occupied from x on
                        if (x <= limit && (packer.bits[word + row] & set) == set) {
                            do {
                                word++;
                                x = word << 5;
                            } while (x <= limit && packer.bits[row + word] == -1);
                        }
                        // find the first free bit
                        while (true) {
                            // limit is the last column at which a rectangle of this width still
                            // ends inside the row.
                            if (x > limit) {
                                x = -1;
                                break;
                            }
                            if ((packer.bits[row + word] & 1 << (x & 31)) == 0) {
                                break;
                            }
                            ++x;
                        }
                        // No free start column remains in this row, so the width is recorded for
                        // later calls to skip the row; a smaller value already recorded is kept.
                        if (x < 0) {
                            final int[] rowLimits = packer.limits;
                            if (rowLimits[y] != 0 && rowLimits[y] <= width) {
                                break;
                            }
                            rowLimits[y] = width;
                            break;
                        }
                        // Corners serve as a cheap rejection. An occupied right corner leaves next
                        // at end - 1, so the scan resumes at end. An occupied left corner resumes
                        // it at x + 1.
                        final int end = x + width;
                        int next = packer.width;
                        if (end <= next) {
                            int bottom = y + height;
                            if (bottom <= packer.height) {
                                next = end - 1;
                                if (packer == null) {
                                    new TrimmablePath().setTrimPathOffset(Float.intBitsToFloat(0xfffffffc));
                                    return -2;
                                }
                                if (!packer.isSet(next, y)) {
                                    bottom--;
                                    if (packer == null) {
                                        new StepAction().step();
                                        return 1;
                                    }
                                    if (!packer.isSet(next, bottom)) {
                                        if (!packer.isSet(x, y)) {
                                            if (packer == null) {
                                                final Object value = new Object();
                                                new ValueSink().accept(value);
                                                return 0;
                                            }
                                            if (!packer.isSet(x, bottom)) {
                                                if (packer == null) {
                                                    new TransformGroup().getScaleX();
                                                    return -5;
                                                }
                                                // All four corners are free, so the dry run decides:
                                                // -1 means the area is empty, otherwise the scan
                                                // continues just past the returned column.
                                                next = packer.spanOrFill(x, y, width, height, true);
                                            } else {
                                                next = x;
                                            }
                                        } else {
                                            next = x;
                                        }
                                    }
                                }
                            }
                        }
                        if (next < 0) {
                            // The column fills the low 14 bits, so results stay distinct only for
                            // columns below 16384; e.g. row 2, column 5 gives 32773.
                            return y << 14 | x;
                        }
                        x = next + 1;
                    }
                }
            }
        }
        return result;
    }

    public static void grow(final GridPacker packer, final int width, final int height) {
        int nextWidth = packer.width;
        final int minSize = packer.textureAtlas.minWidth;
        // Growth happens only while either side is below the atlas minWidth; otherwise the call
        // changes nothing.
        if (nextWidth < minSize || packer.height < minSize) {
            int nextHeight;
            if (width > 0 && height > 0) {
                final int targetWidth = Math.max(width, nextWidth);
                final int targetHeight = Math.max(height, packer.height);
                nextHeight = 1;
                // Rounds each side up to the smallest power of two covering both the request and
                // the current size; e.g. a 64x64 grid with a 100x30 request becomes 128x64.
                for (nextWidth = 1; nextWidth < targetWidth; nextWidth *= 2) {
                }
                for (; nextHeight < targetHeight; nextHeight *= 2) {
                }
            } else {
                // Without a positive request, doubles the shorter side, or the height when both
                // sides are equal.
                nextHeight = packer.height;
                if (nextWidth < nextHeight) {
                    nextWidth *= 2;
                } else {
                    nextHeight *= 2;
                }
            }
            final int[] nextbits = new int[nextWidth * nextHeight / 32];
            for (int y = 0; y < packer.height; ++y) {
                final int[] oldBits = packer.bits;
                final int oldWidth = packer.width;
                // Copies each old row (oldWidth/32 words) to the start of the same row at the new
                // stride; new columns and rows start empty.
                System.arraycopy(oldBits, y * oldWidth / 32, nextbits, y * nextWidth / 32, oldWidth / 32);
            }
            packer.width = nextWidth;
            packer.height = nextHeight;
            packer.bits = nextbits;
            // Limits recorded for the old size no longer hold once there is more room.
            packer.limits = new int[nextHeight];
        }
    }

    /**
     * With dryRun set, returns the column after the last occupied bit in the area, or -1 if the
     * area is free; otherwise marks the area as occupied and returns 0.
     */
    public final int spanOrFill(final int x, final int y, final int width, final int height, final boolean dryRun) {
        final int rowWidth = this.width;
        final int dstwidth = rowWidth >>> 5;
        // i and j are the bit indices of the first and last cell of the area's top row.
        final int i = y * rowWidth + x;
        final int j = i - 1 + width;
        int fillValue = -1 << (i & 31);
        // Masks the bits up to and including j's column in its word. E.g. x=3, width=5 gives i=3,
        // j=7 and bits 0..7. Both indices fall in one word, so the masks combine into bits 3..7.
        int lastValue = -1 >>> ((j & 31) ^ 31);
        int word = j >> 5;
        // j2 is how many words past the first one the row span reaches; word starts at the last
        // word of the top row.
        int j2 = word - (i >> 5);
        if (j2 == 0) {
            fillValue &= lastValue;
            lastValue = fillValue;
        }
        if (dryRun) {
            int n = 0;
            int starts = 0;
            while (n < height) {
                // Once an occupied word is found, j2 shrinks, so later rows examine only that word
                // and those to its right. starts gathers the occupied bits of that rightmost word.
                if ((this.bits[word] & lastValue) != 0) {
                    if (j2 > 0) {
                        starts = 0;
                    }
                    starts |= this.bits[word] & lastValue;
                    fillValue = lastValue;
                    j2 = 0;
                }
                int k = word - j2;
                while (++k < word) {
                    if (this.bits[k] != 0) {
                        j2 = word - k;
                        starts = this.bits[k];
                        fillValue = -1;
                    }
                }
                if (j2 > 0) {
                    final int first = word - j2;
                    if ((this.bits[first] & fillValue) != 0) {
                        starts |= this.bits[first] & fillValue;
                    }
                }
                n++;
                word += dstwidth;
            }
            if (starts != 0) {
                // Turns the word index back into its first column minus one, then adds one per bit
                // up to the highest set bit; e.g. row word 1 with highest bit 4 gives 31 + 5 = 36.
                int shift = ((word - j2) % (this.width >> 5) << 5) - 1;
                while (starts != 0) {
                    starts >>>= 1;
                    shift++;
                }
                return shift;
            }
            return -1;
        }
        int n = 0;
        while (n < height) {
            final int[] bits = this.bits;
            int k2 = word - j2;
            // Fills each row by ORing the partial first and last masks and setting every whole
            // word between them.
            bits[k2] |= fillValue;
            bits[word] |= lastValue;
            while (++k2 < word) {
                this.bits[k2] = -1;
            }
            n++;
            word += dstwidth;
        }
        return 0;
    }

    /**
     * Nothing checks bounds, so callers must pass a cell inside the grid.
     */
    public final boolean isSet(final int x, final int y) {
        final int i = x + this.width * y;
        return (this.bits[i >> 5] & 1 << (i & 31)) != 0x0;
    }
}
