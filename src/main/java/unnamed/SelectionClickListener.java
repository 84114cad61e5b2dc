/*
 * On a click, dismisses the source and queues a ByteFieldWriter built with 1 on the shared
 * dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ClickSource source;

    public SelectionClickListener(final ClickSource source) {
        this.source = source;
    }

    @Override
    public final void onClick(final View view) {
        if (this.source == null) {
            new ActivityLifecycle().onActivityResumed(new Activity());
            return;
        }
        // Dismissal happens before the command is queued, and happens even when there is no
        // dispatcher to take it.
        this.source.dismiss();
        final CommandQueue queue = GameLauncher.dispatcher;
        final ByteFieldWriter byteFieldWriter = new ByteFieldWriter(1);
        if (queue == null) {
            new ByteHelper().isStateful();
            return;
        }
        queue.enqueue(byteFieldWriter);
    }
}
