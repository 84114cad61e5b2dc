package unnamed;

/**
 * The app's LiveData: androidx's, with the active-observer count, its guard flag, and the
 * activation callbacks open to ActiveStateObserver, which keeps them.
 */
public abstract class LiveData<T> extends androidx.lifecycle.LiveData<T> {
    /** How many observers are active. */
    public int mActiveCount;
    /** Set while changes of the active count are being handed out. */
    public boolean mChangingActiveState;

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onInactive() {
        super.onInactive();
    }

    /**
     * Hands the current value to a newly active observer. ActiveObserver takes no value, so
     * there is nothing to send it.
     */
    public void dispatchingValue(ActiveStateObserver initiator) {
    }
}
