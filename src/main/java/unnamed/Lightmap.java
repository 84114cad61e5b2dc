/*
 * Holds lightmap colour bytes, 64 ambient and 192 diffuse, either all set to -1 or filled in that
 * order from a buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Lightmap {
   public byte[] ambient = new byte[64];
   public byte[] diffuse = new byte[192];

   public Lightmap() {
      for(int i = 0; i < this.ambient.length; ++i) {
         this.ambient[i] = -1;
      }

      for(int j = 0; j < this.diffuse.length; ++j) {
         this.diffuse[j] = -1;
      }

   }

   public Lightmap(ByteBuffer buffer) {
      buffer.get(this.ambient);
      buffer.get(this.diffuse);
   }
}
