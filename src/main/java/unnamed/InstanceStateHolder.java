package unnamed;

import android.os.Bundle;

/**
 * Keeps a saved instance state and writes it into the bundle that is being saved.
 */
public final class InstanceStateHolder {
    public final Bundle state = new Bundle();

    public void onSaveInstanceState(Bundle outState) {
        outState.putAll(state);
    }
}
