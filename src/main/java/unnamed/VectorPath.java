/*
 * Holds one named path: its node array and the fill, stroke and trim settings used to paint it.
 * The copy constructor duplicates all of these. setPathData either overwrites the current nodes in
 * place or replaces them, depending on PathUtils.canMorph.
 */
package unnamed;

import android.graphics.Paint;

public class VectorPath extends Selector
{
	public PathDataNode[] pathData = null;
	public int count = 0;

	public String pathName;
	public int id;

	public VectorPath()
	{
	}

	/**
	 * Field initializers run before this body, so fillSource and strokeSource are already this
	 * path's own objects; only their colors are copied in, and the two paths do not share them.
	 */
	public VectorPath(VectorPath copy)
	{
		this.pathName = copy.pathName;
		this.id = copy.id;
		this.pathData = PathUtils.deepCopyNodes(copy.pathData);

		this.fillType = copy.fillType;
		this.fillSource.color = copy.fillSource.color;
		this.strokeSource.color = copy.strokeSource.color;
		this.fillAlpha = copy.fillAlpha;
		this.strokeAlpha = copy.strokeAlpha;
		this.strokeWidth = copy.strokeWidth;
		this.strokeMiterLimit = copy.strokeMiterLimit;
		this.strokeLineCap = copy.strokeLineCap;
		this.strokeLineJoin = copy.strokeLineJoin;
		this.trimPathStart = copy.trimPathStart;
		this.trimPathEnd = copy.trimPathEnd;
		this.trimPathOffset = copy.trimPathOffset;
	}

	public PathDataNode[] getPathData()
	{
		return pathData;
	}

	public String getPathName()
	{
		return pathName;
	}

	/**
	 * When PathUtils.canMorph accepts the current and new nodes, each node's type and parameters
	 * are written into the existing node objects, keeping the same arrays. Otherwise the field
	 * takes the result of PathUtils.deepCopyNodes.
	 */
	public void setPathData(PathDataNode[] pathData)
	{
		if (!PathUtils.canMorph(this.pathData, pathData))
		{
			this.pathData = PathUtils.deepCopyNodes(pathData);
		}
		else
		{
			final PathDataNode[] targetPathData = this.pathData;

			// Loop bounds come from the new nodes, so the current array must have at least as many
			// nodes and parameters; the canMorph check is what this branch relies on for that.
			for (int i = 0; i < pathData.length; i++)
			{
				targetPathData[i].type = pathData[i].type;

				for (int k = 0; k < pathData[i].parameters.length; k++)
				{
					targetPathData[i].parameters[k] = pathData[i].parameters[k];
				}
			}
		}
	}

	// How the path is painted: its fill and stroke, and the part of it that is drawn.

	/** 0 fills by the non-zero winding rule, 1 by the even-odd rule. */
	public int fillType = 0;
	/**
	 * Colors live in these holders; the color getters and setters read and write their color
	 * field.
	 */
	public CacheUnloader2 fillSource = new CacheUnloader2();
	public CacheUnloader2 strokeSource = new CacheUnloader2();
	/**
	 * 1 means full opacity for fill and stroke.
	 */
	public float fillAlpha = 1;
	public float strokeAlpha = 1;
	public float strokeWidth = 0;
	public float strokeMiterLimit = 4;
	public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
	public Paint.Join strokeLineJoin = Paint.Join.MITER;
	/** Fractions of the path's length; start 0 and end 1 draw all of it. */
	public float trimPathStart = 0;
	public float trimPathEnd = 1;
	public float trimPathOffset = 0;

	public int getFillColor()
	{
		return fillSource.color;
	}

	public void setFillColor(int color)
	{
		fillSource.color = color;
	}

	public float getFillAlpha()
	{
		return fillAlpha;
	}

	public void setFillAlpha(float fillAlpha)
	{
		this.fillAlpha = fillAlpha;
	}

	public int getStrokeColor()
	{
		return strokeSource.color;
	}

	public void setStrokeColor(int color)
	{
		strokeSource.color = color;
	}

	public float getStrokeAlpha()
	{
		return strokeAlpha;
	}

	public void setStrokeAlpha(float strokeAlpha)
	{
		this.strokeAlpha = strokeAlpha;
	}

	public float getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth)
	{
		this.strokeWidth = strokeWidth;
	}

	public float getTrimPathStart()
	{
		return trimPathStart;
	}

	public void setTrimPathStart(float trimPathStart)
	{
		this.trimPathStart = trimPathStart;
	}

	public float getTrimPathEnd()
	{
		return trimPathEnd;
	}

	public void setTrimPathEnd(float trimPathEnd)
	{
		this.trimPathEnd = trimPathEnd;
	}

	public float getTrimPathOffset()
	{
		return trimPathOffset;
	}

	public void setTrimPathOffset(float trimPathOffset)
	{
		this.trimPathOffset = trimPathOffset;
	}
}
