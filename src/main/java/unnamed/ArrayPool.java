package unnamed;

/**
 * Helpers for the code's int-coded enums: a constant is its ordinal plus one (0 stands for none).
 * The table methods give the constants of an enum with n constants, {1, 2, ..., n}, so a wire
 * byte indexes them; the ordinal methods give a constant's ordinal, the value minus one.
 */
public final class ArrayPool {

    private ArrayPool() {
    }

    /** The constants of an enum with count constants: {1, 2, ..., count}. */
    public static int[] obtain(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] typesOf(int count) {
        return obtain(count);
    }

    public static int[] get(int count) {
        return obtain(count);
    }

    public static int[] lookup(int count) {
        return obtain(count);
    }

    public static int[] getCodes(int count) {
        return obtain(count);
    }

    public static int[] obtainInts(int count) {
        return obtain(count);
    }

    public static int[] take(int count) {
        return obtain(count);
    }

    public static int[] getArray(int count) {
        return obtain(count);
    }

    public static int[] range(int count) {
        return obtain(count);
    }

    public static int[] getValues(int count) {
        return obtain(count);
    }

    public static int[] getTable(int count) {
        return obtain(count);
    }

    /** The ordinal of a constant: its value minus one. */
    public static int kindOf(int value) {
        return value - 1;
    }

    public static int typeOf(int value) {
        return kindOf(value);
    }

    public static int categoryOf(int value) {
        return kindOf(value);
    }

    public static int toCode(int value) {
        return kindOf(value);
    }

    public static int getMode(int value) {
        return kindOf(value);
    }

    public static int getIconId(int value) {
        return kindOf(value);
    }

    public static int codePageFor(int value) {
        return kindOf(value);
    }

    public static int decode(int value) {
        return kindOf(value);
    }

    public static int classify(int value) {
        return kindOf(value);
    }

    /** The builder's text with a and b appended. */
    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String combine(StringBuilder builder, String a, String b) {
        return join(builder, a, b);
    }
}
