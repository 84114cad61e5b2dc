package unnamed;

import java.util.HashMap;

/** The skill names by skill id. */
public final class NameTable2 {
    public final HashMap<Integer, String> names = new HashMap<>();

    /** The skill's name; its id as text when the table has none. */
    public String getName(int id) {
        String name = names.get(id);
        return name != null ? name : String.valueOf(id);
    }

    public String getSkillName(int id) {
        return getName(id);
    }
}
