package unnamed;

import java.util.Arrays;

/**
 * One value of a Lua chunk as LuaChunkParser rebuilds it and ValueEncoder writes it out: its
 * type code and value (a Double, an Integer, the bytes of a string or a TreeMap of table
 * entries), the raw bytes of a global's name, and the two parts of a dotted name (bytes and data).
 * Values sort numbers first, then integers, then strings, so a table's keys 1..n come in order.
 */
public final class JsonValue implements Comparable<JsonValue> {
    public int type;
    /** 1 writes the value as a dotted name whatever its type. */
    public int kind;
    public Object value;
    /** The Lua type name of a constant. */
    public String typeName;
    /** Nonzero for a global, whose name is raw. */
    public int flag;
    public byte[] raw;
    public byte[] bytes;
    public byte[] data;
    /** A table that was given entries by position. */
    public boolean flagged;

    @Override
    public int compareTo(JsonValue other) {
        int byRank = Integer.compare(rank(value), rank(other.value));
        if (byRank != 0) {
            return byRank;
        }
        if (value instanceof Double) {
            return Double.compare((Double) value, (Double) other.value);
        }
        if (value instanceof Integer) {
            return Integer.compare((Integer) value, (Integer) other.value);
        }
        if (value instanceof byte[]) {
            return Arrays.compare((byte[]) value, (byte[]) other.value);
        }
        return Integer.compare(System.identityHashCode(this), System.identityHashCode(other));
    }

    private static int rank(Object value) {
        if (value instanceof Double) {
            return 0;
        }
        if (value instanceof Integer) {
            return 1;
        }
        return value instanceof byte[] ? 2 : 3;
    }
}
