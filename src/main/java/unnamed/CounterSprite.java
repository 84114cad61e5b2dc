/*
 * Draws a small overlay of three quads (outer frame, inner frame and value bar), each textured
 * from an 8x8 atlas texture registered under the decimal text of one of three stored ints. The
 * constructor registers the textures, fills texture coordinates, builds vertices and indices, and
 * hands all three buffers to init. The vertices carry each texture's format as their third
 * component, so textures must exist before any vertices are built. update places the sprite at the
 * overlay's world position projected to screen plus a pixel offset, then applies the scene
 * projection matrix.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

public class CounterSprite extends Sprite {
	/**
	 * One unit converted to pixels by the dispatcher, computed once when the class loads; it
	 * insets the inner frame on every side.
	 */
	public static final float BORDER_WIDTH = GameLauncher.dispatcher.toPixels(1.0f);

	public Point offset = new Point();
	public Point size = new Point();

	public UnitOverlayController overlay;

	/**
	 * Stored values: first backs digits[0], second backs digits[1] and third backs digits[2].
	 */
	public int third;
	public int first;
	public int second;

	public TextureData[] digits = new TextureData[3];

	public CounterSprite(UnitOverlayController overlay, int width, int height, Point size, Point offset, int luk, int cri, int def) {
		this.overlay = overlay;
		this.size.set(size.x, size.y);
		this.offset.set(offset.x, offset.y);
		// Parameters cross over: cri goes to third and def to second, so textures are created in
		// the order luk, def, cri.
		this.first = luk;
		this.third = cri;
		this.second = def;

		// 192 bytes, room for 48 floats, filled with the quad coordinates of the three textures in
		// order.
		texCoords = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * 3 * 16));
		// 18 shorts: three quads of two triangles with three indices each.
		indices = ByteBuffer.allocateDirect(2 * 18)
				.order(ByteOrder.nativeOrder())
				.asShortBuffer();

		String digit1 = String.valueOf(first);
		String digit2 = String.valueOf(second);
		String digit3 = String.valueOf(third);
		
		// The names are checked before the textures below are created. If any one fails, a
		// DeferredUpdateRunnable is posted after creation.
		boolean missingDigit = !(GameLauncher.selection.atlas.hasTexture(digit1)
		                         && GameLauncher.selection.atlas.hasTexture(digit2)
		                         && GameLauncher.selection.atlas.hasTexture(digit3));

		int[] palette = new int[16 * 4];
		// One pixel array serves all three textures; only its first entry is overwritten before
		// each addTexture call.
		int[] pixels = new int[8 * 8 * 4];
		pixels[0] = luk;
		digits[0] = GameLauncher.selection.atlas.addTexture(palette, pixels, 8, 8, digit1);
		texCoords.put(digits[0].getQuadVertices());
		pixels[0] = def;
		digits[1] = GameLauncher.selection.atlas.addTexture(palette, pixels, 8, 8, digit2);
		texCoords.put(digits[1].getQuadVertices());
		pixels[0] = cri;
		digits[2] = GameLauncher.selection.atlas.addTexture(palette, pixels, 8, 8, digit3);
		texCoords.put(digits[2].getQuadVertices());

		if (missingDigit) {
			GameLauncher.dispatcher.post(new DeferredUpdateRunnable());
		}

		// Must follow texture creation, because buildVertices reads each digit's format.
		buildVertices(width, height);

		// Rewound after the puts so init reads the coordinates from the start.
		texCoords.position(0);
		
		// Each quad has four vertices in the order bottom-left, top-left, bottom-right, top-right,
		// split into triangles (0,1,2) and (2,1,3), offset by 4 per quad.
		indices.put(
				new short[]{
						0, 1, 2, 2, 1, 3,
						4, 5, 6, 6, 5, 7,
						8, 9, 10, 10, 9, 11
				});

		indices.position(0);
		
		init(vertices, texCoords, indices, null);
	}

	@Override
	public final void update() {
		SceneRenderer renderer = overlay;
		// Throws if the overlay is null, before the scene is checked.
		Objects.requireNonNull(renderer);
		TouchController scene = GameLauncher.selection;
		Vector3 position = renderer.position;

		// Without a scene nothing is projected and the sprite keeps its old position.
		if (scene == null) {
			new StatefulDrawable().jumpToCurrentState();
			return;
		}

		Vec2 projection = scene.projectToScreen(position);

		projection.x += offset.x;
		projection.y += offset.y;

		setPosition(projection, false);

		super.update();

		Matrix4 projectionMatrix = GameLauncher.selection.projMatrix;
		if (projectionMatrix != null) {
			// Applied on the left, so the projection comes after the matrix that super.update just
			// built from the position.
			matrix = Matrix4.multiply(projectionMatrix, matrix);
		}
	}

	public final void buildVertices(int width, int height) {
		// The bar fills width/height of the inner width, capped at full; with size.x 50 and a
		// border of 1, width 30 and height 60 give 48 * 0.5 = 24, while width 70 gives the full
		// 48.
		int minSize = width > height ? height : width;

		// 144 bytes hold 36 floats: twelve vertices of three components.
		FloatBuffer newVertices = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(9 * 4 * 4));
		float halfWidth = size.x / 2.0f;
		float halfHeight = size.y / 2.0f;
		float halfFrameWidth = halfWidth - BORDER_WIDTH;
		float halfFrameHeight = halfHeight - BORDER_WIDTH;
		float valueBarWidth = ((size.x - (BORDER_WIDTH * 2)) * ((float) minSize / height));

		float[] vertexData = new float[] {
				// Outer frame
				// Left side
				-halfWidth,  -halfHeight, digits[0].format,
				-halfWidth,  halfHeight,  digits[0].format,
				// Right side
				halfWidth,   -halfHeight, digits[0].format,
				halfWidth,   halfHeight,  digits[0].format,

				// Inner frame
				// Left side
				-halfFrameWidth,  -halfFrameHeight, digits[1].format,
				-halfFrameWidth,  halfFrameHeight,  digits[1].format,
				// Right side
				halfFrameWidth,   -halfFrameHeight, digits[1].format,
				halfFrameWidth,   halfFrameHeight,  digits[1].format,

				// Value bar
				// Left side
				-halfFrameWidth,              -halfFrameHeight, digits[2].format,
				-halfFrameWidth,              halfFrameHeight,  digits[2].format,
				// Right side
				-halfFrameWidth + valueBarWidth, -halfFrameHeight, digits[2].format,
				-halfFrameWidth + valueBarWidth,  halfFrameHeight,  digits[2].format,
		};

		newVertices.put(vertexData);
		newVertices.position(0);

		// Only the field is replaced; init is not called again here.
		vertices = newVertices;
	}

	/** Shows value out of max: the value bar is built again at its new width. */
	public final void setValues(int value, int max) {
		buildVertices(value, max);
	}

	/** Follows the unit: the bar is placed again over its new position. */
	public final void refresh() {
		update();
	}
}
