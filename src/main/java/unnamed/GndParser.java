/*
 * Reads a ground file from the stream in a fixed order: header, fixed-size texture entries,
 * lightmap records, the tile table and then the cell grid, storing each part in public fields.
 * Each section is checked as it is read, and a failure prints the reason on stderr and returns
 * false. Record arrays are read as one block whose size is the record size times the count, and
 * the SlotItem, FrameData and LookupTables constructors then decode that block little-endian. If
 * lightmaps are wanted, each cell's lightmap texels are combined with a smoothed tile colour from
 * lightmapColor and with the material's ambient and diffuse light, packed as 5-5-5-1 shorts and
 * resampled to power-of-two dimensions.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Results live in public fields that parse assigns section by section, so after a false return the
 * sections before the failure are filled and the later ones keep their previous values.
 */
public final class GndParser {
    public GroundHeader header;
    public TextureSet textureSet;
    /**
     * Raw lightmap records; set to null once baking finishes, and its entries stay null when
     * parse_lightmaps is false.
     */
    public Bucket lightmaps;
    public GroundTiles tileTable;
    /**
     * Cell grid in row-major order, index y * header.width + x; a negative topTexture marks a cell
     * with no tile.
     */
    public FrameData[] cells;
    /**
     * Size in texels of the baked lightmap: six per cell in each direction, replaced by
     * power-of-two sizes when resampling happens.
     */
    public int lightmapWidth;
    public int lightmapHeight;
    /**
     * Baked texels as 5-5-5-1 shorts with red in the top five bits and the flag bit lowest; null
     * unless parse ran with parse_lightmaps.
     */
    public short[] lightmapData;
    /** The ground as one indexed mesh; RswMap builds the mesh in chunks, so these stay empty. */
    public short[] indices;
    public int vertexCount;
    public int faceCount;

    /**
     * Sections must be consumed in exactly this order because each one reads from the current
     * stream position; returns true on success and false after printing the reason on stderr.
     */
    public final boolean parse(final AudioStreamReader ds, final Material material, final boolean parse_lightmaps) {
        System.out.println("Parsing GND...");
        final long t0 = System.currentTimeMillis();
        ///////////// HEADER
        {
            this.header = new GroundHeader();
            final byte[] magic = this.header.raw;
            ds.readBytes(magic, magic.length);
            // The magic bytes, rendered by DigestHolder.decode, must equal "GRGN", otherwise the
            // stream is rejected before anything else is read.
            if (DigestHolder.decode(this.header.raw, this.header.raw.length, 2).compareTo("GRGN") != 0) {
                System.err.println("Incorrect GND magic: " + DigestHolder.decode(this.header.raw, this.header.raw.length, 2));
                return false;
            }
            final byte[] version = this.header.body;
            ds.readBytes(version, version.length);
            this.header.width = ds.readInt();
            this.header.height = ds.readInt();
            if (this.header.width < 0 || this.header.width > 10000 || this.header.height < 0 || this.header.height > 10000) {
                System.err.println("Incorrect GND size: {" + this.header.width + "," + this.header.height + "}");
                return false;
            }
            // The scale is stored as raw IEEE-754 bits and reinterpreted, not converted
            // numerically.
            this.header.scale = Float.intBitsToFloat(ds.readInt());
        }
        ////////////// TEXTURES
        {
            this.textureSet = new TextureSet();
            this.textureSet.textureCount = ds.readInt();
            this.textureSet.textureSize = ds.readInt();
            if (this.textureSet.textureSize < 0) {
                System.err.println("Incorrect texture size: " + this.textureSet.textureSize);
                return false;
            }
            // Each texture entry is an opaque block of textureSize bytes; a count of zero yields
            // an empty array and reads nothing.
            if (this.textureSet.textureCount >= 0) {
                this.textureSet.textures = new ByteHolder[this.textureSet.textureCount];
                for (int i = 0; i < this.textureSet.textures.length; i++) {
                    this.textureSet.textures[i] = new ByteHolder();
                    this.textureSet.textures[i].bytes = new byte[this.textureSet.textureSize];
                    ds.readBytes(this.textureSet.textures[i].bytes, this.textureSet.textureSize);
                }
            } else {
                System.err.println("Incorrect texture count: " + this.textureSet.textureCount);
                return false;
            }
        }
        //////////////// LIGHTMAPS
        {
            this.lightmaps = new Bucket();
            this.lightmaps.lightmapCount = ds.readInt();
            // When lightmaps are not wanted, the three header ints and all records are skipped in
            // one step; the 256 per record matches the 64 + 192 measured below.
            if (!parse_lightmaps) {
                // size : int = 12 + nlightmaps * 256
                ds.skip(12 + this.lightmaps.lightmapCount * 256);
            } else {
                // Three header ints come before the records, and their values are discarded.
                ds.readInt();
                ds.readInt();
                ds.readInt();
                if (this.lightmaps.lightmapCount < 0) {
                    System.err.println("Bad GND lightmap cnt: " + this.lightmaps.lightmapCount);
                    return false;
                }
                this.lightmaps.entries = new LookupTables[this.lightmaps.lightmapCount];
                // the dummy reads measure the size of one lightmap record
                final ByteBuffer buffer0 = ByteBuffer.wrap(new byte[100 * 5]);
                buffer0.get(new byte[64]);
                buffer0.get(new byte[192]);
                // The two dummy gets move the position to 64 + 192 = 256, so 10 lightmaps are read
                // as one block of 2560 bytes.
                final int nlightmaps = buffer0.position() * this.lightmaps.lightmapCount;
                final byte[] lightmapBytes = new byte[nlightmaps];
                ds.readBytes(lightmapBytes, nlightmaps);
                final ByteBuffer buffer2 = ByteBuffer.wrap(lightmapBytes);
                buffer2.order(ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < this.lightmaps.lightmapCount; ++i) {
                    // Each LookupTables constructor consumes one 256-byte record from buffer2 and
                    // advances it for the next.
                    this.lightmaps.entries[i] = new LookupTables(buffer2);
                }
            }
        }
        ////////////// TILES
        {
            this.tileTable = new GroundTiles();
            this.tileTable.tileCount = ds.readInt();
            // The tile count is capped at ten million before it sizes the byte block.
            if (this.tileTable.tileCount < 0 || this.tileTable.tileCount > 10000000) {
                System.err.println("Invalid GND tiles cnt" + this.tileTable.tileCount);
                return false;
            }
            // the dummy reads measure the size of one tile record
            final ByteBuffer buffer0 = ByteBuffer.wrap(new byte[20 * 5]);
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            buffer0.getFloat();
            final short texture_index = buffer0.getShort();
            if (texture_index < 0) {
                throw new RuntimeException("Incorrect GND tile texture index: " + texture_index);
            }
            buffer0.getShort();
            buffer0.getInt();
            // Eight floats, two shorts and one int bring the position to 32 + 4 + 4 = 40 bytes, so
            // 1000 tiles mean a 40000-byte read.
            final int nslots = buffer0.position() * this.tileTable.tileCount;
            final byte[] slotBytes = new byte[nslots];
            ds.readBytes(slotBytes, nslots);
            final ByteBuffer buffer2 = ByteBuffer.wrap(slotBytes);
            buffer2.order(ByteOrder.LITTLE_ENDIAN);
            this.tileTable.slots = new SlotItem[this.tileTable.tileCount];
            for (int j = 0; j < this.tileTable.tileCount; ++j) {
                this.tileTable.slots[j] = new SlotItem(buffer2);
            }
        }
        ///////////// CELLS
        {
            this.cells = new FrameData[this.header.width * this.header.height];
            // the dummy reads measure the size of one cell record
            final ByteBuffer t_buffer0 = ByteBuffer.wrap(new byte[20 * 5]);
            t_buffer0.getFloat();
            t_buffer0.getFloat();
            t_buffer0.getFloat();
            t_buffer0.getFloat();
            t_buffer0.getInt();
            t_buffer0.getInt();
            t_buffer0.getInt();
            // Four floats and three ints make 28 bytes per cell; a 100 x 80 grid reads 8000 * 28 =
            // 224000 bytes.
            final int total = t_buffer0.position() * this.cells.length;
            final byte[] cellBytes = new byte[total];
            ds.readBytes(cellBytes, total);
            final ByteBuffer t_buffer2 = ByteBuffer.wrap(cellBytes);
            t_buffer2.order(ByteOrder.LITTLE_ENDIAN);
            for (int k = 0; k < this.cells.length; ++k) {
                this.cells[k] = new FrameData(t_buffer2);
                // Rejecting top indices at or beyond tileCount lets lightmapColor and the baking
                // loop index tileTable.slots without further checks; negatives pass and mean an
                // empty cell.
                if (this.cells[k].topTexture >= this.tileTable.tileCount) {
                    System.err.println("Incorrect GND cell tile index: " + this.cells[k].topTexture);
                    return false;
                }
            }
        }
        ///////////// LIGHTMAP_DATA
        if (parse_lightmaps) {
            if (this.lightmaps.entries != null) {
                // Six texels per cell in each direction; a 100 x 80 grid gives a 600 x 480
                // lightmap.
                this.lightmapWidth = this.header.width * 6;
                this.lightmapHeight = this.header.height * 6;
                this.lightmapData = new short[this.lightmapWidth * this.lightmapHeight];
                // One smoothed RGBA tile colour per cell, with red in the low byte as
                // lightmapColor returns it.
                final int[] lightmap_table = new int[this.header.width * this.header.height];
                for (int h = 0; h < this.header.height; ++h) {
                    for (int w = 0; w < this.header.width; ++w) {
                        final int global_index = h * this.header.width + w;
                        // Empty cells keep 0 in lightmap_table; the baking loop writes them as -1
                        // anyway.
                        if (this.cells[global_index].topTexture < 0) {
                            continue;
                        }
                        final int[] vbuffer = new int[9];
                        // Border cells lack a full 3x3 neighbourhood, so they take their own tile
                        // colour without smoothing.
                        if (w == 0 || h == 0 || w == this.header.width - 1 || h == this.header.height - 1) {
                            lightmap_table[global_index] = lightmapColor(w, h);
                        } else {
                            // average the non-empty colors of the 3x3 neighbourhood
                            int n_pixels1 = 0;
                            int r1 = 0;
                            int g1 = 0;
                            int b1 = 0;
                            int a1 = 0;
                            for (int y1 = 0; y1 < 3; ++y1) {
                                for (int x = 0; x < 3; ++x) {
                                    vbuffer[n_pixels1] = lightmapColor(w - 1 + x, h - 1 + y1);
                                    // Empty neighbours (colour 0) are left out of the average; a
                                    // vbuffer slot is reused until a non-zero colour advances
                                    // n_pixels1.
                                    if (vbuffer[n_pixels1] != 0) {
                                        r1 += ((vbuffer[n_pixels1] >> 0) & 0xFF);
                                        g1 += ((vbuffer[n_pixels1] >> 8) & 0xFF);
                                        b1 += ((vbuffer[n_pixels1] >> 16) & 0xFF);
                                        a1 += ((vbuffer[n_pixels1] >> 24) & 0xFF);
                                        ++n_pixels1;
                                    }
                                }
                            }
                            // For example, three non-empty neighbours with red 90, 120 and 150
                            // give r1 = 360 / 3 = 120; with none, the colour falls back to white.
                            if (n_pixels1 > 0) {
                                r1 /= n_pixels1;
                                g1 /= n_pixels1;
                                b1 /= n_pixels1;
                                a1 /= n_pixels1;
                            } else {
                                r1 = 0xFF;
                                g1 = 0xFF;
                                b1 = 0xFF;
                            }
                            // Alpha is forced opaque whatever the neighbours held.
                            a1 = 255;
                            lightmap_table[global_index] = ColorUtil.pack(r1, g1, b1, a1);
                        }
                    }
                }
                final float[] light_amb = material.shading.ambient;
                final float light_intensity = material.shading.opacity;
                // Ambient channels are scaled by 256 and then by opacity as 0..255; ambient 0.5
                // with opacity 1.0 gives 128 * 255 / 255 = 128.
                int r1 = (int) (light_amb[0] * 256.0F);
                int g1 = (int) (light_amb[1] * 256.0F);
                int b1 = (int) (light_amb[2] * 256.0F);
                int a1 = (int) (light_intensity * 255.0F);
                r1 = r1 * a1 / 255;
                g1 = g1 * a1 / 255;
                b1 = b1 * a1 / 255;
                // The ambient alpha always ends at zero, so the global alpha comes only from d_a,
                // which is 0.
                a1 = a1 * 0 / 255;
                final float[] light_diff = material.shading.diffuse;
                // Diffuse is boosted by 1.5; a diffuse of 0.5 adds 192, so 128 + 192 = 320, which
                // the clamp below cuts to 255.
                final int d_r = (int) (light_diff[0] * 256.0F * 1.5F);
                final int d_g = (int) (light_diff[1] * 256.0F * 1.5F);
                final int d_b = (int) (light_diff[2] * 256.0F * 1.5F);
                final int d_a = 0;
                r1 += d_r;
                g1 += d_g;
                b1 += d_b;
                a1 += d_a;
                // The caps keep r1 to a1 at most 255, since they act as multipliers over 255 for
                // every texel below.
                if (r1 > 255) {
                    r1 = 255;
                }
                if (g1 > 255) {
                    g1 = 255;
                }
                if (b1 > 255) {
                    b1 = 255;
                }
                if (a1 > 255) {
                    a1 = 255;
                }
                // A blank LookupTables stands in for cells with no tile or a negative lightmap
                // index; its texels are never read because mtIndex skips them.
                final LookupTables lm = new LookupTables();
                for (int hi = 0; hi < this.cells.length; ++hi) {
                    boolean mtIndex = false;
                    final int tile_index = this.cells[hi].topTexture;
                    LookupTables thisLM;
                    short lightmapIndex;
                    // The assignment inside the condition runs only when tile_index is
                    // non-negative, so slots is never indexed with a negative value.
                    if (tile_index < 0 || (lightmapIndex = this.tileTable.slots[tile_index].lightmapIndex) < 0) {
                        thisLM = lm;
                        mtIndex = true;
                    } else if (lightmapIndex >= this.lightmaps.entries.length) {
                        System.err.println("Incorrect GND lightmap index: " + lightmapIndex);
                        return false;
                    } else {
                        thisLM = this.lightmaps.entries[lightmapIndex];
                        mtIndex = false;
                    }
                    final int mx = hi % this.header.width;
                    final int my = hi / this.header.width;
                    final int xg = mx * 6;
                    final int yg = my * 6;
                    // yl and xl run from 1 to 6 over an 8-wide record, taking the inner 6x6 of
                    // each 8x8 grid and dropping its one-texel border.
                    for (int yl = 1; yl < 7; ++yl) {
                        for (int xl = 1; xl < 7; ++xl) {
                            final int lmax = 8;
                            final int ligyl = yl * lmax + xl;
                            // With width 100 (lightmapWidth 600), cell hi = 205 sits at mx 5, my
                            // 2, so its first texel lands at 30 + 12 * 600 = 7230.
                            final int c = (xg + (xl - 1)) + (yg + (yl - 1)) * this.lightmapWidth;
                            if (mtIndex) {
                                // -1 sets every bit, which is full white with the flag bit set in
                                // the 5-5-5-1 layout.
                                this.lightmapData[c] = -1;
                                continue;
                            }
                            // colors holds three bytes per texel at ligyl * 3 and alphas one byte
                            // per texel; the & 0xFF reads them as unsigned.
                            final int alpha = thisLM.alphas[ligyl] & 0xFF;
                            int r2 = thisLM.colors[ligyl * 3 + 0] & 0xFF;
                            int g2 = thisLM.colors[ligyl * 3 + 1] & 0xFF;
                            int b2 = thisLM.colors[ligyl * 3 + 2] & 0xFF;
                            int a2 = 0;
                            // The smoothed tile colour is added and clamped, then the result is
                            // scaled by the texel's alpha and by the global light colour r1 to b1.
                            int b3 = lightmap_table[hi];
                            r2 += b3 >> 0 & 0xFF;
                            g2 += b3 >> 8 & 0xFF;
                            b2 += b3 >> 16 & 0xFF;
                            a2 += b3 >> 24 & 0xFF;
                            if (r2 > 255) {
                                r2 = 255;
                            }
                            if (g2 > 255) {
                                g2 = 255;
                            }
                            if (b2 > 255) {
                                b2 = 255;
                            }
                            if (a2 > 255) {
                                a2 = 255;
                            }
                            r2 = r2 * alpha / 255;
                            g2 = g2 * alpha / 255;
                            b2 = b2 * alpha / 255;
                            a2 = a2 * alpha / 255;
                            // A red of 200 after alpha scaling stays 200 when r1 is 255 and
                            // becomes 100 when r1 is 128.
                            r2 = r2 * r1 / 255;
                            g2 = g2 * g1 / 255;
                            b2 = b2 * b1 / 255;
                            a2 = a2 * a1 / 255;
                            final int pix = ColorUtil.pack(r2, g2, b2, 255);
                            // pack into a 5-5-5-1 short
                            r2 = (pix & 0xFF) >> 3;
                            g2 = (pix >> 8 & 0xFF) >> 3;
                            b2 = (pix >> 16 & 0xFF) >> 3;
                            a2 = (pix >> 24 & 0xFF) >> 7;
                            final int rl = r2 << 11 | g2 << 6 | b2 << 1 | a2 << 0;
                            this.lightmapData[c] = (short) rl;
                        }
                    }
                }
                // Power-of-two sizes for the texture; a 600 x 480 lightmap becomes 1024 x 512 when
                // nextPowerOfTwo returns those values.
                final int nptWidth = NumberUtil.nextPowerOfTwo(this.lightmapWidth);
                final int nptHeight = NumberUtil.nextPowerOfTwo(this.lightmapHeight);
                // These ratios map each new texel back to an old one; 600 / 1024 = 0.5859375 means
                // new column 512 reads old column 300.
                final double old_xrel = (double) this.lightmapWidth / nptWidth;
                final double old_yrel = (double) this.lightmapHeight / nptHeight;
                final short[] nlightmapData = new short[nptWidth * nptHeight];
                // When both sizes are already powers of two, the data is kept as it is and
                // nlightmapData is discarded.
                if (nptWidth != this.lightmapWidth || nptHeight != this.lightmapHeight) {
                    // rescale to power-of-two dimensions by nearest-neighbour sampling
                    for (int new_j = 0; new_j < nptWidth; ++new_j) {
                        for (int new_i = 0; new_i < nptHeight; ++new_i) {
                            final int old_i = (int) (new_j * old_xrel);
                            final int old_j = (int) (new_i * old_yrel);
                            final int old_idx = old_j * this.lightmapWidth + old_i;
                            // An out-of-range source index is logged and leaves that texel at
                            // zero.
                            if (old_idx >= this.lightmapWidth * this.lightmapHeight) {
                                Logger.log("Unexpected old_idx=" + old_idx + " >" + this.lightmapWidth * this.lightmapHeight);
                                continue;
                            }
                            nlightmapData[new_i * nptWidth + new_j] = this.lightmapData[old_idx];
                        }
                    }
                    // The dimensions are updated together with the array, so lightmapWidth and
                    // lightmapHeight keep describing lightmapData.
                    this.lightmapData = nlightmapData;
                    this.lightmapWidth = nptWidth;
                    this.lightmapHeight = nptHeight;
                }
                // The raw lightmap records are dropped after baking, so callers see lightmaps as
                // null after a parse that baked them.
                this.lightmaps = null;
            }
        }
        System.out.println("Parsed in " + (System.currentTimeMillis() - t0) + " ms");
        return true;
    }

    /**
     * Returns the packed colour of the tile on top of cell (x, y), or 0 for an empty cell; x and y
     * must lie inside the grid, and cells and tileTable must already be parsed.
     */
    public final int lightmapColor(final int x, final int y) {
        final int index = this.cells[y * this.header.width + x].topTexture;
        if (index < 0) {
            return 0;
        }
        return this.tileTable.slots[index].color;
    }
}
