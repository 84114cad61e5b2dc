package unnamed;

/** The part of a unit that carries one value, the id that its hotkey (type 5) loads. */
public class PercentUnit {
    public int value;
}
