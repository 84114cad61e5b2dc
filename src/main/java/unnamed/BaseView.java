package unnamed;

/**
 * The root of the objects placed in the scene: the sprite frames it draws, its state, its model
 * transform and the position that transform was last built at.
 */
public class BaseView {
    public FrameCompositor frames;
    public int state;
    public Matrix4 transform = Matrix4.identity();
    public final float[] scratch = new float[3];

    public BaseView(FrameCompositor frames) {
        this.frames = frames;
    }
}
