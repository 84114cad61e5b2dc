package unnamed;

/**
 * Loads the model of a ground skill unit (a trap) off the main thread and gives the unit's
 * controller its pose. A model that cannot be loaded leaves the unit without one.
 */
public final class SkillLoadTask implements Runnable {
    public final WallSkillHandler handler;
    public final String modelName;

    public SkillLoadTask(WallSkillHandler handler, String modelName) {
        this.handler = handler;
        this.modelName = modelName;
    }

    @Override
    public void run() {
        try {
            RsmModel model = RsmModel.load(modelName, GameLauncher.selection.atlas, false);
            handler.jointPose = JointPose.create(model, Matrix4.identity());
        } catch (RuntimeException e) {
            ErrorLogger.log("Failed to load skill model " + modelName);
        }
    }
}
