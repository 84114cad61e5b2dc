/*
 * Draws a tree of groups and paths onto a Canvas. drawGroup walks the tree recursively, combining
 * each group's pivotMatrix with its parent's matrix. For each path child it builds a Path from the
 * node data and scales it from viewport units to the w by h target. It then clips the canvas, or
 * fills and strokes the path. renderPath, finalPath, finalMatrix, pathMeasure and both Paints are
 * scratch objects reused for every path drawn. The copy constructor clones the tree and registers
 * the copy in its own cache under rootName.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class AlphaHelper {
	public static final Matrix IDENTITY_MATRIX = new Matrix();

	public final ViewAnimator rootGroup;
	/**
	 * Holds a path's untransformed geometry, trimmed when needed; finalPath holds the same
	 * geometry after finalMatrix is applied.
	 */
	public final Path renderPath;
	public final Path finalPath;

	public final Matrix finalMatrix = new Matrix();

	public float baseWidth = 0, baseHeight = 0;
	/**
	 * drawGroup divides the target size by these, so while they stay 0 the viewport scale is
	 * infinite.
	 */
	public float viewportWidth = 0, viewportHeight = 0;

	public int rootAlpha = 0xFF;
	public String rootName = null;
	public Boolean autoMirrored = null;
	public final FieldCache cache = new FieldCache();

	public AlphaHelper() {
		rootGroup = new ViewAnimator();
		renderPath = new Path();
		finalPath = new Path();
	}

	public AlphaHelper(AlphaHelper other) {
		// The tree copy receives this instance's cache, not the source's. The Paints and the
		// PathMeasure are not copied; they are created again on first use.
		rootGroup = new ViewAnimator(other.rootGroup, cache);
		this.renderPath = new Path(other.renderPath);
		this.finalPath = new Path(other.finalPath);
		this.baseWidth = other.baseWidth;
		this.baseHeight = other.baseHeight;
		this.viewportWidth = other.viewportWidth;
		this.viewportHeight = other.viewportHeight;
		this.rootAlpha = other.rootAlpha;
		this.rootName = other.rootName;

		if (other.rootName != null) {
			cache.put(other.rootName, this);
		}

		this.autoMirrored = other.autoMirrored;
	}

	/**
	 * lastMatrix is the parent's accumulated transform. The save/restore pair keeps clips from
	 * ClipPath children inside this group, so they affect only later siblings and their
	 * descendants.
	 */
	public final void drawGroup(ViewAnimator group, Matrix lastMatrix, Canvas canvas, int w, int h) {
		group.localMatrix.set(lastMatrix);
		group.localMatrix.preConcat(group.pivotMatrix);
		canvas.save();
		int i = 0;
		while (i < group.children.size()) {
			Selector child = group.children.get(i);
			if (child instanceof ViewAnimator) {
				drawGroup((ViewAnimator) child, group.localMatrix, canvas, w, h);
			} else if (child instanceof VectorPath) {
				float scaleX = w / viewportWidth;
				float scaleY = h / viewportHeight;
				// Example: a 24 by 24 viewport drawn at 48 by 96 gives scaleX 2, scaleY 4 and
				// minScale 2.
				float minScale = Math.min(scaleX, scaleY);
				Matrix matrix = group.localMatrix;
				finalMatrix.set(matrix);
				finalMatrix.postScale(scaleX, scaleY);
				// mapVectors ignores translation, so only scale, rotation and skew reach the
				// determinant. For a uniform scale of 3 the vectors become (0,3) and (3,0): unitX
				// and unitY are both 3, the determinant is -9, and finalScale is 9/3 = 3.
				float[] points = { 0, 1, 1, 0 };
				matrix.mapVectors(points);
				float unitX = (float) Math.hypot(points[0], points[1]);
				float unitY = (float) Math.hypot(points[2], points[3]);
				float scale = (points[0] * points[3]) - (points[1] * points[2]);
				float maxUnit = Math.max(unitX, unitY);
				float finalScale = 0;
				if (maxUnit > 0) {
					finalScale = Math.abs(scale) / maxUnit;
				}
				// A finalScale of 0 means the matrix collapses an axis, so the path is skipped
				// entirely, clip included.
				if (finalScale != 0) {
					VectorPath pathNode = (VectorPath) child;
					renderPath.reset();
					PathDataNode[] data = pathNode.pathData;
					if (data != null) {
						PathDataNode.nodesToPath(data, renderPath);
					}
					Path renderPath = this.renderPath;
					finalPath.reset();

					if (pathNode instanceof ClipPath) {
						if (pathNode.fillType == 0) { // 0 = NON_ZERO
							finalPath.setFillType(Path.FillType.WINDING);
						} else {
							finalPath.setFillType(Path.FillType.EVEN_ODD);
						}
						finalPath.addPath(renderPath, finalMatrix);
						canvas.clipPath(finalPath);
					} else {
						VectorPath fullPath = pathNode;

						// Example: start 0.7, end 0.9, offset 0.2 wrap to trimStart 0.9 and
						// trimEnd 0.1. Since start > end, two segments are joined: from 0.9*len to
						// len, then from 0 to 0.1*len.
						if (fullPath.trimPathStart != 0 || fullPath.trimPathEnd != 1) {
							float trimStart = (fullPath.trimPathStart + fullPath.trimPathOffset) % 1;
							float trimEnd = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1;
							if (pathMeasure == null) {
								pathMeasure = new PathMeasure();
							}
							pathMeasure.setPath(renderPath, false);
							float len = pathMeasure.getLength();
							float start = trimStart * len;
							float end = trimEnd * len;
							renderPath.reset();
							if (start > end) {
								pathMeasure.getSegment(start, len, renderPath, true);
								pathMeasure.getSegment(0, end, renderPath, true);
							} else {
								pathMeasure.getSegment(start, end, renderPath, true);
							}
							renderPath.rLineTo(0, 0);
						}
						finalPath.addPath(renderPath, finalMatrix);

						CacheUnloader2 fillSource = fullPath.fillSource;
						// A source with no shader and color 0 draws nothing, so no Paint is
						// created for it.
						boolean usePaint = fillSource.isShader() || fillSource.color != 0;

						if (usePaint) {
							CacheUnloader2 fSource = fullPath.fillSource;
							if (fillPaint == null) {
								fillPaint = new Paint(1); // ANTI_ALIAS_FLAG
								fillPaint.setStyle(Paint.Style.FILL);
							}
							Paint p = fillPaint;
							if (fSource.isShader()) {
								Shader shader = fSource.shader;
								// Setting finalMatrix as the shader's local matrix makes the
								// gradient follow the same transform as the path.
								shader.setLocalMatrix(finalMatrix);
								p.setShader(shader);
								p.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
							} else {
								p.setShader(null);
								p.setAlpha(0xFF);
								PorterDuff.Mode mode = ResourceManager.DEFAULT_TINT_MODE;
								// The color's own alpha is scaled by fillAlpha. Example: alpha 128
								// with fillAlpha 0.5 gives 64 in the top byte.
								p.setColor(fSource.color & 0xffffff | (int) (Color.alpha(fSource.color) * fullPath.fillAlpha) << 24);
							}
							// The Paint is shared across paths, so leftover filter state is
							// cleared on each use.
							p.setColorFilter(null);
							if (fullPath.fillType == 0) {
								finalPath.setFillType(Path.FillType.WINDING);
							} else {
								finalPath.setFillType(Path.FillType.EVEN_ODD);
							}
							canvas.drawPath(finalPath, p);
						}

						CacheUnloader2 strokeSource = fullPath.strokeSource;
						boolean useStrokePaint = strokeSource.isShader() || strokeSource.color != 0;

						if (useStrokePaint) {
							CacheUnloader2 sSource = fullPath.strokeSource;
							if (strokePaint == null) {
								strokePaint = new Paint(1); // ANTI_ALIAS_FLAG
								strokePaint.setStyle(Paint.Style.STROKE);
							}
							Paint p = strokePaint;
							// When join or cap is null, the Paint keeps whatever the previously
							// stroked path set.
							if (fullPath.strokeLineJoin != null) {
								p.setStrokeJoin(fullPath.strokeLineJoin);
							}
							if (fullPath.strokeLineCap != null) {
								p.setStrokeCap(fullPath.strokeLineCap);
							}
							p.setStrokeMiter(fullPath.strokeMiterLimit);
							if (sSource.isShader()) {
								Shader shader = sSource.shader;
								shader.setLocalMatrix(finalMatrix);
								p.setShader(shader);
								p.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
							} else {
								p.setShader(null);
								p.setAlpha(0xFF);
								PorterDuff.Mode mode = ResourceManager.DEFAULT_TINT_MODE;
								p.setColor(sSource.color & 0xffffff | (int) (Color.alpha(sSource.color) * fullPath.strokeAlpha) << 24);
							}
							p.setColorFilter(null);
							// Example: strokeWidth 2, finalScale 3 and minScale 2 give a 12 pixel
							// stroke.
							p.setStrokeWidth(fullPath.strokeWidth * (finalScale * minScale));
							canvas.drawPath(finalPath, p);
						}
					}
				}
			}
			i++;
		}
		canvas.restore();
	}

	/**
	 * Created lazily the first time drawGroup needs them, then reused for every later path.
	 */
	public PathMeasure pathMeasure;
	public Paint fillPaint;
	public Paint strokePaint;

	public float getAlpha() {
		return getRootAlpha() / 255.0F;
	}

	public void setAlpha(float alpha) {
		// The cast truncates: 0.5 becomes 127, not 128.
		setRootAlpha((int) (alpha * 255.0F));
	}

	public int getRootAlpha() {
		return this.rootAlpha;
	}

	public void setRootAlpha(int rootAlpha) {
		this.rootAlpha = rootAlpha;
	}
}
