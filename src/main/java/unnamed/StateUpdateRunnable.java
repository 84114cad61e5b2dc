/*
 * Runnable that builds a PacketRecord from the cached link's id with code 9 and sends it through
 * the shared dispatcher.
 */
package unnamed;

public final class StateUpdateRunnable
    implements Runnable
{
    @Override
    public final void run() {
        ActionDispatcher2 sender = GameLauncher.dispatcher;
        PacketRecord record = new PacketRecord(cache.link.id, 9);
        if (sender == null) {
            new TransformView().setScaleX(Float.intBitsToFloat(0xfffffffb));
            return;
        }
        // The record is sent on whatever thread runs this task.
        sender.send(record);
    }

    public StateUpdateRunnable(EntryCache entryCache)
    {
        cache = entryCache;
    }

    public final EntryCache cache;
}
