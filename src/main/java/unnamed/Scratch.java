/*
 * Holds a 40-byte array allocated at construction. The field is not final, so callers may replace
 * the array.
 */
package unnamed;

public final class Scratch {
   public byte[] buffer;

   public Scratch() {
      super();
      this.buffer = new byte[40];
   }
}
