/*
 * Orders int arrays ascending by their first element alone, so each array needs at least one
 * element.
 */
package unnamed;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {

	@Override
	public final int compare(int[] o1, int[] o2) {
		var i = o1;
		var j = o2;
		return i[0] - j[0];
	}
}
