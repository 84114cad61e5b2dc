package unnamed;

/**
 * Runs on the UI thread once a character slot's picture is rendered: redraws the character list
 * so that the slot shows it.
 */
public final class DeferredLayoutCallback implements Runnable {
    public final DeferredLayoutTask task;

    public DeferredLayoutCallback(DeferredLayoutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        HostScreen adapter = CharacterSelectPager.characterAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
