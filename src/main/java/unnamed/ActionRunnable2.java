/*
 * Runnable that, when run, dispatches an ActionMessage carrying the cached entry's info id, code
 * 11 and no payload.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable
{
    public final EntryCache cache;

    public ActionRunnable2(EntryCache cache)
    {
        this.cache = cache;
    }

    @Override
    public final void run()
    {

        GameLauncher.actionDispatcher.dispatch(new ActionMessage(cache.data.info.id, 11, null));

    }
}
