package unnamed;

/**
 * Int-keyed map held in two parallel arrays sorted by key over the first mSize entries. Removed
 * entries hold DELETED, which get skips and putValue reuses.
 */
public final class IntKeyMap<E> implements Cloneable {
	/**
	 * Compared by identity, so a slot holding it reads as absent.
	 */
	public static final Object DELETED = new Object();

	/**
	 * Creates a new map containing no mappings.
	 */
	public IntKeyMap() {
		// arraySize picks the actual starting capacity from a requested minimum of 10.
		int initialCapacity = StringTable.arraySize(10);
		mKeys = new int[initialCapacity];
		mValues = new Object[initialCapacity];
	}

	@Override
	public final IntKeyMap<E> clone() {
		IntKeyMap<E> clone = null;
		try {
			clone = (IntKeyMap<E>) super.clone();
			// Arrays are copied so clone and original have separate storage; the values themselves
			// are shared.
			clone.mKeys = mKeys.clone();
			clone.mValues = mValues.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new AssertionError(cnse);
		}
		return clone;
	}

	/**
	 * Gets the Object mapped from the specified key, or the specified Object
	 * if no such mapping has been made.
	 */
	public final E get(int key, E valueIfKeyNotFound) {
		int i = StringTable.binarySearchInts(mKeys, mSize, key); //we are using a binary search to find the object
		if (i < 0 || mValues[i] == DELETED) { //if the key was not found or the object was deleted
			return valueIfKeyNotFound; //return the fallback value
		} else {
			return (E) mValues[i]; //otherwise, return the object
		}
	}

	/**
	 * Adds a mapping from the specified key to the specified value,
	 * appending at the end if the key is greater than every key so far;
	 * otherwise the mapping is inserted in key order.
	 */
	public final void append(int key, E value) {
		// A key not above the last one goes through the sorted insert, keeping mKeys ordered.
		if (mSize != 0 && key <= mKeys[mSize - 1]) { //if the key does not come after the last key
			putValue(key, value);
			return; //return
		}

		int pos = mSize;
		if (pos >= mKeys.length) {
			int n = StringTable.arraySize(pos + 1);

			int[] nkeys = new int[n];
			Object[] nvalues = new Object[n];

			System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
			System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

			mKeys = nkeys;
			mValues = nvalues;
		}

		mKeys[pos] = key;
		mValues[pos] = value;
		mSize = pos + 1;
	}

	/**
	 * Returns the number of key-value mappings that this map
	 * currently stores.
	 */
	public final int size() {
		return mSize;
	}



	/**
	 * Returns the value that the specified index maps to, working
	 * back from the original ordering by {@link #append} where
	 * the values were supplied. Only used to iterate over the array.
	 */
	public final E valueAt(int index) {
		// Index must be below mSize; a removed entry returns DELETED.
		return (E) mValues[index];
	}

	/**
	 * Adds a mapping from the specified key to the specified value,
	 * replacing the previous mapping from the specified key if there
	 * was one.
	 */
	public final void putValue(int key, E value) {
		int i = StringTable.binarySearchInts(mKeys, mSize, key); //we are using a binary search to find location of key

		if (i >= 0) { //if the key was found
			mValues[i] = value; //then make the key map to the value
		} else { //otherwise we will need to add this object key
			// For keys {2,5,9}, searching 7 returns ~2, so i becomes 2.
			i = ~i; //the complement is the insertion point

			// The key fits here without shifting, since it is above the previous key and below the
			// key it replaces.
			if (i < mSize && mValues[i] == DELETED) { //if we are within the array and the slot holds a deleted entry
				//we want to use this entry in our arrays for this object
				mKeys[i] = key;
				mValues[i] = value;
				return;
			}

			if (mSize >= mKeys.length) { //if our arrays are full
				int n = StringTable.arraySize(mSize + 1); //estimate its potential size

				int[] nkeys = new int[n]; //and create new arrays
				Object[] nvalues = new Object[n];

				System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length); //and copy old array's contents into new ones
				System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

				mKeys = nkeys; //and assign them
				mValues = nvalues;
			}

			// Runs after growing, so there is room for the entry pushed past mSize.
			if (mSize - i != 0) { //if there are entries after the insertion point, move them right by one place
				System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
				System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
			}

			//and put our key and value on that place
			mKeys[i] = key;
			mValues[i] = value;
			mSize++; //we have expanded size by one
		}
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public final String toString() {
		if (size() <= 0) {
			return "{}";
		}

		StringBuilder buffer = new StringBuilder(mSize * 28);
		buffer.append('{');
		for (int i=0; i<mSize; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			int key = mKeys[i];
			buffer.append(key);
			buffer.append('=');
			E value = valueAt(i);
			// Stops endless recursion when the map contains itself.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}

	// current size of the array
	public int mSize;
	// array for keys
	public int[] mKeys;
	// array for values
	public Object[] mValues;

}
