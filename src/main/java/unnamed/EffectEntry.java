package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A sprite of the interface (digits, cursors, emotions): its images as paletted (shaders) and
 * mirrored (flipShaders) pictures, the palette they are drawn with (rects), and the layout of its
 * frames: groups of slots, each slot the layers (FrameEntry) drawn together, read from the
 * sprite's files when it is made (a sprite that the client folder lacks stays empty). It is a
 * sprite like any other (a FrameSpec), so a FrameCompositor can be built on it.
 */
public final class EffectEntry extends FrameSpec {
    public Layout layout = new Layout();
    public ShaderEffect[] shaders = new ShaderEffect[0];
    public ShaderEffect[] flipShaders = new ShaderEffect[0];
    public int[] rects = new int[0];
    public boolean prepared;

    public EffectEntry(String name, boolean compressed, boolean load) {
        super(name, compressed, load);
        try {
            readImages(AppFlags.assetRoot.read(resolveName(name)));
            readLayout(ActData.read(AppFlags.assetRoot.read("data\\sprites\\" + name + ".act")));
        } catch (ResourceException e) {
            // not in the client folder
        }
    }

    /**
     * The sprite file as the client folder holds it: the version and the image count, each image
     * as SprFrame reads it, then the palette, 256 entries of red, green, blue and a spare byte.
     */
    private void readImages(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        SprFile file = new SprFile();
        file.version = in.getShort();
        shaders = new ShaderEffect[in.getShort()];
        flipShaders = new ShaderEffect[shaders.length];
        SprFrame[] images = new SprFrame[shaders.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = new SprFrame(file, in);
        }
        rects = new int[256];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = (in.get() & 0xff) << 16 | (in.get() & 0xff) << 8 | in.get() & 0xff;
            in.get();
        }
        for (int i = 0; i < images.length; i++) {
            shaders[i] = image(images[i].data, images[i].width, images[i].height);
            byte[] mirrored = new byte[images[i].data.length];
            for (int p = 0; p < mirrored.length; p++) {
                int row = p / images[i].width;
                mirrored[p] = images[i].data[row * images[i].width + images[i].width - 1 - p % images[i].width];
            }
            flipShaders[i] = image(mirrored, images[i].width, images[i].height);
        }
    }

    private ShaderEffect image(byte[] data, int width, int height) {
        ShaderEffect image = new ShaderEffect();
        image.data = data;
        image.sizes = rects;
        image.width = width;
        image.height = height;
        return image;
    }

    /** Each action a group, each of its frames a slot, each layer an entry at its image's scaled size. */
    private void readLayout(ActData act) {
        layout.groups = new Group[act.actions.length];
        for (int a = 0; a < act.actions.length; a++) {
            Group group = layout.groups[a] = new Group();
            group.slots = new Slot[act.actions[a].frames.length];
            for (int f = 0; f < group.slots.length; f++) {
                LayerSpec[] layers = act.actions[a].frames[f].layers;
                Slot slot = group.slots[f] = new Slot();
                slot.entries = new FrameEntry[layers.length];
                for (int l = 0; l < layers.length; l++) {
                    FrameEntry entry = slot.entries[l] = new FrameEntry();
                    entry.shaderIndex = layers[l].spriteIndex;
                    entry.flip = layers[l].mirrorX;
                    if (entry.shaderIndex >= 0 && entry.shaderIndex < shaders.length) {
                        entry.width = Math.round(shaders[entry.shaderIndex].width * layers[l].scaleX);
                        entry.height = Math.round(shaders[entry.shaderIndex].height * layers[l].scaleY);
                    }
                }
            }
        }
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
