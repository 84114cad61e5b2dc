package unnamed;

/** The unit that the player has picked as target, with its stats. */
public final class TargetInfo {
    public CharacterStats unit;

    public TargetInfo(CharacterStats unit) {
        this.unit = unit;
    }
}
