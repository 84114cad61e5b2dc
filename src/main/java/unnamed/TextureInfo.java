/*
 * Builds a texture atlas of 8-bit indexed textures. putTexture downsamples a texture by a scale
 * factor and turns it into palette indices, quantizing ARGB pixels when no palette is given. It
 * reserves space through packRect across GridPacker layers, registers the palette in the tokens
 * grid through addToken, and records the texture in textureMap and the sorted textures array.
 * Named palettes are shared through tokenMap with a use count. putTexture and addToken lock on the
 * instance, while clear nulls the maps and tokens, after which putTexture fails on the null
 * textureMap.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public final class TextureInfo {
    /**
     * The constructor copies this into maxDimension, so later changes reach only atlases built
     * afterwards.
     */
    public static int maxTextureSize = 4096;
    public GridPacker[] packers;
    /**
     * tokens.length always equals paletteCols * paletteRows; findFreePaletteRect doubles one of
     * the two when every slot is taken.
     */
    public int paletteCols;
    public int paletteRows;
    /**
     * Palette slots indexed by the token id that addToken returns and TextureData stores; null
     * marks a free slot.
     */
    public Token[] tokens;
    public int scale;
    public int maxDimension;
    public int fillValue;
    public TextureData[] textures;
    public HashMap<String, TextureData> textureMap;
    public HashMap<String, Token> tokenMap;
    public boolean dirty;
    public int minWidth;
    public int minHeight;
    /**
     * Index buffer shared by every putTexture call and replaced only when it is too small.
     */
    public byte[] buffer;
    public int[] extraValues;

    /**
     * Converts row-major ARGB pixels into byte indices plus at most palette.length colours, in
     * place. pixels is modified, and when reduction runs it ends up holding the indices. Indices
     * are stored as bytes, so readers must mask with 0xFF to get 128–255.
     */
    public static void quantize(int[] pixels, int width, byte[] indices, int[] palette) {
        boolean shouldReduce = false;

        // Clear pixels whose masked colour is 0xF000F0
        for (int i = 0; i < pixels.length; i++) {
            // Colour key: a pixel whose high nibbles read red F, green 0, blue F becomes fully
            // transparent 0, whatever its alpha. Example: 0xFFF80AF5 & 0xF0F0F0 = 0xF000F0, so it
            // is cleared.
            if ((pixels[i] & 0xF0F0F0) == 0xF000F0) {
                pixels[i] = 0;
            }
        }

        int maxColors = palette.length;
        int colorCount = 0;

        // Try an exact palette; the colours are only reduced when it overflows
        outer:
        for (int i = 0; i < pixels.length; i++) {
            int j;
            for (j = 0; j < colorCount && palette[j] != pixels[i]; j++) ;
            indices[i] = (byte) j;

            if (j >= colorCount) {
                // A new colour arriving with the palette full abandons the exact pass. The indices
                // written so far, including this pixel's out-of-range one, are all rewritten by
                // the reduction.
                if (colorCount == maxColors) {
                    shouldReduce = true;
                    break outer;
                }
                palette[colorCount++] = pixels[i];
            }
        }

        if (shouldReduce) {
            int[] table = PackerTables.table;
            int stride = width;
            int maxColorsLimit = palette.length;

            // Later steps read values and start back as this image and its width: the mapping loop
            // writes indices into values, and the final copy reads them from pixels.
            PackedIntBuffer paletteBuffer = new PackedIntBuffer(pixels, stride, maxColorsLimit);
            // Pixels past the last whole row are never inserted into the tree.
            int height = pixels.length / stride;

            // Add colors to tree
            for (int col = stride; col-- > 0; ) {
                for (int row = height; row-- > 0; ) {
                    int color = pixels[row * stride + col];
                    int alpha = color >> 24 & 0xFF;
                    int red = color >> 16 & 0xFF;
                    int green = color >> 8 & 0xFF;
                    int blue = color >> 0 & 0xFF;

                    // Prune if necessary
                    if (paletteBuffer.pos > 266817) {
                        PrintStream out = System.out;
                        if (out == null) {
                            new ViewHelper().getTranslateX();
                            return;
                        }
                        out.println("pruning");

                        TreeNode rootNode = paletteBuffer.tree;
                        if (rootNode == null) {
                            new ByteBufferUtils().reportError(3);
                            return;
                        }

                        rootNode.collect();
                        paletteBuffer.digits--;
                    }

                    TreeNode node = paletteBuffer.tree;

                    for (int level = 1; level <= paletteBuffer.digits; level++) {
                        // Four comparisons with the node's centre pick one of 16 children: bit 0
                        // red, bit 1 green, bit 2 blue, bit 3 alpha. Example: red, blue and alpha
                        // above the centre, green not, gives 1 | 4 | 8 = 13.
                        int quadrant = 0
                                | ((red > node.centerX ? 1 : 0) << 0)
                                | ((green > node.centerY ? 1 : 0) << 1)
                                | ((blue > node.centerZ ? 1 : 0) << 2)
                                | ((alpha > node.centerW ? 1 : 0) << 3);

                        if (node.children[quadrant] == null) {
                            // The next line reads the child back from children, so the TreeNode
                            // constructor must link itself into its parent at this quadrant.
                            new TreeNode(node, quadrant, level);
                        }

                        node = node.children[quadrant];
                        long weight = PackerTables.levelWeights[level];
                        node.minValue += weight;
                    }

                    // Only the node at depth digits counts the colour and sums its channels; sumA
                    // takes alpha and sumB to sumD take red, green and blue.
                    node.count++;
                    node.sumA += alpha;
                    node.sumB += red;
                    node.sumC += green;
                    node.sumD += blue;
                }
            }

            // Reduce color palette
            long threshold = 1L;

            // Each pass clears size for query to recount and feeds the returned threshold into the
            // next pass, repeating until size is no more than maxValue.
            while (paletteBuffer.size > paletteBuffer.maxValue) {
                paletteBuffer.size = 0;
                TreeNode reductionRoot = paletteBuffer.tree;

                if (reductionRoot == null) {
                    new Renderer().render();
                    return;
                }

                threshold = reductionRoot.query(threshold, Long.MAX_VALUE);
            }

            // Generate quantized output
            paletteBuffer.buffer = new int[paletteBuffer.size];
            paletteBuffer.size = 0;
            TreeNode outputRoot = paletteBuffer.tree;

            if (outputRoot == null) {
                new Renderer().render();
                return;
            }

            // buffer was sized from the final count and size reset to 0 before this. What write
            // leaves in buffer becomes the palette copied at the end.
            outputRoot.write();
            int[] pixelData = paletteBuffer.values;
            int pixelStride = paletteBuffer.start;
            int pixelHeight = pixelData.length / pixelStride;

            for (int col = pixelStride; col-- > 0; ) {
                for (int row = pixelHeight; row-- > 0; ) {
                    int idx = row * pixelStride + col;
                    int srcColor = pixelData[idx];
                    int srcA = srcColor >> 24 & 0xFF;
                    int srcR = srcColor >> 16 & 0xFF;
                    int srcG = srcColor >> 8 & 0xFF;
                    int srcB = srcColor >> 0 & 0xFF;

                    TreeNode leaf = paletteBuffer.tree;

                    while (true) {
                        int nextQuadrant = 0
                                | ((srcR > leaf.centerX ? 1 : 0) << 0)
                                | ((srcG > leaf.centerY ? 1 : 0) << 1)
                                | ((srcB > leaf.centerZ ? 1 : 0) << 2)
                                | ((srcA > leaf.centerW ? 1 : 0) << 3);

                        // Descent stops at the first missing child, so a colour whose deeper nodes
                        // were pruned takes the index of its deepest remaining ancestor.
                        if (leaf.children[nextQuadrant] == null) {
                            pixelData[idx] = leaf.index;
                            break;
                        }

                        leaf = leaf.children[nextQuadrant];
                    }
                }
            }

            // Copy results
            int[] resultPalette = paletteBuffer.buffer;
            for (int i = 0; i < pixels.length; i++) {
                indices[i] = (byte) pixels[i];
            }
            // Palette entries past resultPalette.length keep the colours from the exact pass.
            System.arraycopy(resultPalette, 0, palette, 0, resultPalette.length);
        }
    }

    /**
     * Returns the first free slot. When the grid is full it doubles the smaller dimension, rows on
     * a tie, keeping it near square. Example (cols x rows): a full 1x1 becomes 1x2 and returns 1,
     * then 2x2 returns 2, then 2x4 returns 4. copyOf keeps every token at its index, so ids
     * already handed out stay valid.
     */
    public final int findFreePaletteRect() {
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] == null) {
                return i;
            }
        }

        if (paletteCols < paletteRows) {
            paletteCols <<= 1;
        } else {
            paletteRows <<= 1;
        }

        tokens = Arrays.copyOf(tokens, paletteCols * paletteRows);

        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] == null) {
                return i;
            }
        }

        ErrorLogger.log("Failed to find palette rect even after resize.");
        throw null;
    }

    /**
     * Drops the packer bit arrays and every texture and palette record; afterwards hasTexture
     * returns false.
     */
    public final void clear() {
        for (int i = 0; i < packers.length; i++) {
            packers[i].bits = null;
            packers[i].limits = null;
        }

        textureMap = null;
        textures = null;
        tokenMap = null;
        tokens = null;
    }

    /**
     * putTexture decodes the result as x in bits 0–13, y in bits 14–27 and layer in bits 28 and
     * up. Layer 0 is tried, then grown once with grow(…, 0, 0) and retried, then each further
     * layer. Example: layer 2 at x 100, y 64 gives (2 << 28) | (64 << 14) | 100 = 537919588.
     */
    public final int packRect(int width, int height) {
        int result = GridPacker.place(packers[0], width, height);

        if (result != -1) {
            return result;
        } else {
            GridPacker.grow(packers[0], 0, 0);
            result = GridPacker.place(packers[0], width, height);

            if (result != -1) {
                return result;
            } else {
                // While packers keeps the single entry the constructor creates, this loop does not
                // run, and a miss after growing goes straight to the exception.
                for (int i = 1; i < packers.length; i++) {
                    if (packers[i] == null) {
                        packers[i] = new GridPacker(this, packers[0].width, packers[0].height);
                    }

                    result = GridPacker.place(packers[i], width, height);
                    if (result != -1) {
                        return (i << 28) | result;
                    }
                }

                // With maxDimension 4096 and one layer, the AudioException message reads "Texture
                // atlas reached its maximum dimension of 4096 x 4096 x 1 layers and can't be
                // resized further".
                StringBuilder sb = EnumLookupUtils.createBuilder("Texture atlas reached its maximum dimension of ");
                if (sb == null) {
                    new PathAnimator().getStrokeColor();
                    return -2;
                }
                sb.append(maxDimension);

                if (sb == null) {
                    LayoutState2 listHelper = new LayoutState2();
                    new LinearLayoutManager()._̳̅̕(listHelper);
                    return 2;
                }
                sb.append(" x ");

                if (sb == null) {
                    new DrawableController().jumpToCurrentState();
                    return -3;
                }
                sb.append(maxDimension);

                if (sb == null) {
                    new ErrorReporter2().report();
                    return -7;
                }
                sb.append(" x ");

                if (sb == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityHelper().onActivityCreated(activity, bundle);
                    return -4;
                }
                sb.append(packers.length);

                if (sb == null) {
                    new MapHelper().getChangingConfigurations();
                    return -1;
                }
                sb.append(" layers and can't be resized further");

                if (sb != null) {
                    String message = sb.toString();
                    throw new AudioException(message);
                }

                new CPtr().getPeer();
                return 1;
            }
        }
    }

    /**
     * A scale below 1 becomes 1. extraValues ends up holding only extraValue, copied from index 1
     * of values, and fillValue keeps its argument. The atlas starts with one 32x32 layer and a 1x1
     * palette grid.
     */
    public TextureInfo(int scale, int extraValue, int fillValue) {
        int[] values = {fillValue, extraValue};
        this.dirty = false;

        this.textureMap = new HashMap<String, TextureData>(30);
        this.tokenMap = new HashMap<String, Token>(30);

        if (scale <= 0) {
            scale = 1;
        }
        this.scale = scale;
        this.maxDimension = maxTextureSize;

        int initialSize = 32;
        this.paletteCols = 1;
        this.paletteRows = 1;
        int layers = 1;

        this.packers = new GridPacker[layers];
        // The packer receives this before extraValues, fillValue and tokens are assigned, so
        // during its construction those fields still hold null or 0.
        packers[0] = new GridPacker(this, initialSize, initialSize);

        this.extraValues = new int[values.length];
        System.arraycopy(values, 1, extraValues, 0, values.length - 1);
        this.fillValue = values[0];

        this.tokens = new Token[paletteCols * paletteRows];
    }

    /**
     * With no palette name, the palette always takes a new slot instead of sharing one.
     */
    public final TextureData addTexture(int[] pixels, int[] paletteData, int width, int height, String name) {
        return putTexture(pixels, paletteData, width, height, name, null, this.scale);
    }

    public final TextureData putTexture(int[] pixels, int[] paletteData, int width, int height, String name, String paletteName, int useScale) {
        synchronized (this) {
            // Grow the first layer until the texture fits
            while (packers[0].width < width || packers[0].height < height) {
                GridPacker.grow(packers[0], width, height);
            }

            byte[] targetBuffer = buffer;
            TextureData existing = textureMap.get(name);

            if (existing != null) {
                return existing;
            }

            int scale = useScale < 1 ? this.scale : useScale;
            int[] paletteUsed = paletteData;
            int targetWidth, targetHeight;

            if (scale > 1) {
                // Scaled texture
                targetWidth = Math.max(width / scale, 1);
                targetHeight = Math.max(height / scale, 1);

                // Ensure buffer is large enough
                if (buffer == null || buffer.length < targetWidth * targetHeight) {
                    // The TextureData built below keeps this shared array, which the next
                    // putTexture overwrites unless it must allocate a larger one. Only the first
                    // width*height bytes belong to this texture.
                    targetBuffer = new byte[targetWidth * targetHeight];
                    buffer = targetBuffer;
                }

                if (paletteData != null) {
                    // Pixels already hold palette indices
                    for (int y = 0; y < targetHeight; y++) {
                        for (int x = 0; x < targetWidth; x++) {
                            targetBuffer[y * targetWidth + x] = (byte) pixels[y * width * scale + x * scale];
                        }
                    }
                } else {
                    // Generate new quantized colors from scaled pixels
                    int[] scaledPixels = new int[targetWidth * targetHeight];
                    paletteUsed = new int[256];

                    for (int y = 0; y < targetHeight; y++) {
                        for (int x = 0; x < targetWidth; x++) {
                            scaledPixels[y * targetWidth + x] = pixels[y * width * scale + x * scale];
                        }
                    }

                    quantize(scaledPixels, targetWidth, targetBuffer, paletteUsed);
                }

                width = targetWidth;
                height = targetHeight;
            } else {
                // Non-scaled texture
                if (buffer == null || buffer.length < width * height) {
                    targetBuffer = new byte[width * height];
                    buffer = targetBuffer;
                }

                if (paletteData != null) {
                    for (int i = 0; i < pixels.length; i++) {
                        // pixels.length must not exceed width*height, the only size buffer is
                        // guaranteed to have.
                        targetBuffer[i] = (byte) pixels[i];
                    }
                } else {
                    paletteUsed = new int[256];
                    // Unlike the scaled path, quantize works on the caller's pixels, so the colour
                    // key and any reduction alter that array.
                    quantize(pixels, width, targetBuffer, paletteUsed);
                }
            }

            // Update min dimensions
            if (textureMap.size() == 0) {
                minWidth = width;
                minHeight = height;
            } else {
                minWidth = Math.min(minWidth, width);
                minHeight = Math.min(minHeight, height);
            }

            int packedPosition = packRect(width, height);
            int x = packedPosition & 0x3FFF;
            int y = (packedPosition >> 14) & 0x3FFF;
            int packerLayer = (packedPosition >> 28) & 7;

            packers[packerLayer].spanOrFill(x, y, width, height, false);
            // A named palette already in tokenMap reuses its slot; otherwise a new slot is taken.
            int tokenId = addToken(paletteUsed, paletteName);

            TextureData newTexture = new TextureData(
                    targetBuffer, (byte) packerLayer, (short) x, (short) y,
                    (short) width, (short) height, name, tokenId
            );

            textureMap.put(name, newTexture);

            if (textures == null) {
                textures = new TextureData[1];
            } else {
                // The array grows by one per texture and is re-sorted, so positions in textures
                // can shift with each addition.
                textures = Arrays.copyOf(textures, textures.length + 1);
            }

            textures[textures.length - 1] = newTexture;
            Arrays.sort(textures, new TextureDataComparator());

            packers[packerLayer].ready = false;
            return newTexture;
        }
    }

    /**
     * Widens each byte to 0–255, so (byte) -1 becomes 255. keyName becomes the palette name, so
     * textures with the same key share one palette slot.
     */
    public final TextureData addByteTextureKeyed(byte[] sourceData, int[] paletteData, int width, int height, String name, String keyName) {
        int[] clampedData = new int[sourceData.length];
        for (int i = 0; i < sourceData.length; i++) {
            byte value = sourceData[i];
            MessageDigest digest = DigestHolder.digest;
            clampedData[i] = value & 0xFF;
        }
        return putTexture(clampedData, paletteData, width, height, name, keyName, this.scale);
    }

    /**
     * Returns false once clear has nulled textureMap; getTexture would throw NullPointerException
     * instead.
     */
    public final boolean hasTexture(String name) {
        if (textureMap == null) {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityPaused(activity);
            return false;
        }

        TextureData existing = textureMap.get(name);
        return existing != null;
    }

    public final TextureData getTexture(String name) {
        return textureMap.get(name);
    }

    public final TextureData addByteTexture(byte[] sourceBytes, int[] paletteData, int width, int height, String name) {
        return addByteTextureKeyed(sourceBytes, paletteData, width, height, name, null);
    }

    /**
     * For a name already in tokenMap, increments its use count start and returns its slot,
     * ignoring the given palette. Otherwise the palette, at most 256 entries, is normalized,
     * colour-keyed and stored in a free slot. Entries beyond palette.length stay 0.
     */
    public final int addToken(int[] palette, String name) {
        synchronized (this) {
            if (name != null) {
                Token existingToken = tokenMap.get(name);
                if (existingToken != null) {
                    existingToken.start++;
                    return existingToken.kind;
                }
            }

            int[] normalizedPalette = new int[256];
            for (int i = 0; i < palette.length; i++) {
                normalizedPalette[i] = ByteBufferUtils.normalize(palette[i]);
            }

            int paletteIndex = findFreePaletteRect();
            Token newToken = new Token();
            newToken.start = 1;
            newToken.kind = paletteIndex;
            newToken.text = name;
            newToken.positions = Arrays.copyOf(normalizedPalette, 256);

            for (int i = 0; i < newToken.positions.length; i++) {
                // Applies the same colour-key test as quantize, this time to the normalized
                // values.
                if ((newToken.positions[i] & 0xF0F0F0) == 0xF000F0) {
                    newToken.positions[i] = 0;
                }
            }

            tokens[paletteIndex] = newToken;
            if (name != null) {
                tokenMap.put(name, newToken);
            }

            dirty = false;
            return paletteIndex;
        }
    }
}
