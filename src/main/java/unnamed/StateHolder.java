package unnamed;

import android.os.Bundle;

/**
 * Holds a state bundle: saving puts a copy into the bundle given, reset and clear empty it.
 */
public final class StateHolder {
    public final Bundle state = new Bundle();

    public void onSaveInstanceState(Bundle outState) {
        outState.putAll(state);
    }

    public void reset() {
        state.clear();
    }

    public void clear() {
        state.clear();
    }
}
