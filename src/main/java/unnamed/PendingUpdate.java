package unnamed;

/**
 * The latest shop title for a unit, shown on the unit's sign when it runs on the UI thread; a tap
 * on the sign asks for the shop's list.
 */
public final class PendingUpdate implements Runnable {
    public final EntryHandler handler;
    public final String text;

    public PendingUpdate(EntryHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        ActorView unit = handler.entry.unit;
        if (unit.cache == null) {
            unit.cache = new EntryCache(unit);
        }
        EntryCache sign = unit.cache;
        sign.dialog = new ExchangeRequestDialog(sign, text);
        // The vending shop's list: PacketRecord(unitId, 10), an id of the app's own (0x178A).
        sign.dialog.callback = () -> GameLauncher.dispatcher.send(new PacketRecord(sign.link.id, 10));
        sign.update();
    }
}
