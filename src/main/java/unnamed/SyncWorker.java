package unnamed;

/** Records when it last synced, as System.currentTimeMillis. */
public final class SyncWorker {
    public long lastSync;

    public void sync() {
        lastSync = System.currentTimeMillis();
    }
}
