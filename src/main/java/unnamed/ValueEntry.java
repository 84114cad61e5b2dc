/*
 * Mutable holder of a long timestamp, an int weight and an index.
 */
package unnamed;

public final class ValueEntry {
  public long timestamp;
  public int weight;
  public int index;
}
