package unnamed;

import java.util.ArrayList;

/** The name set that the server sent: its version and its names, in the order they came. */
public final class Registry {
    public int version;
    public final ArrayList<StringKey> keys = new ArrayList<>();
}
