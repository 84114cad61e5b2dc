package unnamed;

import java.util.HashMap;

/** The skill names by skill id. */
public final class NameTable2 {
    /** The skill tree of the client folder: one SkillTreeEntry a line. */
    public static final String PATH = "data\\skilltree.txt";

    public final HashMap<Integer, String> names = new HashMap<>();

    public NameTable2() {
    }

    /** The names that the client folder's skill tree gives; none when the folder has no tree. */
    public NameTable2(AssetSource assets) {
        try {
            byte[] data = assets.read(PATH);
            for (String line : DigestHolder.decode(data, data.length, 3).split("\r?\n")) {
                if (!line.isBlank()) {
                    SkillTreeEntry entry = new SkillTreeEntry(line);
                    names.put(entry.id, entry.name);
                }
            }
        } catch (ResourceException e) {
            ErrorLogger.log("No skill tree: " + e.getMessage());
        }
    }

    /** The skill's name; its id as text when the table has none. */
    public String getName(int id) {
        String name = names.get(id);
        return name != null ? name : String.valueOf(id);
    }

    public String getSkillName(int id) {
        return getName(id);
    }
}
