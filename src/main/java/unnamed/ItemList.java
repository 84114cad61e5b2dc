package unnamed;

/** The placed models kept for drawing: the first size entries of poses. */
public final class ItemList {
    public JointPose[] poses = new JointPose[0];
    public int size;
}
