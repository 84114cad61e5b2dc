package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

public class SceneRenderer extends BaseView {

    public int mode = 2;
    public Point startPoint = new Point();
    public Point endPoint = new Point();
    public Vector3 position = new Vector3();

    public void render() {
        // Index 0 leaves the renderer untouched, index 1 renders, and any other index throws.
        int modeIndex = ArrayPool.kindOf(mode);
        if (modeIndex != 0) {
            if (modeIndex != 1) {
                throw new InvalidModeException();
            }
            if (this == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivityCreated(activity, bundle);
                return;
            }
            // The position is picked first because the translation below and the scratch copy both
            // read it.
            updatePosition();

            // translate to the picked position, turn with the controller's yaw, tilt by 45 degrees, then mirror and scale
            this.transform = Matrix4.multiply(new Matrix4[] {
                Matrix4.translate(new float[] { position.x, position.y, position.z }),
                Matrix4.rotate(-GameLauncher.selection.entity.yaw / 180.0F * 3.1415927F, 0.0F, 1.0F, 0.0F),
                Matrix4.rotate(0.7853982F, 1.0F, 0.0F, 0.0F),
                Matrix4.scale(-0.15F, 0.15F, 1.0F)
            });

            // The scratch copy holds the same position the translation used.
            scratch[0] = position.x;
            scratch[1] = position.y;
            scratch[2] = position.z;
        }
    }

    public SceneRenderer() {
        super(null);
        int debugLevel = GameLauncher.settings.debug ? 1 : 0;
    }

    public SceneRenderer(FrameCompositor frame) {
        super(frame);
        int debugLevel = GameLauncher.settings.debug ? 1 : 0;
        mode = 1;

        // Scales x and y by 0.005, so 200 units become 1.0, while z stays unscaled.
        Matrix4 transform = Matrix4.scale(0.005f, 0.005f, 1.0f);
        transform.multiplyBy(Matrix4.rotate(0f, 0f, 0f, 1f));
        this.transform = transform;
    }

    /** Called before the position is picked: subclasses set startPoint (the cell) and endPoint. */
    public void prepare() {}

    // Frame animation: the step (action) shown since startTime, its frame count, the time each
    // frame shows and the frame last drawn.
    public int step;
    public long startTime = System.currentTimeMillis();
    public int stepCount = 1;
    public int interval = 100;
    public int currentFrame;

    /** Starts step from its first frame. */
    public void setStep(int step) {
        this.step = step;
        this.startTime = System.currentTimeMillis();
        this.currentFrame = 0;
    }

    /** Frames passed since the step started, not wrapped. */
    public int computeIndex(long time) {
        return (int) Math.max(0L, (time - startTime) / Math.max(1, interval));
    }

    /** The frame count of the step: stepCount, unless a subclass takes it from its sprite. */
    public int frameCount() {
        return Math.max(1, stepCount);
    }

    /** The frame of the step to draw at time, wrapped by the frame count. */
    public int getFrameIndex(long time) {
        return computeIndex(time) % frameCount();
    }

    public int getLastIndex() {
        return frameCount() - 1;
    }

    /** The frame slot of the given frame index, or null without frames. */
    public Slot3 getSlot(int index) {
        return frames == null ? null : frames.getFrame(0, index);
    }

    /** Builds the transform again from the current position. */
    public void update() {
        render();
    }

    public void draw() {
        render();
    }

    public void renderAll() {
        render();
    }

    public void renderScene() {
        render();
    }

    public void renderFallback() {
        render();
    }

    /** Back to the first frame of step 0 with no transform. */
    public void reset() {
        setStep(0);
        this.transform = Matrix4.identity();
    }

    /** Back to the first frame of step 0, started at time, with no transform. */
    public void reset(long time) {
        reset();
        this.startTime = time;
    }

    public void clear() {
        reset();
    }

    public void init() {
        reset();
    }

    // Running state: stop, fail and dispose end it; release and dispose drop the frames.
    public boolean running = true;
    public boolean failed;

    public void stop() {
        running = false;
    }

    public void fail() {
        failed = true;
        running = false;
    }

    public void release() {
        frames = null;
    }

    public void dispose() {
        stop();
        release();
    }

    /** Nothing is buffered, so there is nothing to write out. */
    public void flush() {
    }

    /** A scene object keeps no view, so a detached view changes nothing. */
    public void onViewDetached(Object view) {
    }

    /** The colour the object is drawn with; an alpha of 0 leaves it undrawn. */
    public FloatRect attributes = new FloatRect();
    /** The colour values that the renderer copies each frame. */
    public float[] values = {1.0f, 1.0f, 1.0f, 1.0f};

    // View-like values kept on the object.
    public float translateX, translateY, pivotY, rotation;
    public float scaleY = 1f;
    public int level;
    public String groupName;

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScaleY() {
        return scaleY;
    }

    public String getGroupName() {
        return groupName;
    }

    public void clearLevel() {
        level = 0;
    }

    public final Vec2 computeTransform() {
        TouchController controller = GameLauncher.selection;
        Vector3 position = this.position;
        // Without a controller this returns a fresh Vec2 rather than a projection.
        if (controller == null) {
            Bundle bundle = new Bundle();
            new StateSaver2().onSaveInstanceState(bundle);
            return new Vec2();
        }
        return controller.projectToScreen(position);
    }

    public void updatePosition() {
        TouchController controller;
        prepare();
        controller = GameLauncher.selection;
        int startx = startPoint.x;
        int starty = startPoint.y;
        int endx = endPoint.x;
        int endy = endPoint.y;
        // Without a controller, position keeps its previous value.
        if (controller == null) {
            new Sprite().reset();
            return ;
        }
        position = controller.buildVector(startx, starty, endx, endy);
    }
}
