package unnamed;

import java.util.HashMap;

/**
 * The client data's tables that the sprite cache (BitmapCache.connectionInfo) looks things up in:
 * unit kinds by class id, item sprite names and their folder, weapon sounds, the loading
 * screen's texture names and the sound of each cell of the current map.
 */
public final class ConnectionInfo {
    /** The largest hair colour and hair style a unit is drawn with; larger ones fall back. */
    public static final int MAX_SKIN = 8;
    /** The creation screen offers hair styles 1 to 24. */
    public static final int MAX_BODY = 24;

    public final SoundBank soundBank = new SoundBank();
    /** The current map's width in cells, and each cell's sound index row by row. */
    public int width;
    public int[] cellSounds = new int[0];
    public final ItemTable itemTable = new ItemTable();
    public final Paths paths = new Paths();
    public final KindTable lookup = new KindTable();
    public final FileNames names = new FileNames();
    public final Textures textureInfo = new Textures();
    /** The weapons' hand offsets by class; none is loaded, so units keep offset 0. */
    public SlotTable table;

    /** The sound index of cell x, y; -1 off the map. */
    public int cellIndex(int x, int y) {
        int i = y * width + x;
        return x >= 0 && x < width && i >= 0 && i < cellSounds.length ? cellSounds[i] : -1;
    }

    /** The key that the weapon-sound names are kept under: the weapon and the shield together. */
    public int combine(int weapon, int shield) {
        return (weapon << 16) | (shield & 0xFFFF);
    }

    /** The sprite name (below data\sprite) of part id of the job, in the given variant. */
    public String buildMessage(Difficulty job, int id, int variant) {
        return "part:" + id + ":" + variant + ":" + job;
    }

    /** The sprite name of weapon weaponId held by the class, for the male or the female body. */
    public String resolveSpr(int weaponId, int classId, int variant, boolean male) {
        return "weapon:" + classId + ":" + weaponId + ":" + variant + (male ? ":m" : ":f");
    }

    /** Item sprite names by item id, for identified and unidentified items. */
    public static final class ItemTable {
        public final HashMap<Integer, String> identified = new HashMap<>();
        public final HashMap<Integer, String> unidentified = new HashMap<>();

        public String spriteName(int itemId, boolean isIdentified) {
            return (isIdentified ? identified : unidentified).get(itemId);
        }
    }

    public static final class Paths {
        public final Folder itemSprites = new Folder("아이템");
    }

    public static final class Folder {
        public final String directory;

        public Folder(String directory) {
            this.directory = directory;
        }
    }

    /** The kind of unit a class id stands for, by the ranges the client data numbers them in. */
    public static final class KindTable {
        public final HashMap<Integer, ActionKind> kinds = new HashMap<>();

        public ActionKind kindOf(int classId) {
            ActionKind kind = kinds.get(classId);
            if (kind != null) {
                return kind;
            }
            if (classId < 45 || classId >= 4000 && classId < 6000) {
                return ActionKind.PC;
            }
            if (classId < 1000) {
                return ActionKind.NPC;
            }
            if (classId >= 7000 && classId < 8000) {
                // The pets: a range of their own, since no table of the client data names them.
                return ActionKind.PET;
            }
            // The homunculi's classes are 6001 to 6016 (GameConstants.toPacketId); the companions'
            // classes after theirs are the mercenaries'.
            if (classId > 6016) {
                return ActionKind.MER;
            }
            return classId < 4000 ? ActionKind.MOB : ActionKind.HOM;
        }
    }

    /** Sound file names by key, such as the weapon sounds by combine's key. */
    public static final class FileNames {
        public final HashMap<String, String> files = new HashMap<>();

        public String lookupFile(Object key) {
            return files.get(String.valueOf(key));
        }
    }

    /** The loading screen's images: folder below data\texture and the file names' stem. */
    public static final class Textures {
        public final Header header = new Header();
    }

    public static final class Header {
        public String folder = GameLauncher.settings.paths.textures.root.dataPath;
        public String fileBase = "";
    }
}
