package unnamed;

import java.util.Arrays;

/**
 * Small array and status helpers used by the views.
 */
public class ArrayHelper {

    /** Clears the first count slots of the array (all of it when count is negative or too big). */
    public <T> void fill(T[] array, int count) {
        int end = count < 0 || count > array.length ? array.length : count;
        Arrays.fill(array, 0, end, null);
    }

    /** Status callback; nothing here listens for it. */
    public void onStatus(Object status) {
    }
}
