package unnamed;

import android.widget.TextView;

import java.util.Comparator;
import java.util.TreeMap;

/**
 * Orders LoginSession objects by name, ignoring case.
 */
public final class NameComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		LoginSession lhs = (LoginSession) a;
		LoginSession rhs = (LoginSession) b;
		TreeMap<Integer, TextView> map = ImageLoader2.views;
		String nA = lhs.name;
		String nB = rhs.name;
		// A null name sorts before any non-null name; two null names are equal.
		if (nA == null) {
			new ViewAnimator().getGroupName();
			return nB == null ? 0 : -1;
		}
		if (nB == null) {
			return 1;
		}
		return nA.compareToIgnoreCase(nB);
	}

}
