package unnamed;

/** A name with the id it stands for, such as an allied or enemy guild of the player's guild. */
public final class NamedValue {
    public final String name;
    public final int value;

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
