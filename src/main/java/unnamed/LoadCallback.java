package unnamed;

/**
 * Runs on the UI thread once UpdateCharactersTask has stored every character: shows the character
 * select pager, or redraws its list when it is already showing.
 */
public final class LoadCallback implements Runnable {
    public final UpdateCharactersTask task;

    public LoadCallback(UpdateCharactersTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CharacterSelectPager pager = task.characterPager;
        // The list is in: the loading dialog closes.
        GameLauncher.dispatcher.imageLoader.release();
        boolean showing = pager.isShowing();
        if (!showing) {
            pager.showPager();
        } else if (CharacterSelectPager.characterAdapter != null) {
            // A new list (after a delete, or back from the game) replaces the one the grid holds.
            showing = CharacterSelectPager.characterAdapter.slots == pager.slots;
            CharacterSelectPager.characterAdapter.slots = pager.slots;
            CharacterSelectPager.characterAdapter.notifyDataSetChanged();
        }
        if (!showing) {
            // No character of a new list is selected: Start and Delete stay off until one is tapped.
            CharacterSelectPager.selectedCharacter = null;
            CharacterSelectPager.startButton.setEnabled(false);
            CharacterSelectPager.deleteButton.setEnabled(false);
        }
    }
}
