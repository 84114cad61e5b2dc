package unnamed;

import android.os.Bundle;

/**
 * Activity lifecycle callbacks that do nothing, with an empty onCreate as well.
 */
public class ActivityCreator extends ActivityCallbacks2 {
    /** Restores no state. */
    public void onCreate(Bundle savedInstanceState) {
    }
}
