/*
 * Runnable that refreshes the profile view from the current session: name, levels, HP, SP, job,
 * both experience bars, zeny and weight, then reports every slot held in the session's state map.
 */
package unnamed;

public final class StatusUpdater implements Runnable {
	
	@Override
	public void run() {
		final ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
		final ClientSession session = GameLauncher.dispatcher.session;
        profile.nameView.setText(session.name);
        profile.updateJobLevel(session);
        profile.updateBaseLevel(session);
        profile.updateHp(session);
        profile.updateSp(session);
        profile.updateJob(session);
        profile.updateBaseExp(session);
        profile.updateJobExp(session);
        profile.updateZeny(session.zeny);
        profile.updateWeight(session);
        // Calls onSlotAdded once for each key's id in the state map; an empty map adds none.
        for (ImageLoader entity: GameLauncher.dispatcher.session.stateMap.keySet()) {
        	GameLauncher.dispatcher.imageLoader.onSlotAdded(entity.id);
        }
    }
}
