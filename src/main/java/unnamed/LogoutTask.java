package unnamed;

public final class LogoutTask implements Runnable {
	@Override
	public final void run() {
		String errorMessage = GameLauncher.pendingMessage;

		SocketSession zoneSession = GameLauncher.commandQueue.connection;

		// Only a login-server disconnect with no pending message under loginType 1 skips the
		// cleanup below.
		boolean isLoginDisconnect = (zoneSession != null)
			&& zoneSession.type == FrameHeader2.LOGIN
			&& errorMessage == null
			&& (GameLauncher.settings.loginType == 1);

		if (!isLoginDisconnect) {

			final ActionDispatcher2 commandQueue = GameLauncher.commandQueue;

			commandQueue.pendingLogin = null;
			commandQueue.pendingAccount = null;

			if (GameLauncher.dispatcher.ui.characterPager != null) {
				GameLauncher.dispatcher.ui.characterPager.reset();
			}

			GameLauncher.gameState.cachedSelection = null;
			GameLauncher.loginTicket = null;

			GameLauncher.dispatcher.post(new DisconnectDialogRunnable(errorMessage));
		}

		// The message is cleared on both paths so it is not shown again on the next run.
		GameLauncher.pendingMessage = null;
	}
}
