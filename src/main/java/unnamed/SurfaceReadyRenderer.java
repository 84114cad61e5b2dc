/*
 * GL renderer whose only work is running the supplied Runnable on the GL thread whenever the
 * surface is created. The frame and size callbacks do nothing.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SurfaceReadyRenderer implements GLSurfaceView.Renderer {
	/**
	 * The field is not final, and it must be non-null by the time the surface is created.
	 */
	public Runnable runnable;

	public SurfaceReadyRenderer(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// This can run more than once, since GLSurfaceView recreates the surface after its EGL
		// context is lost.
		this.runnable.run();
	}
}
