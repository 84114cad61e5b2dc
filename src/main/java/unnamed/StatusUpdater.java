package unnamed;

/**
 * Copies the session into the profile widgets; this touches views, so it must run on the UI
 * thread.
 */
public final class StatusUpdater implements Runnable {
	
	@Override
	public void run() {
		final ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
		final ClientSession session = GameLauncher.dispatcher.session;
        profile.nameView.setText(session.name);
        profile.bindName(session);
        profile.bindLevel(session);
        profile.bindHealth(session);
        profile.bindMana(session);
        profile.bindJob(session);
        profile.bindGuild(session);
        profile.bindRank(session);
        profile.bindIcon(session.iconId);
        profile.bindTitle(session);
        // Requests an image for every actor the session tracks, by actor id.
        for (ImageLoader entity: GameLauncher.dispatcher.session.actorStates.keySet()) {
        	GameLauncher.dispatcher.imageLoader.load(entity.id);
        }
    }
}
