package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets of the newer API levels; InsetsConsumingView builds on it.
 */
public class InsetsConsumer extends WindowInsetsImpl {
    public InsetsConsumer(InsetsCompat owner, WindowInsets insets) {
        super(owner, insets);
    }
}
