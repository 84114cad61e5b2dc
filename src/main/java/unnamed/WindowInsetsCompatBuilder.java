/*
 * Builds InsetsCompat values through the platform WindowInsets.Builder, which is seeded from an
 * existing InsetsCompat's platform insets when present and starts empty otherwise. System-window
 * and stable insets are converted with toPlatform before being set. Build calls prepare first,
 * wraps the platform result and clears its display cutout.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilder extends SessionHolder {
	public final WindowInsets.Builder insetsBuilder;

	public WindowInsetsCompatBuilder() {
		insetsBuilder = new WindowInsets.Builder();
	}

	public WindowInsetsCompatBuilder(InsetsCompat insets) {
		super(insets);
		final var platformInsets = insets.getWindowInsets();
		// A null platform instance falls back to an empty builder instead of a copy.
		insetsBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
	}

	@Override
	public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
		insetsBuilder.setSystemWindowInsets(systemWindowInsets.toPlatform());
	}

	@Override
	public void setStableInsets(EdgeInsets stableInsets) {
		insetsBuilder.setStableInsets(stableInsets.toPlatform());
	}

	@Override
	public InsetsCompat build() {
		prepare();
		var insets = InsetsCompat.wrap(insetsBuilder.build(), null);
		insets.displayCutout.setCutout(null);
		return insets;
	}
}
