package unnamed;

import java.util.HashMap;

/**
 * A unit state type (a buff, a debuff or a mount), by the state id that the server sends. There
 * is one instance per id, made on first use, so the states of a unit can be kept in maps keyed
 * by type. Types are numbered by their id, so ordinal() is the id.
 */
public final class ImageLoader {
    private static final HashMap<Integer, ImageLoader> TYPES = new HashMap<>();

    /**
     * Riding state: the rider's job sprite is swapped for its mounted form. The code gives no
     * number for it, so this one is the app's own, and the server stand-in sends the same.
     */
    public static final ImageLoader ALL_RIDING = fromId(1001);
    /** Pushing a cart; the number is the app's own, as for ALL_RIDING. */
    public static final ImageLoader ON_PUSH_CART = fromId(1002);

    public final int id;

    private ImageLoader(int id) {
        this.id = id;
    }

    public static ImageLoader fromId(int id) {
        synchronized (TYPES) {
            ImageLoader type = TYPES.get(id);
            if (type == null) {
                type = new ImageLoader(id);
                TYPES.put(id, type);
            }
            return type;
        }
    }

    /** Makes the type of this id known ahead of its first state. */
    public static void prefetch(int id) {
        fromId(id);
    }

    public final int ordinal() {
        return id;
    }
}
