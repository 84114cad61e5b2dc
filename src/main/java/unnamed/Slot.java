/*
 * Mutable holder for an int start and end and a Gear. Nothing enforces any ordering between start
 * and end.
 */
package unnamed;

public final class Slot {
   public int start;
   public int end;
   public Gear gear;

   public Slot() {
   }
}
