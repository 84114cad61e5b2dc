package unnamed;

/**
 * Marks the scene as changed, so that it is drawn again.
 */
public final class SceneNotifier {
    public boolean changed;

    public void notifyChanged() {
        changed = true;
    }
}
