/*
 * Render state holding a shader, texture, RGBA color, translation, bounds, size and coords, plus
 * model and view matrices that start as identity.
 */
package unnamed;

public final class TransformState2 {

	public ShaderEffect shader;
	public TextureRegion texture;
	public long timestamp;
	public float alpha = 0.0F;
	public float[] color = new float[] { 1f, 1f, 1f, 1f };
	public float[] translation = (new float[] { 0f, 0f, 0f });
	public float[] bounds = (new float[] { 0f, 0f, 0f, 0f });
	/**
	 * Defaults to a 10 by 10 size.
	 */
	public float[] size = (new float[] { 10f, 10f, 0.0F, 0.0F });
	public float[] coords = (new float[] { 1f, 0f, 0f, 1f, 0f, 0f, 0f, 0f });
	public Matrix4 model;
	public Matrix4 view;

	public TransformState2() {
		this.model = Matrix4.identity();
		this.view = Matrix4.identity();
	}

	/**
	 * Copies shader, four color, bounds and size entries, and three translation entries, and
	 * clones the matrix arrays so the copy's matrices are independent; texture, timestamp, alpha
	 * and coords keep their defaults.
	 */
	public TransformState2(TransformState2 source) {
		for (int i = 0; i < 4; ++i) {
			this.shader = source.shader;
			this.color[i] = source.color[i];
			this.bounds[i] = source.bounds[i];
			this.size[i] = source.size[i];
			if (i <= 2) {
				this.translation[i] = source.translation[i];
			}
		}
		this.model = new Matrix4(((float[]) source.model.values).clone());
		this.view = new Matrix4(((float[]) source.view.values).clone());
	}

}
