package unnamed;

/** Sound names by index, such as the step sound of each kind of ground. */
public final class SoundBank {
    public String[] names = new String[0];

    /** The name at index, or null when there is none. */
    public String getName(int index) {
        return index >= 0 && index < names.length ? names[index] : null;
    }
}
