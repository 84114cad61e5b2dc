package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.keplerproject.luajava.LuaState;

/**
 * The client's image side: bitmaps read from the client folder and kept by key, the UI icon sets
 * that LayoutLoader copies, the map signboards, and the unit sprites that the character screens
 * show. Drawing a unit's sprite frames is left to the GL renderer; here a sprite renders as a plain
 * placeholder figure, coloured by its class, so the screens that show one have a picture.
 */
public class BitmapCache {
    public static final int PLACEHOLDER_WIDTH = 40;
    public static final int PLACEHOLDER_HEIGHT = 80;

    /** The HUD buttons' icon sets, [0] shown and [1] pressed: placeholders, one colour a set. */
    public Bitmap[] chatIcons = icons(0xff3f7fd0);
    public Bitmap[] inventoryIcons = icons(0xff9a6a3a);
    public Bitmap[] profileIcons = icons(0xff3fa050);
    public Bitmap[] skillIcons = icons(0xff8050c0);
    public Bitmap[] statusIcons = icons(0xffe08030);
    public Bitmap[] equipIcons = icons(0xff808890);
    public Bitmap[] optionIcons = icons(0xff30a0a0);
    public Bitmap[] shopIcons = icons(0xffd0b030);
    public Bitmap frame;
    public Bitmap frameAlt;
    public Bitmap cashShopBitmap;
    public final ServerData serverData = new ServerData();
    public final ConnectionInfo connectionInfo = new ConnectionInfo();
    public AssetSource fileLoader = new AssetSource();
    /** Image ids asked of the server and not yet received. */
    public final HashSet<Integer> pending = new HashSet<>();
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final HashMap<Integer, Bitmap> images = new HashMap<>();
    public final HashMap<Integer, ItemInfo> items = new HashMap<>();
    /** Unit names by id, as the server has told them. */
    public final HashMap<Integer, String> names = new HashMap<>();
    /** The character's quests, by quest id (0x02B2, 0x02B3; 0x02B4 drops one). */
    public final HashMap<Integer, TimedSamples> samplesById = new HashMap<>();

    /** A placeholder icon pair: a solid square in colour, and a darker one for the pressed state. */
    static Bitmap[] icons(int colour) {
        Bitmap shown = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        shown.eraseColor(colour);
        Bitmap pressed = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        pressed.eraseColor(colour & 0xff7f7f7f);
        return new Bitmap[] {shown, pressed};
    }

    /** Holds the map signboards that LayoutLoader shows as widgets on the map they name. */
    public static final class ServerData {
        public final ServerList serverList = new ServerList();
    }

    /** The signboard entries; nothing reads a signboard file yet, so the list stays empty. */
    public static final class ServerList {
        public final ArrayList<ServerEntry> servers = new ArrayList<>();
    }

    /** Loads a Lua chunk onto lua and runs it. Either step failing throws with lua's message. */
    public static void load(LuaState lua, byte[] chunk) throws LuaParseException {
        if (lua.LloadBuffer(chunk, "chunk") != 0 || lua.pcall(0, 0, 0) != 0) {
            throw new LuaParseException(lua);
        }
    }

    public static void runChunk(LuaState lua, byte[] chunk) throws LuaParseException {
        load(lua, chunk);
    }

    /** The image file at path in the client folder, decoded once and then kept. */
    public final Bitmap load(String path) {
        synchronized (bitmaps) {
            Bitmap bitmap = bitmaps.get(path);
            if (bitmap == null) {
                bitmap = decode(fileLoader.read(path));
                bitmaps.put(path, bitmap);
            }
            return bitmap;
        }
    }

    /** As load(path), also keeping the bitmap under id for get(id). */
    public final Bitmap load(String path, int id) {
        Bitmap bitmap = load(path);
        synchronized (images) {
            images.put(id, bitmap);
        }
        return bitmap;
    }

    public final Bitmap decode(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The icon of item id, read from the client folder (data\texture\<UI>\item\<id>.bmp) on
     * first use and kept under id; null when the folder lacks it.
     */
    public final Bitmap get(int id) {
        synchronized (images) {
            Bitmap bitmap = images.get(id);
            if (bitmap != null) {
                return bitmap;
            }
        }
        try {
            return load("data\\texture\\" + GameLauncher.settings.paths.textures.root.dataPath + "\\item\\" + id + ".bmp", id);
        } catch (ResourceException e) {
            return null;
        }
    }

    /** The item image of imageId, loaded as get(id) does. */
    public final Bitmap getBitmap(int imageId) {
        return get(imageId);
    }

    /** The server's image tileX in version tileY, as 0x0152 keeps it, or null until it has come. */
    public final Bitmap getBitmap(int tileX, int tileY) {
        synchronized (GameLauncher.instance.bitmaps) {
            return GameLauncher.instance.bitmaps.get(new IntPair(tileX, tileY));
        }
    }

    /** Where the bytes of a server-sent image are kept: one file per id and version. */
    public final String path(int imageId, int version) {
        return AppFlags.gameDir + "/images/" + imageId + "_" + version;
    }

    /** The item kept under index; null when there is none. */
    public final ItemInfo getItem(int index) {
        synchronized (items) {
            return items.get(index);
        }
    }

    /**
     * Lays frames out in rows of columns, in order, each cell as large as the largest frame. For
     * example 12 frames of 256x256 in 4 columns give one 1024x768 bitmap.
     */
    public final Bitmap combineFrames(ArrayList<Bitmap> frames, int columns) {
        int cellWidth = 1;
        int cellHeight = 1;
        for (Bitmap b : frames) {
            cellWidth = Math.max(cellWidth, b.getWidth());
            cellHeight = Math.max(cellHeight, b.getHeight());
        }
        int rows = Math.max(1, (frames.size() + columns - 1) / columns);
        Bitmap result = Bitmap.createBitmap(cellWidth * columns, cellHeight * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < frames.size(); i++) {
            canvas.drawBitmap(frames.get(i), (i % columns) * cellWidth, (i / columns) * cellHeight, null);
        }
        return result;
    }

    // Unit sprites. Each names the sprite it stands for; the frames themselves are the renderer's.

    public final FrameSpec get(int classId, int action, int frame, boolean load) {
        return new FrameSpec("body:" + classId + ":" + action + ":" + frame, false, load);
    }

    public final FrameSpec getFrame(short frameId, int direction, int frame, boolean load) {
        return new FrameSpec("frame:" + frameId + ":" + direction + ":" + frame, false, load);
    }

    public final FrameSpec loadBaseFrame(short classId, int mode, short frameId, boolean load) {
        return new FrameSpec("base:" + classId + ":" + mode + ":" + frameId, false, load);
    }

    public final FrameSpec loadFrame(short frameId, short variant, int mode, boolean load) {
        return new FrameSpec("part:" + frameId + ":" + variant + ":" + mode, false, load);
    }

    public final FrameSpec loadVariantFrame(Difficulty difficulty, short variant, int mode, boolean load) {
        return new FrameSpec("head:" + difficulty + ":" + variant + ":" + mode, false, load);
    }

    /*
     * Unit sprites: the file names are the app's own, since the code gives none. The client folder
     * draws a character, an NPC and a monster each as one body sprite (data\sprites\character,
     * npc, monster); no head, headgear, weapon, slash or shield.
     */
    public final FrameSpec buildBody(int classId, int variant, int hair, boolean load) {
        return FileCache.load("character", FrameSpec.class, false);
    }

    public final FrameSpec buildFace(Difficulty difficulty, int style, int variant, boolean load) {
        return null;
    }

    public final FrameSpec buildPart(int partId, int style, int variant, boolean load) {
        return null;
    }

    /** A unit drawn from its class's sprite alone, such as a monster. */
    public final FrameSpec buildSimple(int classId) {
        return FileCache.load(connectionInfo.lookup.kindOf(classId) == ActionKind.NPC ? "npc" : "monster", FrameSpec.class, false);
    }

    /** The weapon, its slash and the shield of the unit. */
    public final FrameSpec[] loadParts(ActorSprite unit) {
        return new FrameSpec[3];
    }

    /** The palette of a body (or head) in the given colour, under the key the caches use. */
    public final PixelData buildPixels(Difficulty difficulty, boolean body, int id, int palette, int variant, boolean alt, boolean load) {
        PixelData pixels = new PixelData();
        pixels.key = (body ? "body:" : "head:") + difficulty + ":" + id + ":" + palette + ":" + variant;
        pixels.path = pixels.key;
        return pixels;
    }

    /** Palettes are the renderer's too: no mask, so each layer keeps its own colours. */
    public final MaskLayer loadMask(Difficulty difficulty, boolean body, short classId, short maskId, int mode, boolean alt, boolean load) {
        return null;
    }

    public final Bitmap render(FrameSpec spec, Difficulty difficulty, int x, int y, int frame, int size, int scale) {
        return placeholder(spec, difficulty);
    }

    public final Bitmap getBitmap(FrameSpec spec, Difficulty difficulty, int action, int frame, int direction, int size, int scale) {
        return placeholder(spec, difficulty);
    }

    /** The frames of spec's animation, one still frame here. */
    public final ArrayList<Bitmap> getBitmaps(FrameSpec spec, Difficulty difficulty) {
        ArrayList<Bitmap> frames = new ArrayList<>();
        frames.add(placeholder(spec, difficulty));
        return frames;
    }

    /** An upright figure of spec's size, or 40x80, filled with a colour picked by the class. */
    public static Bitmap placeholder(FrameSpec spec, Difficulty difficulty) {
        int width = spec != null && spec.width > 0 ? spec.width : PLACEHOLDER_WIDTH;
        int height = spec != null && spec.height > 0 ? spec.height : PLACEHOLDER_HEIGHT;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        int hue = difficulty == null ? 0 : (difficulty.ordinal() * 47) % 360;
        paint.setColor(Color.HSVToColor(new float[] {hue, 0.6F, 0.8F}));
        new Canvas(bitmap).drawOval(0, 0, width, height, paint);
        return bitmap;
    }
}
