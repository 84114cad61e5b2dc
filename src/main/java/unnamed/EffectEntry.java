package unnamed;

/**
 * A sprite of the interface (digits, cursors, emotions): its images as paletted (shaders) and
 * mirrored (flipShaders) pictures, the palette they are drawn with (rects), and the layout of its
 * frames: groups of slots, each slot the layers (FrameEntry) drawn together. Reading the sprite
 * files into these is the renderer's, which is not rebuilt, so they start empty. It is a sprite
 * like any other (a FrameSpec), so a FrameCompositor can be built on it.
 */
public final class EffectEntry extends FrameSpec {
    public Layout layout = new Layout();
    public ShaderEffect[] shaders = new ShaderEffect[0];
    public ShaderEffect[] flipShaders = new ShaderEffect[0];
    public int[] rects = new int[0];
    public boolean prepared;

    public EffectEntry(String name, boolean compressed, boolean load) {
        super(name, compressed, load);
    }

    /** Readies the sprite for drawing before its first use. */
    public void prepare() {
        prepared = true;
    }

    /** The frames of a sprite, by group and slot. */
    public static final class Layout {
        public Group[] groups = new Group[0];
    }

    public static final class Group {
        public Slot[] slots = new Slot[0];
    }

    public static final class Slot {
        public FrameEntry[] entries = new FrameEntry[0];
    }
}
