package unnamed;

public final class LogoutTask implements Runnable {
	@Override
	public final void run() {
		String errorMessage = GameLauncher.errorMessage;

		SocketSession zoneSession = GameLauncher.dispatcher.connection;

		// Only a login-server disconnect with no pending message under loginType 1 skips the
		// cleanup below.
		boolean isLoginDisconnect = (zoneSession != null)
			&& zoneSession.type == FrameHeader2.LOGIN
			&& errorMessage == null
			&& (GameLauncher.settings.loginType == 1);

		if (!isLoginDisconnect) {

			final ActionDispatcher2 commandQueue = GameLauncher.dispatcher;

			commandQueue.pendingLogin = null;
			commandQueue.pendingAccount = null;

			if (GameLauncher.dispatcher.imageLoader.characterPager != null) {
				GameLauncher.dispatcher.imageLoader.characterPager.reset();
			}

			GameLauncher.dispatcher.cachedSelection = null;
			GameLauncher.loginToken = null;

			GameLauncher.dispatcher.post(new DisconnectDialogRunnable(errorMessage));
		}

		// The message is cleared on both paths so it is not shown again on the next run.
		GameLauncher.errorMessage = null;
	}
}
