/*
 * Implements InsetsListener2; onApplyInsets always throws a NullPointerException when called.
 */
package unnamed;

import android.view.View;

public final class NoOpInsetsListener implements InsetsListener2
{
    @Override
    public final InsetsCompat onApplyInsets(final View view, final InsetsCompat insetsCompat) {
        throw null;
    }
}
