/*
 * Tracks whether one observer of a LiveData is active and keeps the LiveData's shared
 * active-observer count in step with it. setActive changes the count, runs the LiveData's onActive
 * or onInactive hooks when the count crosses zero, and then pushes the current value to this
 * observer if it has just become active.
 */
package unnamed;


public abstract class ActiveStateObserver
{
    public final void setActive(final boolean active)
    {
        // Returning early on an unchanged flag stops a repeated call from counting the same
        // observer twice.
        if (active == this.active)
        {
            return;
        }
        this.active = active;
        LiveData liveData = this.liveData;
        int change = active ? 1 : -1;
        int previousCount = liveData.mActiveCount;
        liveData.mActiveCount = change + previousCount;
        // A nested setActive call made from inside onActive or onInactive only adjusts the count,
        // and the outer loop then handles that change on its next pass.
        if (!liveData.mChangingActiveState)
        {
            liveData.mChangingActiveState = true;
            // Keep notifying until the active count stops changing
            while (true)
            {
                try
                {
                    int currentCount = liveData.mActiveCount;
                    if (previousCount != currentCount)
                    {
                        // For example, a count going from 1 to 0 calls onInactive, from 0 to 1
                        // calls onActive, and from 2 to 1 calls neither.
                        boolean needToCallInactive = previousCount > 0 && currentCount == 0;
                        if (previousCount == 0 && currentCount > 0)
                        {
                            liveData.onActive();
                        }
                        else if (needToCallInactive)
                        {
                            liveData.onInactive();
                        }
                        previousCount = currentCount;
                        continue;
                    }
                }
                catch (Throwable e)
                {
                    // The flag is cleared before rethrowing, so a hook that fails does not block
                    // later notifications.
                    liveData.mChangingActiveState = false;
                    throw e;
                }
                liveData.mChangingActiveState = false;
                break;
            }
        }
        if (this.active)
        {
            LiveData data = this.liveData;
            if (data == null)
            {
                new TransformView().setPivotX(Float.MIN_VALUE);
                return;
            }
            // Only an observer that has become active receives the current value.
            data.dispatchingValue(this);
        }
    }


    public ActiveObserver observer;

    public boolean active;

    public LiveData liveData;

}
