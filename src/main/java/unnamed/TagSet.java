/*
 * Holds a count, starting at zero, and an initially empty set of StringKey entries.
 */
package unnamed;

import java.util.HashSet;

public final class TagSet {
public int count;
public HashSet<StringKey> keys;
public TagSet() {
  this.keys = new HashSet<>();
}
}
