package unnamed;

/** A gear of a vending or buying list, with its key in the session's gears. */
public final class GearEntry {
    public final Gear gear;
    public final int gearId;

    public GearEntry(Gear gear, int gearId) {
        this.gear = gear;
        this.gearId = gearId;
    }
}
