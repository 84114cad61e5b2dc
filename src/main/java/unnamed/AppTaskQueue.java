package unnamed;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game surface's renderer. Drawing the world is not rebuilt here: this stand-in keeps the
 * frame data and the texture atlases handed to it, and draws nothing.
 */
public final class AppTaskQueue implements GLSurfaceView.Renderer {
    /** 1: the next frame hands its data over in sessionData; 2: frames are skipped. */
    public int state;
    public SessionData sessionData;
    /** Atlases whose textures go to GL on the next frame. */
    public final ArrayList<TextureInfo> pending = new ArrayList<>();

    /** Queues atlas for upload on the next frame; an atlas already queued is queued once. */
    public void enqueue(TextureInfo atlas, boolean force) {
        synchronized (pending) {
            if (atlas != null && !pending.contains(atlas)) {
                pending.add(atlas);
            }
        }
    }

    public void refresh(TextureInfo atlas, boolean force) {
        enqueue(atlas, force);
    }

    public void update(TextureInfo atlas, boolean force) {
        enqueue(atlas, force);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (pending) {
            pending.clear();
        }
    }
}
