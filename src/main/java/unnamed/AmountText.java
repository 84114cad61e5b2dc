package unnamed;

/** Short forms of amounts for the compact views. */
public final class AmountText {

    private AmountText() {
    }

    /** 950 gives "950", 1234 gives "1.2k", 2500000 gives "2.5M". */
    public static String format(int value) {
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        if (Math.abs(value) < 1000000) {
            return tenths(value / 100) + "k";
        }
        return tenths(value / 100000) + "M";
    }

    /** A count of tenths as text, with no ".0". */
    private static String tenths(int count) {
        return count % 10 == 0 ? String.valueOf(count / 10) : count / 10 + "." + Math.abs(count % 10);
    }
}
