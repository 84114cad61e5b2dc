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
                Matrix4.fromArray(new float[] { position.x, position.y, position.z }),
                Matrix4.rotation(-GameLauncher.selection.orientation.yaw / 180.0F * 3.1415927F, 0.0F, 1.0F, 0.0F),
                Matrix4.rotation(0.7853982F, 1.0F, 0.0F, 0.0F),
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
        int debugLevel = GameLauncher.selection.settings.flags.debugLevel;
    }

    public SceneRenderer(FrameCompositor frame) {
        super(frame);
        int debugLevel = GameLauncher.selection.settings.flags.debugLevel;
        mode = 1;

        // Scales x and y by 0.005, so 200 units become 1.0, while z stays unscaled.
        Matrix4 transform = Matrix4.scale(0.005f, 0.005f, 1.0f);
        transform.multiplyBy(Matrix4.rotation(0f, 0f, 0f, 1f));
        this.transform = transform;
    }

    public void prepare() {}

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
            new Sprite().clear();
            return ;
        }
        position = controller.pick(startx, starty, endx, endy);
    }
}
