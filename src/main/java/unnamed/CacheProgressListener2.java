package unnamed;

/**
 * Shows the caching progress of robe_db on the task queue's dialog.
 */
public final class CacheProgressListener2 extends ProgressListener
{

    @Override
    public final void onProgress(long bytesRead, long totalBytes, int percent) {
        ImageLoader2 dialog = GameLauncher.dispatcher.imageLoader;
        if (dialog == null) {
            new StateToggle().setEnabled(false);
            return;
        }
        dialog.setProgress(new StringBuilder().append ("Caching robe_db...").toString(), percent);
    }
}
