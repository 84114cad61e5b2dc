package unnamed;

import java.util.Objects;

/**
 * A runnable task that checks that a result callback is not null.
 */
public final class ReferenceCheckTask implements Runnable {

	/**
	 * The callback to check
	 */
	public final TypefaceResultCallback callback;

	public ReferenceCheckTask(TypefaceResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Throws NullPointerException when callback is null; otherwise does nothing.
	 */
	@Override
	public final void run() {
		Objects.requireNonNull(callback);
	}

}
