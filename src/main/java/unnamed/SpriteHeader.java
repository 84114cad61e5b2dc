package unnamed;

import java.nio.ByteBuffer;

/**
 * Header fields are read in a fixed order, so the read sequence must match the data layout
 * exactly.
 *
 * <p>One key frame of an effect layer, as StrmFile reads it: width is its frame number and height
 * its type (0 sets the layer's frame, others add onto it); scaleX, scaleY, rotation and alpha are
 * the texture's u, v and their sizes; sourceRect and targetRect the corners' x and y; speed the
 * image position, blendMode how it steps and startX the step; startY the angle; endX, endY,
 * startAlpha and endAlpha the red, green, blue and alpha; flags and type the source and target
 * blend.
 */
public final class SpriteHeader {

    public int type;
    public int width;
    public int height;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float alpha;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startAlpha;
    public float endAlpha;

    public int flags;

    public int blendMode;
    public float speed;
    public float[] sourceRect;
    public float [] targetRect;


    /**
     * Fields are consumed from the buffer's current position in its byte order, advancing the
     * position.
     */
    public SpriteHeader(ByteBuffer buffer) {
        sourceRect = new float[4];
        targetRect = new float[4];

        this.width = buffer.getInt();
        this.height = buffer.getInt();
        this.offsetX = buffer.getFloat();
        this.offsetY = buffer.getFloat();
        this.scaleX = buffer.getFloat();
        this.scaleY = buffer.getFloat();
        this.rotation = buffer.getFloat();
        this.alpha  = buffer.getFloat();

        // unused values
        buffer.getFloat();
        buffer.getFloat();
        buffer.getFloat();
        buffer.getFloat();

        // Both arrays are allocated with four slots before being filled here.
        ByteBufferUtils.readFloats(buffer, this.sourceRect);
        ByteBufferUtils.readFloats(buffer, this.targetRect);

        this.speed = buffer.getFloat();
        this.blendMode = buffer.getInt();
        this.startX = buffer.getFloat();
        this.startY = buffer.getFloat();
        this.endX = buffer.getFloat();
        this.endY = buffer.getFloat();
        this.startAlpha = buffer.getFloat();
        this.endAlpha = buffer.getFloat();

        this.flags = buffer.getInt();
        // Type is read near the end even though it is declared first.
        this.type = buffer.getInt();

        // unused
        buffer.getInt();

        // type 7 is handled as type 2
        if (this.type == 7) {
            this.type = 2;
        }
    }
}
