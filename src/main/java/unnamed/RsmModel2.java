/*
 * Reads a table of fixed 128-byte names and then one or more sprite headers, selecting the first
 * sprite.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RsmModel2 {
   public int index;
   public String[] names;
   public int[] ids;
   public SpriteHeader header;
   public SpriteHeader[] sprites;
   public SpriteHeader firstSprite;

   public RsmModel2(StrmFile file, ByteBuffer buffer) {
      int count = buffer.getInt();
      // The count is capped so every name fits in the bytes left, for example 1000 bytes allows at
      // most 7 names.
      if (count < 0 || count > buffer.remaining() / 128) {
         throw new IllegalArgumentException("Invalid name count: " + count);
      }
      this.names = new String[count];
      this.ids = new int[count];

      int i;
      for(i = 0; i < count; ++i) {
         this.names[i] = ByteBufferUtils.readString(buffer, 128, 1);
      }

      int spriteCount = buffer.getInt();
      // At least one sprite is required so that firstSprite is never taken from an empty array.
      if (spriteCount < 1 || spriteCount > buffer.remaining()) {
         throw new IllegalArgumentException("Invalid sprite count: " + spriteCount);
      }
      this.sprites = new SpriteHeader[spriteCount];

      for(i = 0; i < this.sprites.length; ++i) {
         this.sprites[i] = new SpriteHeader(buffer);
      }

      this.firstSprite = this.sprites[0];
      this.index = 0;
   }
}
