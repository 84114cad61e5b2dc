/*
 * Captures two overlay controllers, an effect type, from and to vectors, a step count and a start
 * and end time. When run, it builds a SceneObjectEvent from them and queues it on the target
 * controller through addEvent. The event is created in run, so it comes into being on whichever
 * thread runs this.
 */
package unnamed;

public final class PostStateRunnable implements Runnable {
    public final EffectType effectType;
    public final long endTime;
    public final Vector3 from;
    public final UnitOverlayController second;
    public final long startTime;
    public final int steps;
    public final UnitOverlayController target;
    public final Vector3 to;

    /**
     * The arguments are stored in the same order in which SceneObjectEvent later receives them.
     */
    public PostStateRunnable(UnitOverlayController unitOverlayController, UnitOverlayController unitOverlayController2, EffectType effectType2, Vector3 vector3, Vector3 vector32, int steps, long startTime, long endTime) {
        this.target = unitOverlayController;
        this.second = unitOverlayController2;
        this.effectType = effectType2;
        this.from = vector3;
        this.to = vector32;
        this.steps = steps;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        UnitOverlayController unitOverlayController = this.target;
        // target is both the event's first argument and the controller that receives it.
        SceneObjectEvent sceneObjectEvent = new SceneObjectEvent(this.target, this.second, this.effectType, this.from, this.to, this.steps, this.startTime, this.endTime);
        if (unitOverlayController == null) {
            new StateDrawable().onStateChange(new int[3]);
        } else {
            unitOverlayController.addEvent(sceneObjectEvent);
        }
    }
}
