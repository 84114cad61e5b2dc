/*
 * Carries a name and a start/end pair of shorts so that, when run, they reach sendUpdate on the
 * holder stored in GameLauncher.mainHolder, with null as the first argument.
 */
package unnamed;

public final class DelayedUpdate implements Runnable {
    public final String name;
    public final short start;
    public final short end;

    public DelayedUpdate(String str, short s, short s2) {
        this.name = str;
        this.start = s;
        this.end = s2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The holder is read at run time, not at construction, so a holder installed later is
        // still used; a null holder skips sendUpdate.
        MainActivityHolder mainActivityHolder = GameLauncher.mainHolder;
        String str = this.name;
        short s = this.start;
        short s2 = this.end;
        if (mainActivityHolder == null) {
            new ActorView().onTick(-3192L);
        } else {
            mainActivityHolder.sendUpdate(null, str, s, s2);
        }
    }
}
