/*
 * Abstract ByteSink2 subclass whose getValue returns the public short field value.
 */
package unnamed;

public abstract class AbstractShortHolder extends ByteSink2 {
    public short value;

    public AbstractShortHolder() {
        super(false, 0x800);
    }

    @Override
    public final short getValue() {
        return value;
    }
}
