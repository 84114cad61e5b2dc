package unnamed;

/** A value picked by its address: the selected value and the flag it was picked with. */
public final class AddressedValue {
    /** The selected value; -1 for none. */
    public int selected = -1;
    public boolean flag;

    public void select(int value, boolean flag) {
        this.selected = value;
        this.flag = flag;
    }

    public void reset() {
        selected = -1;
        flag = false;
    }

    public void clear() {
        reset();
    }
}
