package unnamed;

import java.util.HashMap;

/** The texts the server sends by id, kept under their id. */
public final class DigestRegistry {

    public static final HashMap<Integer, String> entries = new HashMap<>();

    private DigestRegistry() {
    }

    public static synchronized void put(int id, String text) {
        entries.put(id, text);
    }
}
