package unnamed;

/**
 * A value chosen by its address, as the ability window's slot handler picks one (SlotActionHandler):
 * select stores it with its flag, reset and clear drop it.
 */
public class AddressedValue {
    public int value;
    public boolean flag;
    public boolean selected;

    public void select(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
        this.selected = true;
    }

    public void reset() {
        value = 0;
        flag = false;
        selected = false;
    }

    public void clear() {
        reset();
    }
}
