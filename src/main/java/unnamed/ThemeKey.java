/*
 * Pairs a Resources with a Theme as a value key whose equals and hashCode agree, so equal pairs
 * hash alike in hash-based collections.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Exact class match, not instanceof; resources must be non-null, while theme may be null
        // on either side.
        if (ThemeKey.class != object.getClass()) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey)object;
        return this.resources.equals(themeKey.resources) && Objects.equals(this.theme, themeKey.theme);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
