package unnamed;

/**
 * Puts a trap's model back at the start of its animation, on the task thread that loaded it: the
 * handler gets a fresh pose of the same model.
 */
public final class TrapCallback implements Runnable {
    public final WallSkillHandler handler;

    public TrapCallback(WallSkillHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        JointPose pose = handler.jointPose;
        if (pose != null) {
            handler.jointPose = JointPose.create(pose.model, Matrix4.identity());
        }
    }
}
