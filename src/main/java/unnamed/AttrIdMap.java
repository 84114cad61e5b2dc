/*
 * Builds one static lookup table from attribute index to attribute id when the class is first
 * loaded; callers read it with ATTR_IDS.get(index), so index 34 yields 8.
 */
package unnamed;

import android.util.SparseIntArray;

/**
 * Maps attribute indices to attribute ids.
 */
public final class AttrIdMap
{
	public static final SparseIntArray ATTR_IDS;

	static
	{
		ATTR_IDS = new SparseIntArray();
		// Keys are 0 and 10 to 58, each used once, and values are 1 to 50, each used once, so a
		// get() without a default that returns 0 means the index has no id. Appending out of key
		// order still works, because SparseIntArray.append falls back to a sorted insert.
		ATTR_IDS.append(34, 8);
		ATTR_IDS.append(35, 9);
		ATTR_IDS.append(37, 10);
		ATTR_IDS.append(38, 11);
		ATTR_IDS.append(43, 12);
		ATTR_IDS.append(42, 13);
		ATTR_IDS.append(16, 14);
		ATTR_IDS.append(15, 15);
		ATTR_IDS.append(13, 16);
		ATTR_IDS.append(17, 2);
		ATTR_IDS.append(19, 3);
		ATTR_IDS.append(18, 4);
		ATTR_IDS.append(51, 49);
		ATTR_IDS.append(52, 50);
		ATTR_IDS.append(23, 5);
		ATTR_IDS.append(24, 6);
		ATTR_IDS.append(25, 7);
		ATTR_IDS.append(0, 1);
		ATTR_IDS.append(39, 17);
		ATTR_IDS.append(40, 18);
		ATTR_IDS.append(22, 19);
		ATTR_IDS.append(21, 20);
		ATTR_IDS.append(55, 21);
		ATTR_IDS.append(58, 22);
		ATTR_IDS.append(56, 23);
		ATTR_IDS.append(53, 24);
		ATTR_IDS.append(57, 25);
		ATTR_IDS.append(54, 26);
		ATTR_IDS.append(30, 29);
		ATTR_IDS.append(44, 30);
		ATTR_IDS.append(20, 44);
		ATTR_IDS.append(32, 45);
		ATTR_IDS.append(46, 46);
		ATTR_IDS.append(31, 47);
		ATTR_IDS.append(45, 48);
		ATTR_IDS.append(11, 27);
		ATTR_IDS.append(10, 28);
		ATTR_IDS.append(47, 31);
		ATTR_IDS.append(26, 32);
		ATTR_IDS.append(49, 33);
		ATTR_IDS.append(48, 34);
		ATTR_IDS.append(50, 35);
		ATTR_IDS.append(28, 36);
		ATTR_IDS.append(27, 37);
		ATTR_IDS.append(29, 38);
		ATTR_IDS.append(33, 39);
		ATTR_IDS.append(41, 40);
		ATTR_IDS.append(36, 41);
		ATTR_IDS.append(14, 42);
		ATTR_IDS.append(12, 43);
	}
}
