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
        if (!pager.isShowing()) {
            pager.showPager();
        } else if (CharacterSelectPager.characterAdapter != null) {
            CharacterSelectPager.characterAdapter.notifyDataSetChanged();
        }
    }
}
