/*
 * Attaches scene events for an effect to one or two overlay controllers and records them in a
 * shared DualTrackState. run first adds the given effect to target and stores it as state.first.
 * It then either adds a LOCKON event to a distinct second target, or, when there is none and width
 * and height are nonzero, adds a GROUND_SCOPE event to target. Both of those paths store their
 * event as state.second. The ground scope event carries a vector from GameLauncher.selection and
 * an integer chosen by type.
 */
package unnamed;

public final class ObjectPlacementTask implements Runnable {
    public final UnitOverlayController target;
    public final EffectType effect;
    /**
     * Shared with the caller: run overwrites its first and second slots and reads startDelay from
     * it.
     */
    public final DualTrackState state;
    public final long time;
    public final UnitOverlayController secondTarget;
    public final int width;
    public final int height;
    public final int type;

    public ObjectPlacementTask(UnitOverlayController target, EffectType effect, DualTrackState state, long time, UnitOverlayController secondTarget, int width, int height, int type) {
        this.target = target;
        this.effect = effect;
        this.state = state;
        this.time = time;
        this.secondTarget = secondTarget;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public final void run() {
        // It stays 0 only when the ground scope event is skipped, because the switch below assigns
        // it on every path.
        int i = 0;
        if (target != null && effect != null) {
            DualTrackState trackState = state;
            trackState.first = new SceneObjectEvent(target, null, effect, null, null, 0, state.startDelay, time);
            target.addEvent(trackState.first);
        }
        // When secondTarget is the same object as target, no lock-on is added, and since
        // secondTarget is non-null the ground scope branch is skipped too.
        if (secondTarget != null && secondTarget != target) {
            DualTrackState trackState = state;
            trackState.second = new SceneObjectEvent(secondTarget, null, EffectType.LOCKON, null, null, 0, state.startDelay, time);
            secondTarget.addEvent(trackState.second);
        }
        // This branch and the lock-on branch exclude each other on secondTarget, so state.second
        // is written at most once per run.
        if (secondTarget == null && width != 0 && height != 0 && target != null) {
            // For example, type 83 gives 11, type 69 gives 5 like the first group, and any
            // unlisted type falls to the default of 2.
            switch (type) {
                case 11:
                case 25:
                case 47:
                case 80:
                case 86:
                case 88:
                case 110:
                case 129:
                case 130:
                case 137:
                case 140:
                case 381:
                    i = 5;
                    break;
                case 17:
                case 21:
                case 70:
                case 91:
                case 92:
                    i = 7;
                    break;
                case 69:
                    i = 5;
                    break;
                case 79:
                    i = 9;
                    break;
                case 83:
                case 89:
                    i = 11;
                    break;
                case 85:
                    i = 13;
                    break;
                default:
                    i = 2;
                    break;
            }
            DualTrackState trackState = state;
            Vector3 hitTest = GameLauncher.selection.buildVector(width, height, 0, 0);
            // secondTarget is null in this branch, so the event gets a null first argument and is
            // attached to target instead.
            trackState.second = new SceneObjectEvent(secondTarget, null, EffectType.GROUND_SCOPE, hitTest, null, i, state.startDelay, time);
            target.addEvent(trackState.second);
        }
    }
}
