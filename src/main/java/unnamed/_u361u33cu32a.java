package unnamed;

/**
 * A hidden name: holds one helper, classify, that turns a JsonValue's type (the Lua type tag plus
 * one; 10 stands for a global's raw name) into the case ValueEncoder writes it by: the Lua tag.
 */
public final class _u361u33cu32a {
    public static int classify(int type) {
        return type - 1;
    }
}
