package unnamed;

/**
 * Asks the server to move amount of the storage item at index into the inventory (packet 0x1600, a number of the app's own:
 * the storage index counted from 1, as a short, then the amount).
 */
public final class PriceCommand extends AbstractShortHolder {
    public PriceCommand(int index, int amount) {
        value = 0x1600;
        buffer.putShort((short) (index + 1));
        buffer.putInt(amount);
    }
}
