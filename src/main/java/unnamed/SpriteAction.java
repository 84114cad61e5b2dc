package unnamed;

/**
 * A sprite's current action state and frame.
 */
public final class SpriteAction {
    public int state;
    public int frame;

    public void setState(int state) {
        this.state = state;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }
}
