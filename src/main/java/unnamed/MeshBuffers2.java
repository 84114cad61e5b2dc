/*
 * Holds vertex, texture coordinate and index buffers; only the bounding box is created up front.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class MeshBuffers2 {

   public BoundingBox2 bounds;
   public FloatBuffer vertices;
   public FloatBuffer texCoords;
   public ShortBuffer indices;

   public MeshBuffers2() {
      this.bounds = new BoundingBox2();
   }
}
