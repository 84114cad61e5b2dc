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
		// Only a null name on the left is handled; that session sorts before the other one.
		if (nA == null) {
			new ViewAnimator().getGroupName();
			return -1;
		}
		return nA.compareToIgnoreCase(nB);
	}

}
