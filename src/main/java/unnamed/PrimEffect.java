/*
 * Builds, once at class load, a shared static mesh of primitive shapes (squares, crossed planes, a
 * pyramid, a box, a five-sided tube, rings, a quarter arc and a sphere) into direct buffers and
 * heap arrays, and records for each slot the triangle range that slot draws. Each instance then
 * animates one effect that draws such a range. A caller constructs an instance, configures it with
 * the set* and add* methods, setting timing before alpha fades because fades are fractions of
 * duration, and then calls update once per frame with the time in ms. update evaluates motions,
 * fades, sounds and trails into state and trails, and returns false once the effect has ended or
 * hit missing data. dispose then unloads its frames.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class PrimEffect {
    /**
     * Capacity of the position buffer and array in floats; at three floats per vertex the static
     * mesh must fit in 367 vertices.
     */
    private static final int MAX_VERTEX_NUM = 1101;
    private static final int MAX_TEXCOORD_NUM = 1101;
    /**
     * Capacity in shorts; at three indexes per triangle this holds 443 triangles.
     */
    private static final int MAX_INDEX_NUM = 1329;
    private static final int INDEXES_PER_TRIANGLE = 3;
    /**
     * Factor applied in every tick and millisecond conversion below; at 1 it leaves the values
     * unchanged.
     */
    private static final int INDEX_RATE_MULTIPLIER = 1;
    private static final float TO_RAD = (float) (Math.PI / 180);

    /**
     * Vertices written so far. addVertices resets it to an explicit slot before writing, so after
     * out-of-order writes it is one past the last slot written, not a running total.
     */
    public static int vertexCount;
    /**
     * Triangles written so far, not indexes: triangle t occupies indexes 3t to 3t+2. Being a
     * short, it wraps past 32767.
     */
    public static short indexCount;
    /**
     * Per slot, the first triangle drawn; maxIndex holds the end triangle, exclusive. -1 marks a
     * slot with nothing registered. setType reads slot type-1 into firstIndex and indexSpan.
     */
    public static final int[] minIndex = new int[33];
    public static final int[] maxIndex = new int[33];
    /**
     * Direct buffers that mirror vertexArray, texCoordArray and indexArray at the same offsets;
     * the static initializer rewinds all three to position 0 when it is done.
     */
    public static FloatBuffer vertexBuffer = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(MAX_VERTEX_NUM * 4));
    public static FloatBuffer texCoordBuffer = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(MAX_TEXCOORD_NUM * 4));
    public static ShortBuffer indexBuffer = ByteBuffer.allocateDirect(MAX_INDEX_NUM * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    /**
     * Heap copies of the same data, indexed by vertex*3 for positions and texture values and by
     * triangle*3 for indexes.
     */
    public static float[] vertexArray = new float[MAX_VERTEX_NUM];
    public static float[] texCoordArray = new float[MAX_TEXCOORD_NUM];
    public static short[] indexArray = new short[MAX_INDEX_NUM];

    /**
     * RGB rows in 0..1, picked by setPaletteColor. Row 3 also carries an alpha. A null row leaves
     * color null, and update then keeps whatever channels state.color already holds.
     */
    public static final float[][] PALETTE = {
            null, // 0
            {0xFF / 255f, 0xAF / 255f, 0xAF / 255f}, // 1
            {0xC3 / 255f, 0xC3 / 255f, 0xFF / 255f}, // 2
            {0xFF / 255f, 0xFF / 255f, 0xFF / 255f, 0x50 / 255f}, // 3
            {0x64 / 255f, 0x64 / 255f, 0xFF / 255f}, // 4
            null, // 5
            {0xFF / 255f, 0x64 / 255f, 0x64 / 255f}, // 6
            {0x64 / 255f, 0xFF / 255f, 0x64 / 255f}, // 7
            {0xFF / 255f, 0xFF / 255f, 0xAA / 255f}, // 8
            {0x8C / 255f, 0xD2 / 255f, 0x8C / 255f}, // 9
            {0xFF / 255f, 0x59 / 255f, 0xB6 / 255f}, // 10
            {0xAA / 255f, 0xAA / 255f, 0xFF / 255f}, // 11
            {0x32 / 255f, 0x32 / 255f, 0x32 / 255f}, // 12
            {0xFF / 255f, 0x32 / 255f, 0xFF / 255f}, // 13
            {0x78 / 255f, 0x78 / 255f, 0xFF / 255f}, // 14
            {0x0A / 255f, 0xFF / 255f, 0x14 / 255f}, // 15
            {0x14 / 255f, 0xFF / 255f, 0x14 / 255f}, // 16
            {0x00 / 255f, 0x00 / 255f, 0xFF / 255f}, // 17
            {0xFF / 255f, 0x00 / 255f, 0x00 / 255f}, // 18
            {0x00 / 255f, 0xFF / 255f, 0x00 / 255f}, // 19
            {0xFF / 255f, 0xFF / 255f, 0x00 / 255f}, // 20
            {0xFF / 255f, 0x00 / 255f, 0xFF / 255f}, // 21
            {0x00 / 255f, 0xFF / 255f, 0xFF / 255f}, // 22
            {0x29 / 255f, 0x5E / 255f, 0xBC / 255f}, // 23
            {0x0A / 255f, 0x42 / 255f, 0x72 / 255f}, // 24
            {0x23 / 255f, 0x92 / 255f, 0xB9 / 255f}, // 25
            {0xA4 / 255f, 0xCD / 255f, 0xFE / 255f}, // 26
            {0x54 / 255f, 0xA9 / 255f, 0xCD / 255f}, // 27
            {0x6C / 255f, 0x1A / 255f, 0xFF / 255f}, // 28
            {0xB1 / 255f, 0xFF / 255f, 0x3A / 255f}, // 29
            {0x55 / 255f, 0x1E / 255f, 0xB9 / 255f}, // 30
            {0xF4 / 255f, 0xBB / 255f, 0x7C / 255f}, // 31
            null, // 32
            null, // 33
            null, // 34
            null, // 35
            null, // 36
            null, // 37
            null, // 38
            null, // 39
            {0x46 / 255f, 0x46 / 255f, 0xFF / 255f}, // 40
            {0x1E / 255f, 0x1E / 255f, 0xFF / 255f}, // 41
            {0x2B / 255f, 0x28 / 255f, 0x2E / 255f}, // 42
            {0x7D / 255f, 0xB6 / 255f, 0xA0 / 255f}, // 43
            {0xB4 / 255f, 0x37 / 255f, 0x1E / 255f}, // 44
            {0x41 / 255f, 0x8D / 255f, 0xE7 / 255f}, // 45
            {0xA4 / 255f, 0x2F / 255f, 0x1D / 255f}, // 46
            {0xAC / 255f, 0x9A / 255f, 0x38 / 255f}, // 47
            {0x50 / 255f, 0x14 / 255f, 0x14 / 255f}, // 48
            {0xC8 / 255f, 0x82 / 255f, 0x54 / 255f}, // 49
            {0xFF / 255f, 0xC7 / 255f, 0x5B / 255f}, // 50
            {0xFA / 255f, 0xFA / 255f, 0xFF / 255f}  // 51
    };

    /**
     * Trail copies, newest first. Index 0 is the entry being written this frame; later entries
     * drop out once they are trailLifetime ms old.
     */
    public TransformState2[] trails;
    public boolean flipped;
    /**
     * Mode 2 pushes each drawn state 0.5 back on z. setType sets 0 for many types.
     */
    public int mode;
    public int cycle;
    /**
     * Four slots each. In rotations, 0 turns the model about Z, 1 and 2 turn the view about X and
     * Y, and 3 is read per kind. In translations, 0..2 are the axes and 3 is movement along a view
     * axis. In scales, 0..2 are sizes and 3 is an angle in degrees that feeds the sway.
     */
    public ParticleMotion[] rotations;
    public ParticleMotion[] translations;
    public ParticleMotion[] scales;
    /**
     * Cycle fraction at which the scale motions freeze; 0 disables the freeze.
     */
    public float fixedTime;
    /**
     * Multiplier for the sine of the scales[3] angle; the result stretches or shrinks sizes per
     * kind.
     */
    public float swayAmplitude;
    /**
     * Peak alpha; baseAlpha is the level the fades start from and return to.
     */
    public float alpha;
    public float baseAlpha;
    /**
     * Fade lengths as fractions of one cycle. When both are negative, the alpha pulses instead of
     * fading once.
     */
    public float fadeInTime;
    public float fadeOutTime;
    public float[] color;
    public float scale;
    public int actionIndex;
    /**
     * Animation speed in 60 Hz ticks per frame. In updateAct a negative value loops and a positive
     * one plays once; update uses only its magnitude.
     */
    public int rate;
    public Vector3 offset;
    /**
     * Cycle length in ms; period keeps the value from before any random jitter.
     */
    public long duration;
    public long trailGap;
    /**
     * Number of cycles to play; a negative count never ends.
     */
    public int repeats;
    /**
     * Whole cycles already counted; motions are set up again each time this rises.
     */
    public int cycles;
    public SceneObjectEvent source;
    /**
     * Transform that update fills each frame; when trails are kept it is also trails[0].
     */
    public TransformState2 state;
    public long startTime;
    public int type;
    /**
     * Triangle range to draw: the first triangle and the count, taken from the static tables by
     * setType. For kind 32, update rewrites indexSpan.
     */
    public int firstIndex;
    public int indexSpan;
    public long period;
    /**
     * Fixed world position; when set, it replaces the source position.
     */
    public Vector3 pivot;
    public long trailLifetime;
    /**
     * Optional curve that maps a trail entry's age fraction to its opacity; without it, opacity
     * falls linearly.
     */
    public ParticleMotion trailMotion;
    public CooldownEntry[] cooldowns;
    public FrameSpec[] frames;

    static {
        // Marks every slot unused; addTriangle then starts a slot's range at the first triangle
        // registered for it.
        for (int i = 0; i < 33; i++) {
            maxIndex[i] = -1;
            minIndex[i] = -1;
        }

        // Slot 0 is pinned to start at triangle 0, so registrations under it can only raise its
        // end.
        maxIndex[0] = 0;
        minIndex[0] = 0;
        // Each vertex is six floats: x, y and z, then u, v and a third texture value. This unit
        // square lies at z 0 and carries 4 as its third value.
        addVertices(-1, new float[]{
                1f, 1f, 0f, 0f, 0f, 4f,
                -1f, 1f, 0f, 1f, 0f, 4f,
                1f, -1f, 0f, 0f, 1f, 4f,
                -1f, -1f, 0f, 1f, 1f, 4f
        });
        // Triangles 0-1-2 and 2-1-3, registered under seven ids at once, so all of those types
        // draw this same square.
        addQuad(-1, 0, 0, 1, 2, 3, 20, 21, 23, 22, 6, 9, 7);
        //
        short ind = 4;
        // The same square moved up by one so it spans y 0..2; its vertices start at 4.
        addVertices(-1, new float[]{
                1f, 2f, 0f, 0f, 0f, 4f,
                -1f, 2f, 0f, 1f, 0f, 4f,
                1f, 0f, 0f, 0f, 1f, 4f,
                -1f, 0f, 0f, 1f, 1f, 4f
        });
        addQuad(-1, ind, 0, 1, 2, 3, 3, 8);

        // ind always advances by the number of vertices the previous shape wrote, so every shape
        // can index its own vertices from 0.
        ind += 0x4;
        addVertices(-1, new float[]{
                0.5f, -1 / 12f, 0f, 0f, 0.5f, 4f,
                0f, 0.5f, 0f, 0.5f, 1f, 4f,
                0f, -0.5f, 0f, 0.5f, 0f, 4f,
                -0.5f, 1 / 12f, 0f, 1f, 0.5f, 4f
        });
        addQuad(-1, ind, 0, 1, 2, 3, 4);
        //
        ind += 0x4;
        addVertices(-1, new float[]{
                -0.5f, 0f, -0.5f, -0.5f, -0.5f, 0f,
                0.5f, 1f, -0.5f, 0.5f, -0.5f, 4f,
                -0.5f, 1f, 0.5f, -0.5f, 0.5f, 8f,
                0.5f, 1f, 0.5f, 0.5f, 0.5f, 12f
        });
        addQuad(-1, ind, 0, 1, 2, 3, 10);
        //
        ind += 0x4;
        // Single triangle with its apex at the origin and its base along y 1.
        addVertices(-1, new float[]{
                0f, 0f, 0f, .5f, 0f, 4f,
                -0.5f, 1f, 0f, 1f, 1f, 4f,
                0.5f, 1f, 0f, 0f, 1f, 4f
        });
        addTriangle(-1, ind, 0, 1, 2, 14);
        //
        ind += 3;
        // Two crossed squares, one in the y 0 plane and one in the x 0 plane, both registered
        // under id 5 so they draw together.
        addVertices(-1, new float[]{
                -1f, 0f, 1f, 0f, 1f, 1f,
                -1f, 0f, -1f, 1f, 1f, 1f,
                1f, 0f, 1f, 0f, 0f, 1f,
                1f, 0f, -1f, 1f, 0f, 1f,

                0f, -1f, 1f, 0f, 1f, 1f,
                0f, -1f, -1f, 1f, 1f, 1f,
                0f, 1f, 1f, 0f, 0f, 1f,
                0f, 1f, -1f, 1f, 0f, 1f

        });
        addQuad(-1, ind, 0, 1, 2, 3, 5);
        addQuad(-1, ind, 4, 5, 6, 7, 5);
        //
        ind += 0x8;
        // Five base corners, the first repeated so u can run 0..0.8 across the seam, plus four
        // copies of the apex at z 1. Each side triangle joins two neighbouring corners through its
        // own apex copy, so every face gets its own u strip.
        addVertices(-1, new float[]{
                1f, -1f, 0f, 0f, 1f, 1f,
                -1f, -1f, 0f, 0.2f, 1f, 1f,
                -1f, 1f, 0f, 0.4f, 1f, 1f,

                1f, 1f, 0f, 0.6f, 1f, 1f,
                1f, -1f, 0f, 0.8f, 1f, 1f,
                0f, 0f, 1f, 0.1f, 0f, 1f,
                0f, 0f, 1f, 0.3f, 0f, 1f,
                0f, 0f, 1f, 0.5f, 0f, 1f,
                0f, 0f, 1f, 0.7f, 0f, 1f

        });
        addTriangle(-1, ind, 0, 5, 1, 11);
        addTriangle(-1, ind, 1, 6, 2, 11);
        addTriangle(-1, ind, 2, 7, 3, 11);
        addTriangle(-1, ind, 3, 8, 4, 11);
        ind += 9;
        // Four upright sides of four vertices each (x and z in -1..1, y 0..1), then the four
        // bottom corners at indexes 16..19 with v 0.
        addVertices(-1, new float[]
                {
                        1f, 0f, 1f, 0f, 1f, 9f,
                        1f, 0f, -1f, 1f, 1f, 9f,
                        1f, 1f, 1f, 0f, 0f, 9f,
                        1f, 1f, -1f, 1f, 0f, 9f,

                        1f, 0f, -1f, 0f, 1f, 9f,
                        -1f, 0f, -1f, 1f, 1f, 9f,
                        1f, 1f, -1f, 0f, 0f, 9f,
                        -1f, 1f, -1f, 1f, 0f, 9f,

                        -1f, 0f, -1f, 0f, 1f, 9f,
                        -1f, 0f, 1f, 1f, 1f, 9f,
                        -1f, 1f, -1f, 0f, 0f, 9f,
                        -1f, 1f, 1f, 1f, 0f, 9f,

                        -1f, 0f, 1f, 0f, 1f, 9f,
                        1f, 0f, 1f, 1f, 1f, 9f,
                        -1f, 1f, 1f, 0f, 0f, 9f,
                        1f, 1f, 1f, 1f, 0f, 9f,

                        1f, 0f, 1f, 0f, 0f, 9f,
                        1f, 0f, -1f, 1f, 0f, 9f,
                        -1f, 0f, 1f, 0f, 0f, 9f,
                        -1f, 0f, -1f, 1f, 0f, 9f
                });

        addQuad(-1, ind, 0, 1, 2, 3, 25, 26);
        addQuad(-1, ind + 0x4, 0, 1, 2, 3, 25, 26);
        addQuad(-1, ind + 0x8, 0, 1, 2, 3, 25, 26);
        addQuad(-1, ind + 0xC, 0, 1, 2, 3, 25, 26);
        addQuad(-1, ind, 0, 5, 6, 3, 26);
        addQuad(-1, ind + 0x4, 0, 5, 6, 3, 26);
        // This quad and the next both cover the y 0 square, built from corners of different faces,
        // and they wind in opposite directions.
        addQuad(-1, ind, 1, 19, 0, 18, 27);
        addQuad(-1, ind, 5, 17, 12, 16, 27);
        // Skips the 20 box vertices.
        ind += 0x14;
        float[] vert = {0, 0, 0, 0, 0, 0};
        // Five steps of 2π/5 go once around the unit circle. Each step writes four vertices at the
        // same point: z 0 and z 1 with v 1, then z 0 and z 1 again with v 0. Vertex 4i+k belongs
        // to step i.
        for (int i = 0; i < 5; i++) {
            double a = i * 1.2566370614359172;
            vert[0] = (float) Math.sin(a);
            vert[1] = (float) Math.cos(a);
            vert[3] = 0;
            vert[2] = 0;
            vert[4] = 1;
            vert[5] = 6;
            addVertices(-1, vert);
            vert[3] = 1;
            vert[2] = 1;
            addVertices(-1, vert);
            vert[4] = 0;
            vert[3] = 0;
            vert[2] = 0;
            addVertices(-1, vert);
            vert[3] = 1;
            vert[2] = 1;
            addVertices(-1, vert);
        }
        // Each quad joins the v 0 pair of one step (ind+4i+2 and +3) to the v 1 pair of the next
        // step. The fifth call wraps through offsets -18 and -17 back to ind and ind+1.
        addQuad(-1, ind + 2, 0, 1, 2, 3, 24);
        addQuad(-1, ind + 6, 0, 1, 2, 3, 24);
        addQuad(-1, ind + 10, 0, 1, 2, 3, 24);
        addQuad(-1, ind + 14, 0, 1, 2, 3, 24);
        // index count after the last quad, used as the base for the ring indexes below
        short base = addQuad(-1, ind + 18, 0, 1, -18, -17, 24);
        //
        addVertices(-1, new float[]{
                0f, 0f, 0f, .5f, 1f, 4f,});
        // ind is the first slot after the centre vertex just added, so offset -1 in the fan
        // triangles below reaches the centre.
        ind = (short) vertexCount;
        // Two closing vertices are placed at explicit slots ind+80 and ind+97 before the loop.
        // They repeat angle 0 with u 1, so the rings at 64..80 and 81..97 each get 17 vertices
        // with u running 0 to 1. Because explicit slots reset vertexCount, it ends one past the
        // last slot the loop writes.
        addVertices(ind + 80, new float[]{
                0f, 1f, 1f, 1f, 1f, 2f});
        addVertices(ind + 96 + 1, new float[]{
                0f, 1f, 0f, 1f, 0f, 23f
        });
        int num = 16;
        // Sixteen steps of π/8 around the unit circle. Each step writes one vertex into each ring
        // block: ind+i, +16, +32, +48, +64, then 81+i and 98+i, with different z, v and third
        // texture values.
        for (int i = 0; i < num; i++) {
            double a = i * 0.39269908169872414;
            vert[0] = (float) Math.sin(a);
            vert[1] = (float) Math.cos(a);
            vert[2] = 0;
            // u rises and then falls, so the ring wraps without a seam: i 0..8 gives i/8 and i
            // 9..15 gives (16-i)/8. For example, i 10 gives 8-2=6, so 0.75.
            vert[3] = ((i & 8) > 0 ? 8 - (i & 7) : i & 7) * 0.125f;
            vert[4] = 0f;
            vert[5] = 4;
            addVertices(ind + i, vert);
            vert[4] = 1f;
            vert[5] = 44f;
            addVertices(ind + num + i, vert);
            vert[5] = 2f;
            addVertices(ind + 2 * num + i, vert);
            vert[2] = 1f;
            vert[4] = 0f;
            vert[5] = 22f;
            addVertices(ind + 3 * num + i, vert);
            vert[5] = 2f;
            vert[3] = i / (float) num;
            vert[4] = 1f;
            vert[2] = 1;
            addVertices(ind + 4 * num + i, vert);
            // The upper ring varies in height: sin(a/2) makes one hump over the circle, and the
            // next block uses sin(2a).
            vert[2] = (float) Math.sin(0.5 * a);
            vert[4] = 0;
            vert[5] = 23f;
            addVertices(ind + 4 * num + i + 16 + 1, vert);
            vert[2] = (float) Math.sin(a * 2.0);
            addVertices(ind + 5 * num + i + 16 + 2, vert);

            // Next vertex on the 16-vertex rings; 15 wraps to 0.
            int i2 = (i + 1) % 16;
            // Triangles go to explicit slots so each shape stays one contiguous range although all
            // are built in one loop. The fan fills base..base+15, and the four quad bands fill 32
            // slots each from base+16, +48, +80 and +112. After the loop, indexCount is base+144.
            addTriangle(base + i, ind, -1, i, i2, 12, 15);
            addQuad(base + 16 + i * 2, ind, i, i + num, i2, i2 + num, 13, 16);
            addQuad(base + 48 + i * 2, ind + 32, i, i + num, i2, i2 + num, 17);
            // The 17-vertex rings need no wrap, so i+1 is used instead of i2. i+num+1 from ind+64
            // reaches the ring that starts at ind+81.
            addQuad(base + 80 + i * 2, ind + 64, i, i + num + 1, i + 1, i + 1 + num + 1, 28, 33, 32);
            // The second corner is ind+82+i. The fourth is ind+97+(i+2)%17, which runs from ind+99
            // at i 0 to ind+113 at i 14 and wraps to ind+97 at i 15.
            addQuad(base + 112 + i * 2, ind + 64, i, i + num + 2, i + 1, (i + 2) % 17 + 32 + 1, 31);
        }
        // Slot 29 reuses slot 27's range trimmed by two triangles at each end; for example, 40..50
        // becomes 42..48.
        minIndex[29] = minIndex[27] + 2;
        maxIndex[29] = maxIndex[27] - 2;
        //
        ind = (short) vertexCount;
        num = 16;
        for (int i = 0; i <= num; i++) {
            double a = i * 0.09817477042468103;
            vert[0] = (float) Math.sin(a);
            vert[1] = (float) Math.cos(a);
            vert[2] = 1f;
            vert[3] = i / (float) num;
            vert[4] = 1f;
            vert[5] = 2f;
            addVertices(ind + i, vert);
            vert[4] = 0f;
            vert[5] = 23f;
            addVertices(ind + 16 + 1 + i, vert);
            //
            if (i != 0) {
                addQuad(-1, ind, i - 1, i + 16, i, i + 16 + 1, 29);
            }
        }
        // sphere: top pole, rings, bottom pole
        addVertices(-1, new float[]{
                0f, 1f, 0f, .5f, 0f, 6f});
        // ind is one past the top pole, so offset -1 in the top cap triangles is the pole.
        ind = (short) vertexCount;
        vert[5] = 6;
        // Seven latitude rings at polar angles iπ/16 for i 2,4..14, that is π/8 to 7π/8. Each ring
        // holds 17 vertices with u 0..1, the last repeating the first position to carry u 1. The
        // rings fill ind..ind+118, so the bottom pole lands at ind+119. vert[5] keeps the 6 set
        // above.
        for (int i = 2; i < 16; i += 2) {
            double a = i * 0.19634954084936207;
            vert[1] = (float) Math.cos(a);
            vert[4] = i * 1.f / 16f;
            double r = Math.sin(a);
            for (int j = 0; j <= 16; j++) {
                double b = j * 0.39269908169872414;
                vert[0] = (float) (Math.sin(b) * r);
                vert[2] = (float) (Math.cos(b) * r);
                vert[3] = j * 1.f / 16f;
                addVertices(-1, vert);

            }
        }
        //
        addVertices(-1, new float[]{
                0f, -1f, 0f, 0.5f, 1f, 6f});
        num = 16;
        // Top cap: a fan from the pole to consecutive vertices of the first ring.
        for (int i = 0; i < num; i++) {
            addTriangle(-1, ind, -1, i, i + 1, 18, 19);
        }
        int ring;
        // ring runs 1..6, giving six bands between seven rings, and ends at 7. The bottom cap
        // therefore starts from ring 6 at ind+102, where relative vertex 17 is the bottom pole.
        for (ring = 1; ring * 2 < 14; ring++) {
            for (int j = 0; j < num; j++) {
                addQuad(-1, (ring - 1) * (num + 1) + ind, j, j + num + 1, j + 1, j + num + 2, 18);
            }
        }
        for (int i = 0; i < num; i++) {
            addTriangle(-1, (ring - 1) * (num + 1) + ind, 17, i + 1, i, 18);
        }
        // Slot 18 is cut to end halfway through slot 17's range; a range 100..140 gives an end of
        // 120.
        maxIndex[18] = (maxIndex[17] - minIndex[17]) / 2 + minIndex[17];

        // Rewinds the buffers so readers start at the first element.
        vertexBuffer.position(0);
        texCoordBuffer.position(0);
        indexBuffer.position(0);
    }

    /**
     * Fetches each named FrameSpec through FileCache and keeps only the non-null ones, in request
     * order; three names with the second missing leave a two-element array. When none load, frames
     * becomes null, and update then only plays the scheduled sounds.
     */
    public final void loadFrames(String... names) {

        int loadedCount = 0;
        int requests = 0;
        frames = new FrameSpec[names.length];
        for (requests = 0; requests < names.length; requests++) {
            String name = names[requests];
            // A failed load is overwritten by the next one, because loadedCount does not advance.
            frames[loadedCount] = FileCache.get(name, FrameSpec.class, false);

            if (frames[loadedCount] != null) {
                loadedCount++;
            }
        }
        if (loadedCount == 0) {
            frames = null;
        } else if (loadedCount < requests) {
            FrameSpec[] newFrames = new FrameSpec[loadedCount];
            System.arraycopy(frames, 0, newFrames, 0, loadedCount);
            frames = newFrames;
        }
    }

    /**
     * Advances the effect to time, in ms on the same clock as startTime. Returns true before
     * startTime and while the effect runs. Returns false once the effect has ended or reportIfNull
     * or checkIndex has marked it finished.
     */
    public final boolean update(final long time) {
        long time0 = time - startTime;
        if (time0 < 0) return true;
        // now is the fraction of one cycle elapsed; after the first cycle it exceeds 1 until it is
        // wrapped below.
        float now = (float) time0 / duration;

        boolean resume = false;

        // Each entry plays its sound once its start has passed, then either moves forward by
        // remaining ms to repeat or is cleared. A one-shot entry still waiting sets resume, which
        // keeps a frameless effect alive until the sound has played.
        if (cooldowns != null) {
            for (int i = 0; i < cooldowns.length; i++) {
                if (cooldowns[i] != null) {
                    if (cooldowns[i].startTime < time0) {
                        GameLauncher.soundPlayer.playSound(cooldowns[i].key, 1.0f);

                        if (cooldowns[i].remaining > 0) {
                            cooldowns[i].startTime += cooldowns[i].remaining;
                        } else {
                            cooldowns[i] = null;
                        }
                    } else if (cooldowns[i].remaining == 0) {
                        resume = true;
                    }
                }
            }
        }

        // Past the first cycle the effect stops once now reaches repeats, unless repeats is
        // negative. now 1.3 with repeats 1 stops; now 2.5 with repeats 3 continues.
        if (now > 1) {
            if (repeats >= 0 && !(repeats > now)) {
                return false;
            }
            // Wraps time0 into the current cycle. For duration 1000 and time0 2300, now is 2.3,
            // time0 becomes 300, cycles becomes 2 and now becomes 0.3.
            time0 -= (long) now * duration;
            final int l = (int) now;
            // On entering a new cycle, every motion that stores setup values is set up again
            // through applyMotion.
            if (l > cycles) {
                cycles = l;
                for (ParticleMotion m : rotations) applyMotion(m);
                for (ParticleMotion m : translations) applyMotion(m);
                for (ParticleMotion m : scales) applyMotion(m);
                applyMotion(trailMotion);
            }
            now -= (float) cycles;
        }

        if (frames == null) return resume;
        // Anchor point: pivot if set, else the source position, else the origin.
        final Vector3 position = pivot != null ? pivot : ((source != null) ? source.getPosition() : new Vector3(0, 0, 0));
        int frameIndex0 = 0;
        if (frames.length > 1) {
            // time0*60/1000 turns ms into 60 Hz ticks, which are divided by |rate| and wrapped.
            // 500 ms is 30 ticks; with rate -4 that gives 7, and with three frames the index is 1.
            frameIndex0 = (int) ((time0 * 60 / 1000) / (rate > 0 ? rate : -rate) % frames.length);
        }
        final FrameSpec spr = frames[frameIndex0];
        final String sprName = "empty texture in prim effect " + EnumLookupUtils.nameOfEffect(type);

        // A null frame marks the effect finished, so the next call returns false.
        if (reportIfNull(spr, sprName)) return false;

        // Sprites of kind other than 1 keep their trail history here; kind 1 sprites build their
        // trails in updateAct.
        if (spr.kind != 1) {
            // On the first call, the state is the only entry.
            if (null == trails) {
                trails = new TransformState2[]{state};
            } else if (trailLifetime > 0) {
                // a new trail entry is skipped while the last one is younger than the gap
                boolean capTrail = trails.length >= 2 && time0 - trails[1].timestamp < trailGap;
                // Counts the entries still younger than trailLifetime, plus one free slot at index
                // 0 unless capTrail holds.
                int attachIndex = capTrail ? 0 : 1;
                final int cnt = trails.length;
                for (int i = 0; i < cnt; i++) {
                    if ((time0 - trails[i].timestamp) < trailLifetime)
                        attachIndex++;
                }

                // When the count changed, live entries are copied right-aligned into a new array
                // in their old order. When not capped, index 0 is left empty for the new head.
                if (attachIndex != trails.length) {
                    TransformState2[] newTrails = new TransformState2[attachIndex];
                    int j = newTrails.length - 1;

                    for (int i = trails.length - 1; i >= 0; i--) {
                        if ((time0 - trails[i].timestamp) < trailLifetime) {
                            newTrails[j--] = trails[i];
                        }
                    }
                    trails = newTrails;
                } else if (!capTrail) {
                    // Same size: live entries slide toward the end in place, and index 0 is then
                    // overwritten by the new head.
                    int k = attachIndex - 1;

                    for (int i = attachIndex - 1; i >= 0; i--) {
                        if ((time0 - trails[i].timestamp) < trailLifetime) {
                            trails[k--] = trails[i];
                        }
                    }
                }
                // A fresh head becomes state, so the previous head stays frozen as a trail copy.
                if (!capTrail) {
                    state = trails[0] = new TransformState2();
                }
            }
        }

        state.bounds[0] = position.x + offset.x;
        state.bounds[1] = position.y + offset.y;
        state.bounds[2] = position.z + offset.z;
        // Scale motions see time frozen at fixedTime once now passes it: fixedTime 0.4 and now 0.7
        // evaluate them at 0.4.
        final float scaledCon = (fixedTime > 0 && fixedTime < now) ? fixedTime : now;
        // Kind 1 sprites take translations unscaled; the others multiply them by scale.
        float dilation = spr.kind == 1 ? 1 : scale;

        for (int i = 0; i < 3; i++) {
            // When a scale motion is missing, x defaults to scale, y copies x (already set,
            // because i 0 runs first) and z defaults to 0.
            state.size[i] = scales[i] == null ? ((i == 1) ? state.size[0] : ((i == 0) ? scale : 0)) : (scales[i].evaluate(scaledCon) * scale);
            state.translation[i] = (translations[i] == null) ? 0 : (translations[i].evaluate(now) * dilation);
        }

        float swayAngle = 0;
        // The angle in degrees sets size[3] and drives sway = sin(angle)*swayAmplitude; 30° with
        // amplitude 0.4 gives 0.2.
        if (scales[3] != null) {
            swayAngle = scales[3].evaluate(scaledCon);
            state.size[3] = scale * swayAngle;
        }
        float sway = 0;
        if (swayAmplitude != 0) {
            sway = (float) Math.sin(swayAngle * TO_RAD) * swayAmplitude;
        }

        // dir is movement along a view axis, applied later per kind.
        float dir = translations[3] != null ? translations[3].evaluate(now) : 0;

        // pre rotation
        if (type == 21) {
            // Type 21 starts its model from the source's origin and position and the shared
            // SceneObjectEvent.angle.
            state.model = Matrix4.fromPosition(source.getOrigin(), source.getPosition(), SceneObjectEvent.angle);
        } else {
            state.model = Matrix4.identity();
        }
        // rotZ is kept for the final step, which moves kinds 1 to 3 along the rotated axis.
        float rotZ = 0;
        if (rotations[0] != null) {
            rotZ = rotations[0].evaluate(now) * TO_RAD;
            state.model.rotateZ(rotZ);
        }
        //
        state.view = Matrix4.identity();
        // Rotations 1 and 2 turn the view about X and then Y, in that order.
        if (rotations[1] != null) {
            state.view.rotateX(rotations[1].evaluate(now) * TO_RAD);
        }

        if (rotations[2] != null) {
            state.view.rotateY(rotations[2].evaluate(now) * TO_RAD);
        }

        if (rotations[3] != null) {
            // rotations[3] is read according to the kind that ArrayPool.kindOf returns for this
            // type.
            switch (ArrayPool.kindOf(type)) {
                case 31:
                    // Kind 31 first scales its height by sway, then shares the tilt below.
                    state.size[1] *= sway;
                    // fall through
                case 27:
                case 28:
                case 29:
                case 30:
                case 32: {
                    float angle = rotations[3].evaluate(now) * TO_RAD;
                    // With sizes 1 and 1 at 60°, scaleCohesion is 1/(0.5+1)=0.667, dy is
                    // 0.866*0.667=0.577 and shift is -0.333/0.577=-0.577. At 90°, scaleCohesion is
                    // 1 and shift is 0, so only size[2] changes, to -1.
                    float scaleCohesion = state.size[0] / (state.size[1] * (float) Math.cos(angle) + state.size[0]);
                    float dy = state.size[1] * (float) Math.sin(angle) * scaleCohesion;
                    float shift = (scaleCohesion - 1) / dy;
                    float[] m = (float[]) state.view.values;

                    m[3] += m[1] * shift;
                    m[7] += m[5] * shift;
                    m[11] += m[9] * shift;
                    m[15] += shift * m[13];

                    state.size[2] = -dy;
                    break;
                }

                case 22:
                    // Turns the view toward the horizontal vector (translation z, dir) and
                    // replaces both with its length in size[2]; z 3 and dir 4 give 5.
                    state.view.rotateX(-rotations[3].evaluate(now) * TO_RAD);
                    state.view.rotateY(-(float) Math.atan2(state.translation[2], dir));

                    dir = (float) Math.sqrt(state.translation[2] * state.translation[2] + dir * dir);

                    state.size[2] = dir;
                    state.translation[2] = 0;
                    break;

                case 9: {
                    // Places a point rotating at radius translations[3] coefficient 0 into coords
                    // 0..3 and copies coefficients 1 and 2 into coords 4 and 5. The alpha stored
                    // in color itself swings around 0.5 by 0.157 times the sine.
                    double angle = rotations[3].evaluate(now) * TO_RAD;
                    float sinA = (float) Math.sin(angle);
                    float cosA = (float) Math.cos(angle);
                    float amplitude = translations[3].coefficients[0];

                    state.coords[3] = state.coords[0] = cosA * amplitude;
                    state.coords[2] = -(state.coords[1] = amplitude * sinA);

                    state.coords[4] = translations[3].coefficients[1];
                    state.coords[5] = translations[3].coefficients[2];
                    color[3] = sinA * 0.15686275f + 0.5f;
                    break;
                }

                default:
                    // Any other kind turns the view about Z.
                    state.view.rotateZ(rotations[3].evaluate(now) * TO_RAD);
                    break;
            }
        }
        // Copies the effect color channel by channel; with color null, the previous channels of
        // state.color stay. Alpha always restarts from alpha and is then faded.
        float[] c = state.color;
        if (color != null) {
            for (int i = 0; i < color.length; i++)
                c[i] = color[i];
        }
        c[3] = alpha;

        if (fadeInTime < 0 && fadeOutTime < 0) {
            // negative fade times make the alpha pulse
            final float fadeIn = -fadeInTime;
            // The pulse lasts fadeIn+|fadeOut|: alpha rises from baseAlpha over fadeIn, then falls
            // over |fadeOut|. With fadeIn 0.2 and fadeOut -0.3, now 0.35 gives (-0.2+0.35)/-0.3+1
            // = 0.5, which is halfway down.
            final float phase = now % (fadeIn - fadeOutTime);
            if (phase < fadeIn)
                c[3] = (alpha - baseAlpha) * phase / fadeIn + baseAlpha;
            else
                c[3] = ((fadeInTime + phase) / fadeOutTime + 1) * (alpha - baseAlpha) + baseAlpha;
        } else if (now < fadeInTime) {
            // Linear rise over the first fadeInTime of the cycle; now 0.05 with fadeInTime 0.1
            // lands halfway.
            c[3] = (alpha - baseAlpha) * now / fadeInTime + baseAlpha;
        } else {
            // Linear fall over the last fadeOutTime. With fadeOutTime 0.25 and now 0.9, rest is
            // 0.1, so alpha sits 0.4 of the way from baseAlpha.
            final float rest = 1 - now;
            if (rest < fadeOutTime) {
                c[3] = (alpha - baseAlpha) * rest / fadeOutTime + baseAlpha;
            }
        }

        if (spr.kind == 1) {
            // Kind 1 sprites emit one state per layer, with their trails, in updateAct; a false
            // from it ends the effect.
            if (!updateAct(dir, time0, now, spr)) return false;
        } else {
            state.translation[2] -= (mode == 2) ? 0.5f : 0;
            TextureRegion[] region = spr.frames;
            final String msg = spr.name + " have no frames!";

            if (reportIfNull(region, msg)) return false;
            // These sprites draw their first region.
            state.texture = spr.frames[0];
            state.timestamp = time0;

            // Trail opacity. The head gets factor 1. Every entry maps its age fraction through
            // trailMotion, or through 1 minus that fraction, and divides color[3] by its previous
            // factor before applying the new one so fades never compound. A step from 0.8 to 0.6
            // scales alpha by 0.75.
            if (trailLifetime > 0) {
                state.alpha = 1;
                for (TransformState2 t : trails) {
                    float factor = (time0 - t.timestamp) / (float) trailLifetime;

                    if ((trailMotion != null) && (factor > 0)) {
                        factor = trailMotion.evaluate(factor);
                    } else {
                        factor = 1 - factor;
                    }
                    t.color[3] *= factor / t.alpha; // normalize when we have fade motion
                    t.alpha = factor;
                }
            }
        }

        final float moved = dir * dilation;
        // Final shape adjustments per kind. Most kinds return here; only kinds 1, 2 and 3 reach
        // the rotZ step at the end.
        switch (ArrayPool.kindOf(type)) {
            case 1:
            case 3:
                // Both sizes grow by the sway fraction; sway 0.2 makes them 1.2 times larger.
                state.size[0] *= sway + 1;
                state.size[1] *= sway + 1;
                break;

            case 2:
                break;

            case 6: {
                // Cloud kind: sizes scale by (sway+1)/√2. Translation and movement along view
                // values 4..6 are then folded into bounds and cleared.
                final float dy = (sway + 1) * 0.707107f;
                state.size[0] *= dy;
                state.size[1] *= dy;

                for (int i = 0; i < 3; i++) {
                    state.bounds[i] += state.translation[i] + moved * ((float[]) state.view.values)[4 + i];
                    state.translation[i] = 0;
                }

                // size[2] picks the cloud frame, clamped to the array: 2.7 with two frames gives
                // 2, which clamps to 1.
                int id = (int) state.size[2];
                if (id < 0) id = 0;
                final FrameSpec cloudSpr = frames[id >= frames.length ? frames.length - 1 : id];
                final String cloudMsg = "empty texture in CLOUD prim effect " + EnumLookupUtils.nameOfEffect(type);

                if (reportIfNull(cloudSpr, cloudMsg)) return false;

                final TextureRegion[] cloudRegion = cloudSpr.frames;
                if (reportIfNull(cloudRegion, "empty frames in CLOUD prim effect " + EnumLookupUtils.nameOfEffect(type)))
                    return false;

                state.texture = cloudSpr.frames[0];
                return true;
            }

            case 8:
                state.color[0] = 1;
                // Red stays full while green and blue follow size[3], or 1 when size[3] is
                // negative.
                final float tone = state.size[3] >= 0 ? state.size[3] : 1;
                state.color[1] = tone;
                state.color[2] = tone;
                return true;

            case 12:
            case 15:
                // size[3] is computed from size[2] before that is overwritten. Sizes 4, 3 and 1
                // give size[3] 2 and size[2] 3; negative differences clamp to 0.
                state.size[3] = state.size[1] > state.size[2] ? state.size[1] - state.size[2] : 0;
                state.size[2] = state.size[0] > state.size[2] ? state.size[0] - state.size[2] : 0;
                return true;

            case 13: {
                float dy = 0;
                if (scales[3] != null) {
                    // Width comes from the scales[3] angle at now, not scaledCon:
                    // 2*tan(angle)*height, so 45° at height 1 gives 2. Without scales[3] the width
                    // is 0.
                    dy = (float) Math.tan(scales[3].evaluate(now) * TO_RAD) * 2;
                    dy = state.size[1] * dy;
                }

                state.size[0] = dy;
                return true;
            }

            case 19:
            case 20:
                // Same folding into bounds as the cloud kind, but only for sprites of kind other
                // than 1.
                if (spr.kind != 1) {
                    state.bounds[0] += state.translation[0] + moved * ((float[]) state.view.values)[4];
                    state.bounds[1] += state.translation[1] + moved * ((float[]) state.view.values)[5];
                    state.bounds[2] += state.translation[2] + moved * ((float[]) state.view.values)[6];

                    state.translation[2] = 0;
                    state.translation[1] = 0;
                    state.translation[0] = 0;
                }
                return true;

            case 24:
            case 25:
            case 26:
                state.size[2] = (sway + 1) * state.size[2];
                return true;

            case 27:
            case 28:
                // Offset from sway, a downward shift along z by size[2] and a square footprint.
                state.size[3] = -state.size[2] * sway;
                state.translation[2] -= state.size[2];
                state.size[1] = state.size[0];
                return true;

            case 29:
                state.size[3] = -state.size[2] * sway;
                // Same as kinds 27 and 28, but size[2] and size[3] are first split from the sway
                // offset by fixed factors.
                state.size[2] = state.size[3] * 0.38268343f;
                state.size[3] *= 1.6199143f;

                state.translation[2] -= state.size[2];
                state.size[1] = state.size[0];
                return true;

            case 30: {
                if (rotations[0] != null) {
                    state.model = Matrix4.identity();
                    // Turns degrees into a fraction of a full turn (1/360), so 90° gives 0.25.
                    state.coords[6] = rotations[0].evaluate(now) * 0.0027777778f;
                }

                state.size[2] = sway * 0.75f * state.size[2];
                state.size[3] = -state.size[2] * 0.33333334f;
                state.translation[2] -= state.size[2];
                state.size[1] = state.size[0];
                return true;
            }

            case 31:
                state.size[3] = 0;
                state.translation[2] -= state.size[2];
                state.size[1] = state.size[0];
                return true;

            case 32:
                if (rotations[0] != null) {
                    state.model = Matrix4.identity();
                    // The opening fraction is clamped to (0,1]. indexSpan = floor(16*ang)*2+2,
                    // capped at 32, so 0.25 draws 10 triangles and a full turn 32. coords[0] and
                    // coords[4] receive 1/ang and (1-ang)/2, which are 4 and 0.375 at 0.25.
                    float ang = rotations[0].evaluate(scaledCon) * 0.0027777778f;

                    if (ang <= 0) ang = 0.0001f;
                    if (ang > 1) ang = 1;
                    indexSpan = (int) (16 * ang) * 2 + 2;
                    if (indexSpan > 32) indexSpan = 32;
                    state.coords[0] = 1 / ang;
                    state.coords[4] = (1 - ang) * 0.5f;
                }
                state.translation[2] -= state.size[2];
                state.size[1] = state.size[0];
                return true;

            default:
                return true;
        }

        // Kinds 1 to 3 move along the model's Z rotation: rotZ of 90° and moved 2 subtract 2 from
        // x and add about 0 to y.
        state.translation[0] = (float) (state.translation[0] - Math.sin(rotZ) * moved);
        state.translation[1] = (float) (Math.cos(rotZ) * moved + state.translation[1]);
        return true;
    }

    /**
     * Emits one TransformState2 per layer of the current frame, each copied from state, and ages
     * the existing trails. trails becomes the new layers followed by older live entries. Returns
     * false on missing data, which also marks the effect finished, or when a play-once animation
     * has passed its last frame.
     */
    public final boolean updateAct(float altitude, long time0, float contin, FrameSpec spr) {
        final ActData act = spr.act;
        if (reportIfNull(act, "ACT resource " + spr.name + " have no act structure!")) return false;
        final Instruction[] intr = spr.act.actions;
        if (reportIfNull(intr, "ACT resource " + spr.name + " have no actions!")) return false;
        if (checkIndex(spr.act.actions, actionIndex, "Not enough actions in " + spr.name + "!")) return false;
        final Instruction action = spr.act.actions[actionIndex];
        if (reportIfNull(action, "ACT resource " + spr.name + " have empty actions!")) return false;
        // Frames per ms from |rate| ticks per frame: rate -4 at 1000 ms gives 1000*60/4000 = 15,
        // which is then wrapped by the frame count. A positive rate plays once.
        final float speed = 60.f / (rate * INDEX_RATE_MULTIPLIER * 1000);
        if (reportIfNull(action.frames, "Action " + actionIndex + " in " + spr.name + " have no frames!"))
            return false;
        int frame_index = 0;

        if (rate < 0) {
            frame_index = (int) (time0 * -speed) % action.frames.length;
        } else {
            frame_index = (int) (time0 * speed);
            if (frame_index >= action.frames.length) return false;
        }

        long lastTrailIndex = -1000000;
        int trailSize = 0;

        // Entries stamped after time0 date from before the cycle wrap and are moved back one
        // duration. The loop counts live entries and finds the newest timestamp; starting at
        // -1000000 makes the first frame always emit.
        if (trails != null) {
            for (TransformState2 t : trails) {
                if (t != null) {
                    if (t.timestamp > time0)
                        t.timestamp -= duration;

                    long cdelta = time0 - t.timestamp;

                    if (cdelta < trailLifetime) {
                        trailSize++;
                        if (t.timestamp > lastTrailIndex) {
                            lastTrailIndex = t.timestamp;
                        }
                    }
                }
            }
        }

        if (checkIndex(action.frames, frame_index, "Not enough frames in " + spr.name + "!")) return false;
        final AnimFrame frame = action.frames[frame_index];
        if (reportIfNull(frame, "Absent frame " + frame_index + " in " + spr.name + "!")) return false;
        if (reportIfNull(action.frames[frame_index].layers, "Frame " + frame_index + " in " + spr.name + " have no layers!"))
            return false;

        final int trail_index = trailSize;
        // New layer states are added only when more than 15 ms have passed since the newest live
        // entry, so capacity is the live count plus the layer count in that case.
        final int trail_capacity = trail_index + (time0 - lastTrailIndex > 15 ? action.frames[frame_index].layers.length : 0);
        final TransformState2[] newTrails = new TransformState2[trail_capacity];
        int i = 0;

        if (time0 - lastTrailIndex > 15) {
            final LayerSpec[] lay_arr = action.frames[frame_index].layers;
            for (final LayerSpec lay : lay_arr) {
                if (reportIfNull(lay, "Frame " + frame_index + " in " + spr.name + " have empty layer!"))
                    return false;
                TextureRegion region;
                // Each layer starts from a copy of state, stamped with time0.
                final TransformState2 curState = new TransformState2(state);

                curState.timestamp = time0;
                // argb above 0 picks the ARGB sprite list, otherwise the paletted list;
                // spriteIndex is checked against the chosen list first.
                if (lay.argb > 0) {
                    if (checkIndex(spr.argbFrames, lay.spriteIndex, "Not enough ARGB sprites in " + spr.name + " for frame " + frame_index + "!"))
                        return false;
                } else {
                    if (checkIndex(spr.frames, lay.spriteIndex, "Not enough paletted sprites in " + spr.name + " for frame " + frame_index + "!"))
                        return false;
                }
                region = lay.argb > 0 ? spr.argbFrames[lay.spriteIndex] : spr.frames[lay.spriteIndex];
                curState.texture = region;
                // Pivot offsets use the effect size from before it is replaced by the sprite size.
                float ox = -lay.pivotX * curState.size[0];
                float oy = lay.pivotY * curState.size[1];

                // Half the sprite's pixel size times the layer and effect scale, negated when
                // mirrored; a 64-pixel region at scaleX 1 and size 0.1 gives 3.2.
                curState.size[0] = lay.scaleX * region.width * 0.5f * (lay.mirrorX != 0 ? -1 : 1) * curState.size[0];
                curState.size[1] = lay.scaleY * region.height * 0.5f * curState.size[1];

                // Moves the layer by altitude along view values 4..6 plus its translation.
                curState.bounds[0] += altitude * ((float[]) curState.view.values)[4] + curState.translation[0];
                curState.bounds[1] += altitude * ((float[]) curState.view.values)[5] + curState.translation[1];
                curState.bounds[2] += altitude * ((float[]) curState.view.values)[6] + curState.translation[2];

                if (type == 22) {
                    reportIfNull(GameLauncher.dispatcher, "world is destroyed!!!");
                    reportIfNull(GameLauncher.dispatcher.map, "no map loaded!");
                    final float ground = GameLauncher.dispatcher.map.getHeight(curState.bounds[0], curState.bounds[2]);

                    // bounce off the ground
                    if (ground > curState.bounds[1]) {
                        // Math.random lies in [0,1), so k is always a valid index; a random
                        // entry's sound plays on impact.
                        if (cooldowns != null) {
                            double random = Math.random();
                            int k = (int) (cooldowns.length * random);
                            if (cooldowns[k] != null) {
                                GameLauncher.soundPlayer.playSound(cooldowns[k].key, 1.0f);
                            }
                        }
                        // Rewrites the first three coefficients of translations[1] in place using
                        // the damping factor -0.7 and the factor -1.7. The height is mirrored
                        // about the ground at 0.7 strength: ground 10 and y 9 give 10.7.
                        final float[] v = translations[1].coefficients;
                        float vy = v[1] * -0.7f;
                        float newVelocity = v[2] * 2.0f * contin * -1.7f + vy;
                        float vx = v[0] * -0.7f;
                        float shifted = (v[1] * -0.7f - newVelocity) * contin + vx;
                        v[0] = v[2] * -1.7f * contin * contin + shifted - -1.7f * ground;
                        v[1] = newVelocity;
                        curState.bounds[1] = (curState.bounds[1] - ground) * -0.7f + ground;
                    }
                }

                final Matrix4 transform = curState.model;
                final float[] m = (float[]) transform.values;
                // The pivot offset is turned by the model's first two columns; z is reset to the
                // mode 2 depth shift.
                curState.translation[0] = m[0] * ox - m[4] * oy;
                curState.translation[1] = ox * m[1] - oy * m[5];
                curState.translation[2] = -((mode == 2) ? 0.5f : 0);


                // Only positive layer rotations are applied.
                if (lay.rotation > 0) {
                    transform.rotateZ(lay.rotation * TO_RAD);
                }

                // Byte j of tint scales channel j, lowest byte first, so channel 3 reads bits
                // 24..31; a tint of 0x80FFFFFF scales alpha to about 0.5.
                for (int j = 0; j < 4; j++) {
                    curState.color[j] *= ((lay.tint >> (j << 3)) & 0xFF) / 255.0f;
                }

                newTrails[i++] = curState;
            }
        }

        // Append trail

        if (trails != null) {
            // Older live entries shrink by (2-factor)/(2-previous), reaching half size at the end
            // of life, and their alpha is renormalized as in update. Going from 0 to 0.5, size
            // becomes 0.75 and alpha halves.
            for (TransformState2 t : trails) {
                if (t != null) {
                    long cdelta = time0 - t.timestamp;

                    if (cdelta < trailLifetime) {
                        float factor = cdelta / (float) trailLifetime;
                        float scalef = (2 - factor) / (2 - t.alpha);

                        for (int j = 0; j < 4; j++) {
                            t.size[j] *= scalef;
                        }
                        t.color[3] *= (1 - factor) / (1 - t.alpha); // normalize when we have fade motion
                        t.alpha = factor;
                        newTrails[i++] = t;
                    }
                }
            }
        }

        trails = newTrails;
        return true;
    }

    /**
     * Applies defaults (a 20000 ms cycle, one repeat, rate -4, mode 2) and then setType, which may
     * override mode, cycle and scale. source must not be null, since its startTime seeds the
     * timer.
     */
    public PrimEffect(SceneObjectEvent source, int type) {
        super();
        flipped = false;
        mode = 2;
        cycle = 9;
        rotations = new ParticleMotion[4];
        translations = new ParticleMotion[4];
        scales = new ParticleMotion[4];
        fixedTime = 0;
        swayAmplitude = 0;
        alpha = 1f;
        baseAlpha = 0;
        fadeInTime = 0;
        fadeOutTime = 0;
        color = null;
        scale = 1f;
        actionIndex = 0;
        rate = -4;
        offset = new Vector3(0, 0, 0);
        duration = 20000L;
        trailGap = 16;
        repeats = 1;
        cycles = 0;

        this.source = source;
        this.state = type != 1 ? new TransformState2() : null;
        setType(type);
        this.startTime = source.startTime;
    }

    /**
     * Copy with no time shift.
     */
    public PrimEffect(PrimEffect prim) {
        this(prim, 0);
    }

    /**
     * Copies another effect's configuration but not its trails. color and pivot are the same
     * objects as prim's, while offset gets a new vector. cooldowns is a new array holding the same
     * entries, and frames holds the same FrameSpec objects, each loaded again. A non-zero
     * timeOffset delays startTime by that many ticks.
     */
    public PrimEffect(PrimEffect prim, float timeOffset) {
        super();
        int i;
        flipped = false;
        mode = 2;
        cycle = 9;
        rotations = new ParticleMotion[4];
        translations = new ParticleMotion[4];
        scales = new ParticleMotion[4];
        fixedTime = 0;
        swayAmplitude = 0;
        alpha = 1f;
        baseAlpha = 0;
        fadeInTime = 0;
        fadeOutTime = 0;
        color = null;
        scale = 1f;
        actionIndex = 0;
        rate = -4;
        offset = new Vector3(0, 0, 0);
        duration = 20000L;
        trailGap = 16;
        repeats = 1;
        cycles = 0;

        source = prim.source;
        state = new TransformState2();
        cycle = prim.cycle;
        type = prim.type;
        firstIndex = prim.firstIndex;
        indexSpan = prim.indexSpan;
        scale = prim.scale;
        mode = prim.mode;
        startTime = prim.startTime;
        color = prim.color;
        period = prim.period;
        duration = prim.duration;
        fadeInTime = prim.fadeInTime;
        fadeOutTime = prim.fadeOutTime;
        repeats = prim.repeats;
        alpha = prim.alpha;
        baseAlpha = prim.baseAlpha;
        swayAmplitude = prim.swayAmplitude;
        rate = prim.rate;
        flipped = prim.flipped;
        offset = new Vector3(prim.offset.x, prim.offset.y, prim.offset.z);
        fixedTime = prim.fixedTime;
        pivot = prim.pivot;
        trailLifetime = prim.trailLifetime;
        trailGap = prim.trailGap;
        // Motions with setup coefficients are rebuilt fresh; shorter ones are shared with prim.
        trailMotion = copyMotion(prim.trailMotion);
        cycles = prim.cycles;
        if (prim.cooldowns != null) {
            cooldowns = new CooldownEntry[prim.cooldowns.length];
            System.arraycopy(prim.cooldowns, 0, cooldowns, 0, prim.cooldowns.length);
        }
        if (prim.frames != null) {
            frames = new FrameSpec[prim.frames.length];
            for (i = 0; i < frames.length; i++) {
                frames[i] = prim.frames[i];
                frames[i].load();
            }
        }
        for (i = 0; i < 4; i++) {
            scales[i] = copyMotion(prim.scales[i]);
            rotations[i] = copyMotion(prim.rotations[i]);
            translations[i] = copyMotion(prim.translations[i]);
        }
        if (timeOffset != 0) {
            setTiming(0, timeOffset);
        }
    }

    /**
     * Two triangles, k-l-m and m-l-n, sharing edge l-m, both offset by j and registered under the
     * same ids. The first may go to explicit slot i and the second follows it. Returns the
     * triangle count after both.
     */
    public static short addQuad(int i, int j, int k, int l, int m, int n, int... aI) {
        addTriangle(i, j, k, l, m, aI);
        return addTriangle(-1, j, m, l, n, aI);
    }

    /**
     * Appends six-float vertices, or writes from vertex slot index when index is 0 or more, which
     * also resets vertexCount to that slot. For each vertex, the first three floats go to
     * positions and the next three to texture values, in both buffer and array.
     */
    public static void addVertices(int index, float[] src) {

        int i;
        if (index >= 0) {
            i = index * 3;
            vertexBuffer.position(i);
            texCoordBuffer.position(i);

            vertexCount = index;
        }

        for (i = 0; i < src.length; i += 6) {
            vertexBuffer.put(src, i, 3);
            index = i + 3;
            texCoordBuffer.put(src, index, 3);
            final int w = 3;
            System.arraycopy(src, i, vertexArray, vertexCount * w, w);
            System.arraycopy(src, index, texCoordArray, vertexCount * w, w);
            vertexCount += 1;
        }
    }

    /**
     * Writes one triangle with vertex indexes k+j, l+j and m+j, appended or at explicit triangle
     * slot i, which resets indexCount. Each id in aprim, mapped through ArrayPool.kindOf, widens
     * its slot: an unused or later-starting slot starts here, and its end rises to this triangle
     * plus 1. Returns the new triangle count.
     */
    public static short addTriangle(int i, int j, int k, int l, int m, int... aprim) {
        if (i >= 0) {
            indexBuffer.position(i * 3);
            indexCount = (short) i;
        }

        for (int prim : aprim) {
            int type = ArrayPool.kindOf(prim);

            if ((minIndex[type] < 0) || (minIndex[type] > indexCount)) {
                minIndex[type] = indexCount;
            }

            if (maxIndex[type] < indexCount + 1) {
                maxIndex[type] = indexCount + 1;
            }
        }

        short[] tmp = new short[INDEXES_PER_TRIANGLE];
        // The short casts make vertex indexes above 32767 wrap.
        short a = tmp[0] = (short) (k + j);
        short b = tmp[1] = (short) (l + j);
        short c = tmp[2] = (short) (j + m);

        indexBuffer.put(tmp);
        int n = indexCount * 3;
        indexArray[n] = a;
        indexArray[n + 1] = b;
        indexArray[n + 2] = c;
        return indexCount = (short) (indexCount + 1);
    }

    /**
     * Logs and marks the effect finished. With startTime 0, duration 1 and repeats 0, the next
     * update sees now above 1 and returns false. Returns true for null so callers can bail out.
     */
    public final boolean reportIfNull(Object obj, String name) {
        if (obj == null) {
            ErrorLogger.log(new StringBuilder().append("NULL pointer in c_effect_prim: ").append(name).toString());
            startTime = 0;
            duration = 1;
            repeats = 0;
            return true;
        }

        return false;
    }

    /**
     * When setup coefficients 3..8 exist, a fresh motion is built from them with the flag true;
     * otherwise the same object is returned and shared.
     */
    public final ParticleMotion copyMotion(ParticleMotion src) {
        if (src == null) {
            return null;
        }
        return src.coefficients.length >= 9 ? new ParticleMotion(
                src.coefficients[3],
                src.coefficients[4],
                src.coefficients[5],
                src.coefficients[6],
                src.coefficients[7],
                src.coefficients[8],
                true) : src;
    }

    /**
     * One-shot sounds, all starting at cooldown ticks.
     */
    public final void addCooldowns(final int cooldown, final String... samples) {
        addCooldowns(cooldown, 0, samples);
    }

    public final void setMotion(ParticleMotion[] trg, int index, float sine, float cosine, float velocity) {
        setMotion(trg, index, sine, cosine, velocity, 0, 0, 1, false);
    }

    /**
     * Duration in ms plus a random offset of up to ±jitter ms, so 1000 and 100 give 900..1100.
     * period keeps the value without jitter.
     */
    public final void setDurationJitter(long duration, long jitter) {
        this.period = this.duration = duration * INDEX_RATE_MULTIPLIER;
        this.duration += (long) ((Math.random() * 2 - 1) * jitter * INDEX_RATE_MULTIPLIER);
    }

    /**
     * Arguments are 60 Hz ticks converted to ms by *1000/60, and zero leaves a value unchanged.
     * period sets duration and period (55 ticks is 916 ms), delay pushes startTime later, and
     * delta adds random ±delta jitter. lifetime sets trailLifetime, and gap sets trailGap minus 8
     * ms (2 ticks give 25). Returns the resulting duration.
     */
    public final long setTiming(float period, float delay, float delta, float lifetime, float gap) {

        if (period > 0) {
            this.period = this.duration = (long) (period * INDEX_RATE_MULTIPLIER * 1000 / 60f);
        }

        if (delay != 0) {
            startTime += (long) (delay * INDEX_RATE_MULTIPLIER * 1000 / 60f);
        }

        if (delta != 0) {
            duration += (long) ((Math.random() * 2 - 1) * delta * INDEX_RATE_MULTIPLIER * (1000 / 60f));
        }

        if (lifetime != 0) {
            trailLifetime = (long) (lifetime * INDEX_RATE_MULTIPLIER * 1000 / 60f);
        }

        if (gap != 0) {
            trailGap = (long) (gap * INDEX_RATE_MULTIPLIER * 1000 / 60f) - 8;
        }

        return duration;
    }

    /**
     * A 55-tick (916 ms) cycle with up to ±15 ticks (250 ms) of jitter.
     */
    public final long setDefaultTiming() {
        return setTiming(55, 0, 15, 0, 0);
    }

    public final long setPeriod(float period) {
        return setTiming(period, 0, 0, 0, 0);
    }

    /**
     * Fills slot 0 with an angular velocity term of 20.
     */
    public final void setStartMotion(ParticleMotion[] trg, float sine, float cosine) {
        setMotion(trg, 0, sine, cosine, 0, 20, 0, 1, false);
    }

    public final void setMotion(ParticleMotion[] trg, int index, float sine, float cosine) {
        setMotion(trg, index, sine, cosine, 0, 0, 0, 1, false);
    }

    public final void setMotion(ParticleMotion[] trg, int index, float sine, float cosine, float velocity, float anglaV, float accelSine, float accelCosine) {
        setMotion(trg, index, sine, cosine, velocity, anglaV, accelSine, accelCosine, false);
    }

    /**
     * Adds one one-shot entry for the same sound per start tick; new entries go first and existing
     * ones move behind them. Integer division truncates, so 7 ticks give 116 ms.
     */
    public final void addCooldowns(String string, final int... cooldowns) {
        if (this.cooldowns != null) {
            CooldownEntry[] aMotion = new CooldownEntry[this.cooldowns.length + cooldowns.length];
            System.arraycopy(this.cooldowns, 0, aMotion, cooldowns.length, this.cooldowns.length);
            this.cooldowns = aMotion;
        } else {
            this.cooldowns = new CooldownEntry[cooldowns.length];
        }
        for (int i = 0; i < cooldowns.length; i++) {
            this.cooldowns[i] = new CooldownEntry();
            this.cooldowns[i].key = string;
            this.cooldowns[i].startTime = cooldowns[i] * 1000 * INDEX_RATE_MULTIPLIER / 60;
            this.cooldowns[i].remaining = 0;
        }
    }

    /**
     * Aims from a to b. rotations[1] gets atan2(dx, dz) in degrees and rotations[2] gets 90 minus
     * the elevation angle; the distance is returned. From the origin to (0,0,5) that gives 0, 90
     * and 5; to (0,5,0) it gives 0, 0 and 5.
     */
    public final float lookAt(Vector3 a, Vector3 b) {
        float lx = b.x - a.x;
        float ly = b.y - a.y;
        float lz = b.z - a.z;
        setRotationMotion(rotations, 1, (float) Math.atan2(lx, lz) * (float) (180 / Math.PI));
        float horizontal = lz * lz + lx * lx;
        setRotationMotion(rotations, 2, 90 - (float) Math.atan2(ly, Math.sqrt(horizontal)) * (float) (180 / Math.PI));

        return ((float) Math.sqrt(ly * ly + horizontal));
    }

    /**
     * Reads slot type-1 of the static tables for the triangle range, then adjusts defaults. Many
     * categories switch to mode 0 and cycle 7. Categories 19..22 get scale 1/7 and cycle 7, as do
     * categories 1..3 and 11..13, which break out of the switch; category 26 is flipped.
     * Categories not listed keep their settings.
     */
    public final void setType(int type) {
        final int category = type - 1;
        final int first = firstIndex = minIndex[category];
        indexSpan = maxIndex[category] - first;
        this.type = type;

        switch (category) {
            case 1:
            case 2:
            case 3:
            case 13:
                cycle = 11;
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                mode = 0;
                cycle = 7;
                return;
            case 11:
            case 12:
                break;
            case 19:
            case 20:
            case 21:
            case 22:
                scale = 1.0f / 7;
                cycle = 7;
                return;
            case 26:
                flipped = true;
                mode = 0;
                cycle = 9;
                return;
            default:
                return;
        }
        scale = 1.0f / 7;
    }

    /**
     * When index lies outside 0..length-1, logs and marks the effect finished as reportIfNull
     * does, and returns true.
     */
    public final boolean checkIndex(Object[] obj, int index, String name) {
        if ((obj.length <= index) || (index < 0)) {
            ErrorLogger.log(new StringBuilder().append("Out of bounds [").append(index).append("/").append(obj.length).append("] in c_effect_prim: ").append(name).toString());
            startTime = 0;
            duration = 1;
            repeats = 0;
            return true;
        }
        return false;
    }

    /**
     * Unloads every frame and drops frames, motions and trails. update reads the motion arrays
     * without null checks, so they must be set again before any further call.
     */
    public final void dispose() {
        if (frames != null) {
            for (FileCache r : frames) {
                if (r != null) {
                    r.unload();
                }
            }
        }

        frames = null;
        rotations = null;
        translations = null;
        scales = null;
        trails = null;
    }

    public final void setMotion(ParticleMotion[] trg, int index, float sine, float cosine, float velocity, float anglaV, float accelSine) {
        setMotion(trg, index, sine, cosine, velocity, anglaV, accelSine, 1, false);
    }

    /**
     * Reruns setup from stored coefficients 3..8 and leaves motions with fewer coefficients as
     * they are; update calls it at each new cycle.
     */
    public final void applyMotion(ParticleMotion motion) {
        if (motion != null && motion.coefficients.length >= 9) {
            float[] v = motion.coefficients;
            motion.setup(v[3], v[4], v[5], v[6], v[7], v[8]);
        }
    }

    public final void setOffset(float x, float y, float z) {
        offset.x = x;
        offset.y = y;
        offset.z = z;
    }

    /**
     * Stores a new motion in trg[index]. A non-positive accelCosine is taken as a magnitude scaled
     * by duration/period, so -1 with duration 1100 and period 1000 gives 1.1; timing must be set
     * first.
     */
    public final void setMotion(ParticleMotion[] trg, int index, float sine, float cosine, float velocity, float anglaV, float accelSine, float accelCosine, boolean mirror) {
        trg[index] = new ParticleMotion(sine, cosine, velocity, anglaV, accelSine, !(accelCosine > 0) ? -accelCosine * duration / period : accelCosine, mirror);
    }

    /**
     * alpha comes in 0..255 and is scaled by 1/255. endIn and endOut are ticks turned into
     * fractions of duration by way of ms: 30 ticks at duration 1000 gives 0.5. Call this after the
     * timing is set so duration is final.
     */
    public final void setAlphaFade(float alpha, float endIn, float endOut) {
        baseAlpha = 0;
        this.alpha = alpha * 0.003921569f;
        final float length = duration;
        fadeInTime = endIn / length * 16.666666f;
        fadeOutTime = endOut / length * 16.666666f;
    }

    /**
     * Delays the start by 20 ticks (333 ms) and sets a 2-tick (33 ms) trail lifetime.
     */
    public final long setSlowTiming() {
        return setTiming(0, 20, 0, 2, 0);
    }

    /**
     * Indexes 51 and above share the last row, and color becomes the PALETTE row itself. Returns
     * false for a fixed set of indexes and true otherwise.
     */
    public final boolean setPaletteColor(int index) {
        color = index < 51 ? PALETTE[index] : PALETTE[51];

        switch (index) {
            case 0:
            case 2:
            case 3:
            case 12:
            case 13:
            case 14:
            case 23:
            case 42:
            case 43:
            case 44:
            case 100:
                return false;
            default:
                return true;
        }
    }

    /**
     * One entry per sample, all starting at cooldown ticks and repeating every period ticks, with
     * 0 playing once; period 30 gives 500 ms. New entries go first and existing ones follow.
     */
    public final void addCooldowns(final int cooldown, final int period, final String... samples) {
        if (cooldowns != null) {
            CooldownEntry[] aMotion = new CooldownEntry[cooldowns.length + samples.length];
            System.arraycopy(cooldowns, 0, aMotion, samples.length, cooldowns.length);
            cooldowns = aMotion;
        } else {
            cooldowns = new CooldownEntry[samples.length];
        }
        for (int i = 0; i < samples.length; i++) {
            cooldowns[i] = new CooldownEntry();
            cooldowns[i].key = samples[i];
            cooldowns[i].startTime = cooldown * 1000 * INDEX_RATE_MULTIPLIER / 60;
            cooldowns[i].remaining = period * 1000 * INDEX_RATE_MULTIPLIER / 60;
        }
    }

    /**
     * Assigns a fresh RGB array for each known type, or null; the returned flag is fixed per type.
     */
    public final boolean setTypeColor(int type) {
        switch (type) {
            case 1:
                color = new float[]{0.5882353f, 0.5882353f, 0.98039216f};
                return true;
            case 2:
                color = new float[]{0.50980395f, 0.50980395f, 0.98039216f};
                return true;
            case 3:
                color = new float[]{0.78431374f, 0.78431374f, 0.39215687f};
                return true;
            case 7:
            case 18:
            case 23:
            case 96:
                color = null;
                return true;
            case 8:
                color = new float[]{0.5294118f, 1, 0.5294118f};
                return false;
            case 95:
                color = new float[]{0.5294118f, 0.5294118f, 1};
                return false;
            case 10:
                color = new float[]{0.98039216f, 0.98039216f, 0.5882353f};
                return true;
            case 11:
                color = new float[]{0.8627451f, 0.98039216f, 0.8627451f};
                return true;
            case 12:
                color = new float[]{0.9882353f, 0.5529412f, 0.6784314f};
                return false;
            case 13:
                color = new float[]{0.98039216f, 0.39215687f, 0.39215687f};
                return true;
            case 14:
                color = new float[]{0.36862746f, 0, 0};
                return false;
            case 15:
                color = new float[]{1, 0.78431374f, 1};
                return false;
            case 16:
                color = new float[]{0, 0, 0};
                return false;
            case 17:
                color = new float[]{1, 0.7058824f, 0.7058824f};
                return false;
            case 91:
                color = new float[]{1, 0.5294118f, 0.5294118f};
                return false;
            case 92:
                color = new float[]{1, 0.8039216f, 0.5294118f};
                return false;
            case 93:
                color = new float[]{0.5294118f, 1, 1};
                return false;
            default:
                color = null;
                return false;
        }
    }

    public final long setTiming(float skipFrames, float delay) {
        return setTiming(skipFrames, delay, 0, 0, 0);
    }

    /**
     * Passes angle as both the sine and cosine arguments with no velocity; lookAt uses it to store
     * angles in degrees.
     */
    public final void setRotationMotion(ParticleMotion[] trg, int index, float angle) {
        setMotion(trg, index, angle, angle, 0, 0, 0, 1, false);
    }
}
