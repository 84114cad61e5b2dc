/*
 * Keeps an archive entry's scalar fields, several record lists and an array of TreeNode2 entries
 * that grows on demand, so nodeAt never returns null.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;

public final class ArchiveIndex
{
	public String name, comment;
	public int version, 
	unpackedSize, crc, 
	offset, length, flags,
	size, hostOs;
	public TreeNode2[] nodes;
	
	public LinkedList<NamedValue> 
	namedValues = new LinkedList<>(),
	extras = new LinkedList<>();
	public LinkedList<ImageHeader> imageHeaders = new LinkedList<>();
	public LinkedList<CommentBlock> commentBlocks = new LinkedList<>();
	public LinkedList<StringPair> stringPairs = new LinkedList<>();

	/** As the session's guild menu: its sort key, six values, two titles and the title's id. */
	public short sort;
	public int x, y, z, w, h, d, extra;
	public String title, subtitle;
	
	
	/**
	 * Only grows. A smaller or equal size leaves the array alone, and copyOf pads the new slots
	 * with null.
	 */
	public final void ensureCapacity(int newSize)
	{
		if(nodes == null)
		{
			nodes = new TreeNode2[newSize];
		}
		else if(nodes.length < newSize)
		{
			nodes = Arrays.copyOf(nodes, newSize);
		}
	}


	/**
	 * With a 2-slot array, nodeAt(4) grows it to 5 and stores new TreeNode2(4), and later calls
	 * return that same node.
	 */
	public final TreeNode2 nodeAt(final int index)
	{
		ensureCapacity(index + 1);
		TreeNode2 result = nodes[index];
		if(result == null)
		{
			result = new TreeNode2(index);
			nodes[index] = result;
		}
		return result;
	}
	
	
	
}
