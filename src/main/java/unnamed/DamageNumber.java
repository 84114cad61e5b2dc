/*
 * Builds and animates a floating combat number. The constructor picks a colour and drift
 * direction, splits the value into decimal digits and fills vertex, UV and index buffers with
 * textured quads. For a critical hit a label quad comes first. Textures are registered in the
 * renderer atlas by string key, and a task is posted to the dispatcher after each registration.
 * update(time) turns elapsed time into a 0–100 phase over 1500 ms, fades alpha over the second
 * half, and moves and scales the effect from the source's transform. It returns true once alpha
 * reaches zero or there is no source to follow.
 */
package unnamed;

import android.graphics.Point;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class DamageNumber extends BaseEffect {
    public static final int TYPE_HEAL = 2;
    public static final int TYPE_DOT = 3;
    public static final int TYPE_CRITICAL = 4;
    static final int DIR_LEFT = 1;
    static final int DIR_RIGHT = 2;
    static final int DIR_STABLE = 3;
    public float alpha = 1.0F;
    public long startTime;
    public int direction;
    public int type;
    public UnitOverlayController command;

    /**
     * The effect is set up here; update(time) at the end places it for the first frame. Heal is
     * green and damage over time is blue. Other types are red when the source unit is a PC and
     * white otherwise.
     */
    public DamageNumber(int value, UnitOverlayController source, long time, int damageType, boolean alwaysRight) {
        super();
        MinimapRenderer board = GameLauncher.selection.renderer;
        EffectEntry leftEntry = board.mapSpec;
        EffectEntry rightEntry = board.cursorSpec;
        boolean isPc = source.unit.kind == ActionKind.PC;
        // a critical hit puts its label quad in front of the digits
        int offset = damageType == TYPE_CRITICAL ? 1 : 0;
        type = damageType;
        startTime = time;
        command = source;
        if(damageType == TYPE_HEAL)
            setColor(0.0F, 1.0F, 0.0F, 1.0F);
        else
        if(damageType == TYPE_DOT)
            setColor(0.0F, 0.0F, 1.0F, 1.0F);
        else
        if(isPc)
            setColor(1.0F, 0.0F, 0.0F, 1.0F);
        else
            setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Heal and damage-over-time numbers rise in place. Every other type drifts right when
        // alwaysRight is set, or when Math.random() is at most 0.5, and drifts left otherwise.
        if(type == TYPE_HEAL || type == TYPE_DOT)
            direction = DIR_STABLE;
        else
        if(alwaysRight || !(Math.random() > 0.5D))
            direction = DIR_RIGHT;
        else
            direction = DIR_LEFT;
        // digits of the value, least significant first
        int digits[] = new int[12];
        int count;
        // An int has at most ten decimal digits, so the loop always breaks before twelve. For 305
        // it stores 5, 0, 3 and stops with count 2. A value of 0 gives the single digit 0.
        for(count = 0; count < 12; count++) {
            digits[count] = value % 10;
            value /= 10;
            if(value == 0)
                break;
        }

        int usedDigits[] = Arrays.copyOf(digits, count + 1);
        // Each quad takes 4 vertices of 3 floats (48 bytes), 64 bytes of UV data and 6 indices.
        // The extra quad leaves room for the critical label.
        FloatBuffer vertices = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect((usedDigits.length + 1) * 16 * 3));
        FloatBuffer uvs = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect((usedDigits.length + 1) * 16 * 4));
        ShortBuffer indices = ShortBuffer.wrap(new short[(usedDigits.length + 1) * 6]);
        Point point = GameLauncher.dispatcher.size;
        // Horizontal extents are divided by the screen's width/height ratio so glyphs keep their
        // shape. For 1920×1080 the ratio is about 1.78 and scale about 0.034. Heights use 0.06
        // directly.
        float scale = 0.06F / ((float)point.x / (float)point.y);
        if(damageType == TYPE_CRITICAL) {
            // For three digits, left is (-0.5 + 1.5 - 3 - 1)·scale = -3·scale and right is (-0.5 +
            // 1.5 + 2)·scale = 3·scale. The label spans two digit widths beyond each side of the
            // number, at a fixed height of ±0.18.
            float left = ((-0.5F + (float)usedDigits.length / 2F) - (float)usedDigits.length - 1.0F) * scale;
            float right = (-0.5F + (float)usedDigits.length / 2F + 2.0F) * scale;
            String key = (new StringBuilder()).append(rightEntry.name).append("3").toString();
            // The label image is entry 0 of slot 0 in layout group 2. A non-zero flip selects the
            // flipped shader set and always uses the shader's own sizes.
            FrameEntry frame = rightEntry.layout.groups[2].slots[0].entries[0];
            ShaderEffect shader;
            if(frame.flip != 0)
                shader = rightEntry.flipShaders[frame.shaderIndex];
            else
                shader = rightEntry.shaders[frame.shaderIndex];
            TextureInfo atlas = GameLauncher.selection.renderer.atlas;
            byte data[] = shader.data;
            int rects[];
            if(frame.flip != 0 || rightEntry.rects == null)
                rects = shader.sizes;
            else
                rects = rightEntry.rects;
            atlas.addByteTexture(data, rects, shader.width, shader.height, key);
            GameLauncher.dispatcher.post(new CriticalAttackTask());
            TextureData texture = GameLauncher.selection.renderer.atlas.getTexture(key);
            if(texture != null) {
                float coords[] = new float[12];
                coords[0] = left;
                coords[1] = 0.17999999F;
                coords[2] = texture.format;
                coords[3] = left;
                coords[4] = -0.17999999F;
                coords[5] = texture.format;
                coords[6] = right;
                coords[7] = 0.17999999F;
                coords[8] = texture.format;
                coords[9] = right;
                coords[10] = -0.17999999F;
                coords[11] = texture.format;
                uvs.put(texture.getQuadVertices());
                vertices.put(coords);
                // The label occupies vertices 0–3, so digit quads are shifted by one quad through
                // offset.
                indices.put(new short[] {
                    0, 1, 2, 2, 
                    1, 3
                });
            }
        }
        for(int index = 0; index < usedDigits.length; index++) {
            // Index 0 is the least significant digit and gets the largest center. For three digits
            // the centers are 1, 0 and -1, so the number reads most significant first from left to
            // right.
            float center = -0.5F + (float)usedDigits.length / 2F - (float)index;
            int digit = usedDigits[index];
            // Each frame entry in the digit's slot of layout group 0 adds one quad. Its size is
            // scaled by the frame's width over 8 and height over 11.
            for(FrameEntry frame : leftEntry.layout.groups[0].slots[digit].entries) {
                float widthScale = (float)frame.width / 8F;
                float heightScale = (float)frame.height / 11F;
                ShaderEffect shader;
                if(frame.flip > 0)
                    shader = leftEntry.flipShaders[digit];
                else
                    shader = leftEntry.shaders[digit];
                float halfWidth = (float)shader.width * 0.5F * widthScale;
                float x0 = (center - halfWidth) * scale;
                // The quad is vertically symmetric, ±height·heightScale·0.06, and is not divided
                // by the aspect ratio.
                float y0 = 1.0F * (float)shader.height * heightScale * 0.06F;
                float x1 = (halfWidth + center) * scale;
                float y1 = (float)shader.height * -1F * heightScale * 0.06F;
                // The key combines the entry name, digit and frame. A texture is registered and a
                // task posted only the first time its key is missing from the atlas; later numbers
                // reuse it.
                String key = (new StringBuilder()).append(leftEntry.name).append("_F_").append(digit).append("_L_").append(frame).toString();
                if(!GameLauncher.selection.renderer.atlas.hasTexture(key)) {
                    int rects[];
                    if(frame.flip > 0 || leftEntry.rects == null)
                        rects = shader.sizes;
                    else
                        rects = leftEntry.rects;
                    GameLauncher.selection.renderer.atlas.addByteTextureKeyed(shader.data, rects, shader.width, shader.height, key, (new StringBuilder()).append(leftEntry.name).append("_L_").append(frame).toString());
                    GameLauncher.dispatcher.post(new DigitTextureTask());
                }
                // If the atlas has no texture for the key, no quad is written for this frame.
                TextureData texture = GameLauncher.selection.renderer.atlas.getTexture(key);
                if(texture != null) {
                    float coords[] = new float[12];
                    coords[0] = x0;
                    coords[1] = y0;
                    coords[2] = texture.format;
                    coords[3] = x0;
                    coords[4] = y1;
                    coords[5] = texture.format;
                    coords[6] = x1;
                    coords[7] = y0;
                    coords[8] = texture.format;
                    coords[9] = x1;
                    coords[10] = y1;
                    coords[11] = texture.format;
                    uvs.put(texture.getQuadVertices());
                    vertices.put(coords);
                    short quad[] = new short[6];
                    // The base vertex is 4·(index + offset). The second digit of a critical hit
                    // uses 8, 9, 10, 10, 9, 11. The base follows the digit index, not the count of
                    // frames written.
                    quad[0] = (short)(4 * (index + offset));
                    quad[1] = (short)(1 + 4 * (index + offset));
                    quad[2] = (short)(2 + 4 * (index + offset));
                    quad[3] = (short)(2 + 4 * (index + offset));
                    quad[4] = (short)(1 + 4 * (index + offset));
                    quad[5] = (short)(3 + 4 * (index + offset));
                    indices.put(quad);
                }
            }
        }

        ((Buffer)vertices).position(0);
        ((Buffer)indices).position(0);
        ((Buffer)uvs).position(0);
        // The three buffers were rewound to position 0 just above, so drawing starts at the first
        // quad. The effect then holds them as its own buffers.
        vertexBuffer = vertices;
        uvBuffer = uvs;
        indexBuffer = indices;
        update(time);
    }

    public final boolean update(long time) {
        boolean ret = false;
        // The phase is computed in long arithmetic and truncated to whole percent before
        // conversion. 750 ms gives 50, 1500 ms gives 100, and later times exceed 100.
        float ph = (float) ((time - startTime) * 100L / 1500L);
        // Alpha stays 1 up to phase 50, then falls linearly: phase 75 gives 0.5, and phase 100 or
        // more gives 0 after the clamp.
        if(100.0F - ph < 50F)
            alpha = (100F - ph) / 50F;
        else
            alpha = 1.0F;
        if(alpha < 0F)
            alpha = 0.0F;
        if(alpha > 0.0F) {
            if(direction == DIR_LEFT || direction == DIR_RIGHT) {
                // Horizontal drift grows linearly, dx = ph/400. The vertical offset is a parabola
                // peaking at phase 60: dy is -0.035 at phase 0, 0.28 at 60 and 0.14 at 100. Left
                // drift mirrors dx.
                float travel = 0.5F * ph;
                float dx = 0.5F * travel / 100F;
                float acc = (float) Math.pow((travel - 30F) / 100D, 2D);
                float dy = 3.5F * (0.08F - acc);
                if(direction == DIR_LEFT)
                    dx = -dx;
                // With no source to follow, the effect reports itself finished.
                if(command == null)
                    return true;
                Vec2 matrix = command.computeTransform();
                // A missing transform returns false, so this drifting number is kept without being
                // moved this frame.
                if(matrix == null)
                    return false;
                matrix.translate(dx, dy);
                applyMatrix(matrix, false);
                float zx = 1.0F;
                // Scale stays 1 through phase 30, then shrinks: phase 50 gives 0.8 and phase 100
                // gives 0.3.
                if(100F - ph < 70F)
                    zx = 0.3F + (100F - ph) / 100F;
                float zy = zx;
                Objects.requireNonNull(baseMatrix);
                baseMatrix.scaleX = zx;
                baseMatrix.scaleY = zy;
                invalidate();
            }
            else
            if(direction == DIR_STABLE) {
                if(command == null)
                    return true;
                Vec2 matrix1 = command.computeTransform();
                // A stable number rises slowly: 0.1 at phase 0, 0.2 at phase 50 and 0.3 at phase
                // 100. It is drawn at half scale.
                float rise = 0.1F + ph / 500F;
                // Unlike the drifting branch, a missing transform here ends the effect.
                if(matrix1 == null)
                    return true;
                matrix1.translate(0.0F, rise);
                applyMatrix(matrix1, false);
                float zx1 = 0.5F;
                float zy1 = 0.5F;
                Objects.requireNonNull(baseMatrix);
                baseMatrix.scaleX = zx1;
                baseMatrix.scaleY = zy1;
                invalidate();
            } else
            {
                // An unknown direction is a hard failure. If logAndThrow returns, throw null
                // raises a NullPointerException.
                StringBuilder message = EnumLookupUtils.createBuilder("unexpected damage direction: ");
                String s = EnumLookupUtils.directionName(direction);
                if(message == null)
                    return ret;
                message.append(s);
                ErrorLogger.logAndThrow(message.toString());
                throw null;
            }
        }
        // This is reached only when no branch returned early. The effect is finished when the
        // phase has reached 100, that is after 1500 ms.
        if(alpha == 0.0F) {
            ret = true;
        }
        return ret;
    }
}
