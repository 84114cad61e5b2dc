/*
 * Holds a ColorStateList and a Configuration in final fields, storing both references as given,
 * null included.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

public final class ThemeState {
    public final ColorStateList colors;
    public final Configuration configuration;

    public ThemeState(ColorStateList colorStateList, Configuration configuration) {
        this.colors = colorStateList;
        this.configuration = configuration;
    }
}
