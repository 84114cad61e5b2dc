/*
 * Runs after a disconnect. Unless the session is a login-type connection with no error and
 * loginType 1, it clears pending login state and posts a disconnect dialog.
 */
package unnamed;

public final class LogoutTask implements Runnable {
	@Override
	public final void run() {
		String errorMessage = GameLauncher.errorMessage;

		SocketSession zoneSession = GameLauncher.dispatcher.connection;

		boolean isLoginDisconnect = (zoneSession != null)
			&& zoneSession.header == ConnectionType.LOGIN
			&& errorMessage == null
			&& (GameLauncher.settings.loginType == 1);

		if (!isLoginDisconnect) {

			final ActionDispatcher2 commandQueue = GameLauncher.dispatcher;

			commandQueue.pendingLogin = null;
			commandQueue.pendingAccount = null;

			if (GameLauncher.dispatcher.imageLoader.characterSelectPager != null) {
				GameLauncher.dispatcher.imageLoader.characterSelectPager.reset();
			}

			GameLauncher.dispatcher.cachedSelection = null;
			GameLauncher.loginToken = null;

			GameLauncher.dispatcher.post(new DisconnectDialogRunnable(errorMessage));
		}

		// Cleared on both paths so a later run does not see this message again.
		GameLauncher.errorMessage = null;
	}
}
