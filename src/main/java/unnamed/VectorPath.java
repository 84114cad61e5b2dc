package unnamed;

public abstract class VectorPath extends Selector
{
	public PathDataNode[] pathData = null;
	public int count = 0;

	public String pathName;
	public int id;

	public VectorPath()
	{
	}

	public VectorPath(VectorPath copy)
	{
		this.pathName = copy.pathName;
		this.id = copy.id;
		this.pathData = PathUtils.deepCopy(copy.pathData);
	}

	public PathDataNode[] getPathData()
	{
		return pathData;
	}

	public String getPathName()
	{
		return pathName;
	}

	public void setPathData(PathDataNode[] pathData)
	{
		// If the current nodes cannot take the new data, a deep copy replaces them. Otherwise the
		// existing nodes and their params arrays are overwritten in place.
		if (!PathUtils.canUpdate(this.pathData, pathData))
		{
			this.pathData = PathUtils.deepCopy(pathData);
		}
		else
		{
			final PathDataNode[] targetPathData = this.pathData;

			for (int i = 0; i < pathData.length; i++)
			{
				targetPathData[i].type = pathData[i].type;

				for (int k = 0; k < pathData[i].params.length; k++)
				{
					targetPathData[i].params[k] = pathData[i].params[k];
				}
			}
		}
	}
}
