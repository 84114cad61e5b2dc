package unnamed;

/** The player's mercenary: its combat values as the status packets set them, and its items. */
public final class Status {
    public final ClientSession session;
    public Vitals vitals;
    public short atk1, matk1, hit, critical, def1, mdef1, mercFlee, aspd;
    public int mercKills;
    public ItemRegistry itemRegistry = new ItemRegistry();

    public Status(ClientSession session) {
        this.session = session;
    }
}
