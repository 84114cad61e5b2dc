package unnamed;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game surface's renderer. Drawing the world is not rebuilt here: this stand-in keeps the
 * frame data and the texture atlases handed to it, and draws nothing. With no GL here, a thread of
 * its own stands in for GLSurfaceView's: it reports the game view's size when it changes and asks
 * for a frame about sixty times a second, as the GL thread calls a renderer.
 */
public final class AppTaskQueue implements GLSurfaceView.Renderer {
    /** 1: the next frame hands its data over in sessionData; 2: frames are skipped. */
    public int state;
    public SessionData sessionData;
    /** Atlases whose textures go to GL on the next frame. */
    public final ArrayList<TextureInfo> pending = new ArrayList<>();
    private int width, height;
    /** The game view while it is on screen (attached to a window), else null: as a GL surface, only then drawn. */
    private volatile JoystickSurfaceView shown;

    public AppTaskQueue() {
        // The app's game view while the one that this renderer is made for is not yet in its place (a map change).
        JoystickSurfaceView before = GameLauncher.dispatcher.joystickView;
        Thread frames = new Thread(() -> frames(before), "frames");
        frames.setDaemon(true);
        frames.start();
    }

    /** The GL thread's stand-in, while the game view that it was made for is the app's one or is still to take before's place. */
    private void frames(JoystickSurfaceView before) {
        Dispatcher owner = GameLauncher.dispatcher;
        try {
            for (JoystickSurfaceView view; GameLauncher.dispatcher == owner
                    && ((view = owner.joystickView) == before || view.renderer == this); ) {
                shown = view != before && view.isAttachedToWindow() && view.getWidth() > 0 ? view : null;
                if (shown != null && (view.getWidth() != width || view.getHeight() != height)) {
                    width = view.getWidth();
                    height = view.getHeight();
                    onSurfaceChanged(null, width, height);
                }
                if (shown != null) {
                    onDrawFrame(null);
                }
                Thread.sleep(16);
            }
        } catch (InterruptedException e) {
            // the app is closing
        }
    }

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
        GameLauncher.dispatcher.post(new ViewportUpdater(width, height));
    }

    /** Asks the UI thread for the next frame's update unless one is still pending there. */
    @Override
    public void onDrawFrame(GL10 gl) {
        Dispatcher dispatcher = GameLauncher.dispatcher;
        if (!dispatcher.running) {
            dispatcher.running = true;
            dispatcher.post(() -> {
                // A frame asked for just before the game view left the screen (a logout), or its
                // activity gave way to another, is dropped.
                JoystickSurfaceView view = shown;
                if (view != null && view.isAttachedToWindow() && view.getContext() == GameLauncher.dispatcher) {
                    new FrameUpdateTask().run();
                } else {
                    dispatcher.running = false;
                }
            });
        }
        synchronized (pending) {
            pending.clear();
        }
    }
}
