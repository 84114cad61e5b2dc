package unnamed;

/**
 * One effect played on a unit: which effect, the unit it plays on and the one it comes from, the
 * points it runs between, and when it starts and ends. The sprites that make up an effect are
 * the GL renderer's; until it adds them, an event holds no effects of its own and ends at its
 * first update. The static fields are the frame state that the renderer sets before it updates
 * the events and clears after.
 */
public class SceneObjectEvent {
    public static Matrix4 baseMatrix = Matrix4.identity();
    public static EventContext context;
    /** The camera's turn about the vertical axis, in degrees. */
    public static float angle;

    public final UnitOverlayController target;
    public final UnitOverlayController second;
    public final EffectType effect;
    public final Vector3 from;
    public final Vector3 to;
    public final int steps;
    /** When the event starts; holders dropping it set it to 1, so a timed event is over. */
    public long startTime;
    /** How long it lasts after startTime; 0 for as long as its effects run. */
    public long lifetime;
    public PrimEffect[] effects;
    /** A cached resource the effect draws with; closing it gives the use back. */
    public FileCache cache;
    public Runnable task;
    public boolean needsRedraw;
    public boolean finished;

    /** An endTime at or before startTime, such as -1, leaves the lifetime open. */
    public SceneObjectEvent(UnitOverlayController target, UnitOverlayController second, EffectType effect, Vector3 from, Vector3 to, int steps, long startTime, long endTime) {
        this.target = target;
        this.second = second;
        this.effect = effect;
        this.from = from;
        this.to = to;
        this.steps = steps;
        this.startTime = startTime;
        this.lifetime = endTime > startTime ? endTime - startTime : 0;
    }

    /** Where the effect is: its end point, else the unit it plays on. */
    public final Vector3 getPosition() {
        if (to != null) {
            return to;
        }
        return target != null ? target.position : new Vector3(0, 0, 0);
    }

    /** Where the effect comes from: its start point, else the unit it comes from. */
    public final Vector3 getOrigin() {
        if (from != null) {
            return from;
        }
        return second != null ? second.position : getPosition();
    }

    /** Called each frame once startTime has passed; nothing of the event's own moves. */
    public final void update(long now) {
    }

    public final void redraw(long now, boolean force) {
        needsRedraw = false;
        update(now);
    }

    /** Runs the pending task once. */
    public final void execute() {
        Runnable pending = task;
        task = null;
        if (pending != null) {
            pending.run();
        }
    }

    /** Clears the frame state at the end of a frame. */
    public static void recycle() {
        context = null;
    }
}
