/*
 * Parses a skill tree entry from a '#'-separated string. The first field is the name, the second
 * the skill id and the last the position, and any fields in between are prerequisite positions.
 * Example: "Fire # 12 # 3 # 4 # 7" gives name Fire, id 12, position 7 and prerequisites 3 and 4.
 */
package unnamed;

import java.util.ArrayList;

public final class SkillTreeEntry {

    // Entry name
    public String name;

    // The actual skill ID
    public int id;

    // Position of the entry
    public int position;

    // Position used for prerequisites
    public ArrayList<Integer> prerequisitePositions = new ArrayList<>();

    public SkillTreeEntry(String str) {

        try {
            // Format: name#skill id(#prereq pos)*#pos

            var split = str.trim().split("#");
            for (int i = 0; i < split.length; ++i) {
                split[i] = split[i].trim();
            }
            if (split.length < 2) {
                throw new IllegalArgumentException(str);
            }
            name = split[0];
            id = Integer.parseInt(split[1]);
            // With exactly two fields, the last field is also the id field, so "A#5" gives both id
            // and position 5.
            position = Integer.parseInt(split[split.length - 1]);
            for (int i = 2; i < split.length - 1; ++i) {
                try {
                    prerequisitePositions.add(Integer.parseInt(split[i]));
                } catch (NumberFormatException ex) {
                    ErrorLogger.log("error in skill tree entry string " + str + ": invalid prerec pos");
                }
            }
        } catch (NumberFormatException ex) {

            throw new IllegalArgumentException(str, ex);
        }
    }
}
