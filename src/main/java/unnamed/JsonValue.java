package unnamed;

import java.util.Arrays;

/**
 * One value of a Lua chunk as LuaChunkParser rebuilds it and ValueEncoder writes it as text. type
 * is the Lua type tag plus one (2 boolean with an Integer value, 4 number with a Double, 5 string
 * with its bytes, 6 table with a TreeMap of keys to values, 11 a field read written as
 * bytes.data); kind 1 marks a global's name, written raw; flagged marks a table filled as a list.
 * Tables sort their keys: numbers first by value, then the others by type and bytes.
 */
public final class JsonValue implements Comparable<JsonValue> {
    public int type;
    public Object value;
    public int kind;
    public boolean flagged;
    public byte[] raw;
    public byte[] bytes;
    public byte[] data;
    public String typeName;

    @Override
    public int compareTo(JsonValue other) {
        boolean number = value instanceof Double;
        boolean otherNumber = other.value instanceof Double;
        if (number && otherNumber) {
            return Double.compare((Double) value, (Double) other.value);
        }
        if (number != otherNumber) {
            return number ? -1 : 1;
        }
        if (type != other.type) {
            return Integer.compare(type, other.type);
        }
        return Arrays.compare(value instanceof byte[] ? (byte[]) value : raw,
                other.value instanceof byte[] ? (byte[]) other.value : other.raw);
    }
}
