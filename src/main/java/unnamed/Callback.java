/*
 * One-method callback receiving a LinkedMapEntry; K and V appear in no signature.
 */
package unnamed;

public interface Callback<K, V> {
  void onEntryRemoved(LinkedMapEntry entry);
}
