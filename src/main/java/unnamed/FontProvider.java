package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the system's downloadable-font providers (a device service that this project does
 * not rebuild): no provider is installed, so every request reports the provider missing.
 */
public final class FontProvider {

    private FontProvider() {
    }

    /** The emoji font request; null, as no emoji font provider is installed. */
    public static FontResult fetch(Context context) {
        return null;
    }

    /** The font family of the request; the provider's package is never found. */
    public static FontFamilyInfo fetchFamily(Context context, ScriptContext request) throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException("No font provider installed");
    }
}
