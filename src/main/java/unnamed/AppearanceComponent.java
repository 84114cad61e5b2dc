package unnamed;

/**
 * The part of a unit's overlay that shows an effect on its look: a look change restarts the pose's
 * clock and is applied to the effect.
 */
public class AppearanceComponent {
    public ActorEffect effect;
    public TransformState2 pose;
    /** The last look change applied, and whether the look must be drawn again. */
    public LookChangeType lastChange;
    public boolean dirty;

    public void apply(boolean refresh, LookChangeType type) {
        this.lastChange = type;
        this.dirty = refresh;
    }
}
