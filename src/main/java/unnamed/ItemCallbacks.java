/*
 * A LifecycleObserver that also gets no-argument callbacks when items are added, removed, moved,
 * changed, started or finished.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface ItemCallbacks extends LifecycleObserver {
    void onItemAdded();

    void onItemRemoved();

    void onItemMoved();

    void onItemChanged();

    void onItemStarted();

    void onItemFinished();
}
