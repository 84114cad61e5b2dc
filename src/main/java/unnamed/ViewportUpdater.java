/*
 * Applies a new surface size to the scene and rebuilds the camera and screen projections from it.
 * A perspective frustum spans ±aspect horizontally and ±1 vertically. The camera's aspect scale is
 * eased toward 1. A pixel-to-clip matrix is stored for screen overlays. Finally the HUD overlay is
 * updated so it uses the new matrices.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.util.Objects;

public final class ViewportUpdater implements Runnable {
	public final int width;
	public final int height;

	public ViewportUpdater(int x, int y) {
		width = x;
		height = y;
	}

	@Override
	public final void run() {
		GameLauncher launcher = GameLauncher.instance;
		int newWidth = width;
		int newHeight = height;
		Objects.requireNonNull(launcher);
		TouchController scene = GameLauncher.selection;
		Point screenSize = scene.screenSize;
		screenSize.x = newWidth;
		screenSize.y = newHeight;
		// Integer sizes are cast first so the ratio keeps its fraction; 1280 by 720 gives about
		// 1.78.
		float aspect = (float) newWidth / newHeight;
		Matrix.frustumM((float[]) scene.camera.projectionMatrix, 0, -aspect, aspect, -1.0f, 1.0f, 5.0f, 3500.0f);
		CameraView cameraView = scene.cameraView;
		// Pull the aspect ratio halfway back towards 1
		cameraView.aspectScale = aspect > 1.0f ? aspect - (aspect - 1.0f) / 2.0f : aspect + (1.0f - aspect) / 2.0f;
		cameraView.setDistance(10000.0f);
		Matrix4 translation = Matrix4.translate(-1.0f, -1.0f, 0.0f);
		Point size = scene.screenSize;
		// Scale by 2/size, then shift by -1, so with a width of 800 pixel 0 maps to -1, 400 to 0
		// and 800 to 1.
		scene.projMatrix = Matrix4.multiply(translation,
				Matrix4.scale(2.0f / size.x, 2.0f / size.y, 1.0f));
		Hud hud = scene.hud;
		if (hud != null) {
			HudOverlay hudOverlay = hud.overlay;
			if (hudOverlay != null) {
				hudOverlay.update();
			}
		}
	}
}
