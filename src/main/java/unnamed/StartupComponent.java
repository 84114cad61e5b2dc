package unnamed;

import android.os.Bundle;

/**
 * A component that is created with the saved state it starts from.
 */
public final class StartupComponent {
    public Bundle savedState;
    public boolean created;

    public void onCreate(Bundle savedState) {
        this.savedState = savedState;
        created = true;
    }
}
