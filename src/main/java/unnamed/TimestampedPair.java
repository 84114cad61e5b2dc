/*
 * Mutable pair of ints stamped with System.currentTimeMillis at construction; changing the fields
 * later does not update the timestamp.
 */
package unnamed;

public final class TimestampedPair {
    public int first;
    public int second;
    public long timestamp;

    public TimestampedPair(int first, int second) {
        this.first = first;
        this.second = second;
        this.timestamp = System.currentTimeMillis();
    }
}
