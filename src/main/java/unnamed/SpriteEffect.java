/*
 * Sprite tied to a minimap. init finds a texture region by name in a TextureInfo atlas; if the
 * atlas lacks it, init decodes the region from AppFlags.assetRoot and registers it. It then scales
 * the region's anchor into an offset and builds the sprite at the minimap origin. Each update
 * converts the stored minimap point to world space, sets the rotation from the session's facing
 * and runs the base update. It then replaces matrix with the result of multiplying matrix5 by a
 * translation to the camera position. setPosition stores a point and reruns update right away.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import java.util.HashMap;

public class SpriteEffect extends Sprite {
    public MinimapHost minimap;
    public Vec2 offset = new Vec2();
    public Point position = new Point(0, 0);

    @Override
    public final void update() {
        ActorSprite actor = GameLauncher.dispatcher.session;
        if (actor == null) {
            return;
        }
        // Each unit of actor.facing is a 45-degree step, e.g. angle 2 gives about 1.571 radians.
        float angle = actor.facing * 3.1415927F / 4.0F;
        MinimapHost minimapHost = this.minimap;
        Point point = this.position;
        if (minimapHost == null) {
            Object obj = new Object();
            new ObjectWrapper<>().wrap(obj);
            return;
        }
        Vec2 world = minimapHost.toWorld(point);
        if (this == null) {
            Object obj2 = new Object();
            new ObjectHolder().store(obj2);
            return;
        }
        setPosition(world, false);
        this.rotation = angle;
        // Position and rotation are set before the base pass, and the camera step comes after it
        // and assigns matrix, replacing the matrix the base pass left.
        super.update();
        // Translate by the scene's camera position
        float[] translation = new float[3];
        Point cameraPos = GameLauncher.selection.cameraPos;
        translation[0] = cameraPos.x;
        translation[1] = cameraPos.y;
        // A z of 0 keeps the camera translation in the plane.
        translation[2] = 0.0F;
        Matrix4 fromArray = Matrix4.translate(translation);
        Matrix4 matrix4 = GameLauncher.selection.matrix5;
        // When matrix5 is null, the matrix from super.update is kept.
        if (matrix4 != null) {
            this.matrix = Matrix4.multiply(matrix4, fromArray, this.matrix);
        }
    }

    public final void init(MinimapHost minimapHost, TextureInfo textureAtlas, String name, String altName, float scale) {
        this.minimap = minimapHost;
        HashMap<String, TextureData> regions = textureAtlas.textureMap;
        if (regions == null) {
            new StateHelper().reset();
            return;
        }
        TextureData textureData = regions.get(name);
        Point anchor;
        if (textureData == null) {
            // Region not loaded yet: decode it from the asset source and register it
            AssetSource assetSource = AppFlags.assetRoot;
            if (assetSource == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityDestroyed(activity);
                return;
            }
            PolygonBuffers decode = ImageDecoder.decode(name, assetSource.open(name));
            int[] iArr = decode.xs;
            int[] iArr2 = decode.ys;
            // The decoded storage is cast to IntPoint, and its x and y become the anchor passed to
            // addTexture when the region is registered.
            Point anchorPoint = (IntPoint) decode.storage;
            int x = anchorPoint.x;
            int y = anchorPoint.y;
            if (textureAtlas == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityCreated(activity, bundle);
                return;
            }
            textureAtlas.addTexture(iArr, iArr2, x, y, name);
            anchor = (IntPoint) decode.storage;
        } else {
            // A cached region supplies its padded width and height as the anchor instead, so both
            // paths feed the same offset computation.
            anchor = new IntPoint(textureData.paddedWidth, textureData.paddedHeight);
        }
        Dispatcher dispatcher = GameLauncher.dispatcher;
        if (dispatcher == null) {
            new StateHelper().reset();
            return;
        }
        // For example, if toPixels(80) returns 160, scaleOf is 0.3125; with the default scale of
        // 4, the anchor is multiplied by 1.25.
        float scaleOf = dispatcher.toPixels(80.0F) / 512.0F;
        Vec2 vec2 = new Vec2(anchor.x, anchor.y);
        this.offset = vec2;
        float offsetScale = scaleOf * scale;
        if (vec2 == null) {
            new ViewHelper().getRotation();
            return;
        }
        vec2.scale(offsetScale);
        Point origin = new Point(0, 0);
        if (minimapHost == null) {
            new ErrorReporter2().clear();
            return;
        }
        Vec2 world = minimapHost.toWorld(origin);
        Vec2 currentOffset = this.offset;
        if (this == null) {
            new PaintHelper().getFillColor();
            return;
        }
        // build gets the world position of the minimap origin, not this.position; a later
        // setPosition and update move the sprite.
        build(name, textureAtlas, world, currentOffset);
    }

    /**
     * Leaves minimap null and the offset and position at their defaults until init is called.
     */
    @Deprecated
    public SpriteEffect() {
    }

    public SpriteEffect(MinimapHost minimapHost, TextureInfo textureAtlas, String name) {
        // Uses scale 4 and no alternate name; init never reads altName.
        init(minimapHost, textureAtlas, name, (String) null, 4.0f);
    }

    public final void setPosition(Point point) {
        this.position = point;
        if (this == null) {
            new StringTable().flush();
            return;
        }
        update();
    }
}
