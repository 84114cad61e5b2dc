/*
 * Parses one header record from an AudioStreamReader, where the order of fields depends on the
 * magic value passed in. It then derives the hash string from the record's data bytes through
 * DigestHolder.decode with a flag of 1.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public final class ChunkHeader2 {
   public byte mode;
   public byte[] data;
   public String hash;
   public int size;
   public int offsetX;
   public int offsetY;

   public ChunkHeader2(AudioStreamReader input, short magic) throws IOException {
      // Magic 48 reads a length byte, the data bytes and a mode byte. Only when mode is 0 does it
      // go on to read three ints for size, offsetX and offsetY.
      if(magic == 48) {
         byte length = input.readByte();
         MessageDigest digest = DigestHolder.digest;
         // Masking with 0xff reads the length as unsigned, so a length byte of -1 gives 255 data
         // bytes.
         int byteCount = length & 0xff;
         byte[] bytes = new byte[byteCount];
         input.readBytes(bytes, byteCount);
         this.data = bytes;
         if((this.mode = input.readByte()) == 0) {
            this.size = input.readInt();
            this.offsetX = input.readInt();
            this.offsetY = input.readInt();
         }
      } else if(magic == 33) {
         // Magic 33 reads the two offsets first and then the length and data. Mode is fixed at 0,
         // and size becomes the reader's position just after the data.
         this.offsetX = input.readInt();
         this.offsetY = input.readInt();
         byte length = input.readByte();
         byte[] bytes = new byte[length & 0xff];
         input.readBytes(bytes, length & 0xff);
         this.data = bytes;
         this.mode = 0;
         this.size = (int)input.position;
      }

      byte[] bytes = this.data;
      MessageDigest digest = DigestHolder.digest;
      this.hash = DigestHolder.decode(bytes, bytes.length, 1);
   }
}
