package unnamed;

/**
 * A unit or effect sprite, kept in FileCache: its name, its action data and its paletted and ARGB
 * frames. Several users share one spec; load and unload count them. The files that use a spec
 * read its action data as header, info or act, and its frames as frames/argbFrames or
 * primaryFrames/secondaryFrames.
 */
public class FrameSpec extends FileCache {
    public String name;
    public String palette;
    public byte[] source;
    public boolean compressed;
    public boolean generated;
    public int width;
    public int height;
    /** 1 for a sprite drawn at its own size, whatever the effect's scale. */
    public int kind;
    public ActData act;
    public ActData header;
    public ActData info;
    public TextureRegion[] frames;
    public TextureRegion[] argbFrames;
    public SpriteFrame[] primaryFrames;
    public SpriteFrame[] secondaryFrames;

    /** FileCache builds a cached spec this way, then decodes the file into it. */
    public FrameSpec() {
    }

    /**
     * name is the sprite's path and palette the palette it is drawn with; noSource true keeps no
     * raw bytes. load counts the new spec as used. A generated spec has no file and is width by
     * height.
     */
    public FrameSpec(String name, String palette, boolean noSource, boolean compressed, boolean load, boolean generated, int width, int height) {
        this.name = name;
        this.palette = palette;
        this.compressed = compressed;
        this.generated = generated;
        this.width = width;
        this.height = height;
        if (load) {
            load();
        }
    }

    public FrameSpec(String name, boolean compressed, boolean load) {
        this(name, null, true, compressed, load, false, 0, 0);
    }

    public final boolean isCompressed() {
        return compressed;
    }

    /** Counts one more user of this spec. */
    public final void load() {
        open();
    }

    /** A sprite name is a path below data/sprites (a folder name of the app's own) in the client folder, without the .spr. */
    @Override
    public String resolveName(String name) {
        this.name = name;
        return "data\\sprites\\" + name + ".spr";
    }

    /**
     * Keeps the file's bytes, which the renderer reads the frames from, and reads the action file
     * beside it (name.act), when there is one.
     */
    @Override
    public boolean decode(byte[] data) {
        source = data;
        try {
            act = header = info = ActData.read(AppFlags.assetRoot.read("data\\sprites\\" + name + ".act"));
        } catch (ResourceException e) {
            // a sprite without actions, such as an effect's
        }
        return data.length > 0;
    }

    /**
     * A generated spec has no file to read its action data from; it keeps the data already set,
     * so a subclass writing into it must set it first.
     */
    public void initFrames() {
    }

    /** Takes other's data, so holders of this spec see the reloaded sprite. */
    public final void replaceWith(FrameSpec other) {
        source = other.source;
        compressed = other.compressed;
        width = other.width;
        height = other.height;
        kind = other.kind;
        act = other.act;
        header = other.header;
        info = other.info;
        frames = other.frames;
        argbFrames = other.argbFrames;
        primaryFrames = other.primaryFrames;
        secondaryFrames = other.secondaryFrames;
    }
}
