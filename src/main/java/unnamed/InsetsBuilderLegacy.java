package unnamed;

import android.view.WindowInsets;

/**
 * The insets builder below API 29: the platform has no builder there, so the system window insets
 * replace those of the platform insets it starts from. Stable insets can't be set there.
 */
public final class InsetsBuilderLegacy extends SessionHolder {
    public WindowInsets platformInsets;

    public InsetsBuilderLegacy() {
        super();
        this.platformInsets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
        if (platformInsets != null) {
            platformInsets = platformInsets.replaceSystemWindowInsets(systemWindowInsets.left,
                    systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
        }
    }

    @Override
    public InsetsCompat build() {
        prepare();
        return platformInsets == null ? insets : new InsetsCompat(platformInsets);
    }
}
