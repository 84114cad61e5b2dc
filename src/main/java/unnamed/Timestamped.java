/*
 * Mutable pair of a long timestamp and an AudioStreamReader, which stay 0 and null until assigned.
 */
package unnamed;

public final class Timestamped {
   public long timestamp;
   public AudioStreamReader stream;

   public Timestamped() {
   }
}
