/*
 * Holds an entry's names, ids and flags. init fills id, the two texts, a code chosen by slot from
 * ArrayPool.getCodes(2), and flag, which is true when the flag byte is 0; the slot field is left
 * unchanged.
 */
package unnamed;

public final class EntryData {
    public String name, description;
    public int id, slot, code, extra;
    public boolean flag;
    /** The member's last reported map cell. */
    public int x, y;

    public final void init(int id, String description, String name, byte slot, byte flag) {
        this.id = id;
        this.description = description;
        this.name = name;
        this.code = ArrayPool.getCodes(2)[slot];
        this.flag = (flag == 0);
    }

}
