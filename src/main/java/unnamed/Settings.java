package unnamed;

/** The settings a sound player was made with: the id of the unit it belongs to. */
public final class Settings {
    public int id;
}
