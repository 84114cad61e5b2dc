package unnamed;

import android.os.Bundle;

/**
 * Saves and restores an instance state that holds nothing.
 */
public class StateSaver2 {
    /** Restores no state. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Saves no state. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
