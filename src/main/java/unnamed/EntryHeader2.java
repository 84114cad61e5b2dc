/*
 * Parses one archive entry header from a raw byte array, layered on EntryBase, which supplies the
 * flags, version, block size and low packed size. Fixed fields come first, from offsets 0 to 20.
 * Optional 64-bit size high words follow, then the name bytes, the extra data and an 8-byte
 * checksum. Each section starts where the previous one stopped, so the read order must stay as it
 * is. The name may carry a zero-terminated plain part followed by a packed Unicode form. The DOS
 * timestamp is unpacked through a Calendar.
 */
package unnamed;

import java.util.Arrays;
import java.util.Calendar;

public final class EntryHeader2 extends EntryBase {
   public long packedSize;
   public long unpackedSizeLow;
   public long unpackedSize;
   public String name;
   public String unicodeName;
   /**
    * Holds at most 4096 bytes. Any bytes missing from a short input stay zero.
    */
   public final byte[] nameBytes;
   /**
    * Filled only when header flag 1024 is set. Otherwise it stays all zero.
    */
   public final byte[] checksum = new byte[8];
   public byte[] extraData;
   public int packedSizeHigh;
   public int unpackedSizeHigh;
   public final int headerCrc;
   public final int dosTime;
   public byte hostOs;
   public byte compressionMethod;
   public short nameLength;

   public EntryHeader2(EntryBase base, byte[] bytes) {
      super(base);
      this.unpackedSizeLow = StringTable.readUnsignedInt(bytes);
      byte entryByte = bytes[4];
      this.headerCrc = StringTable.readInt(bytes, 5);
      this.dosTime = StringTable.readInt(bytes, 9);
      // hostOs is still 0 at this point, so the OR simply stores bytes[13] as an unsigned value.
      this.hostOs = (byte)((int)((long)this.hostOs | (long)bytes[13] & 255L));
      this.compressionMethod = (byte)((int)((long)this.compressionMethod | (long)bytes[14] & 255L));
      this.nameLength = StringTable.readShort(bytes, 15);
      StringTable.readInt(bytes, 17);
      int pos = 21;
      // Flag 256 inserts two 32-bit high words at offsets 21 and 25, which moves the name start
      // from 21 to 29.
      boolean hasHighSizes = (this.headerFlags & 256) != 0;
      if (hasHighSizes) {
         this.packedSizeHigh = StringTable.readInt(bytes, 21);
         this.unpackedSizeHigh = StringTable.readInt(bytes, 25);
         pos = 29;
      } else {
         this.unpackedSizeHigh = 0;
         this.packedSizeHigh = 0;
         // A low size of -1 is kept, and the high word is forced to Integer.MAX_VALUE.
         if (this.unpackedSizeLow == -1L) {
            this.unpackedSizeLow = -1L;
            this.unpackedSizeHigh = Integer.MAX_VALUE;
         }
      }

      // Combines the high and low words into 64 bits. For example, high 1 and low 5 give
      // 4294967301.
      this.packedSize = (long)this.packedSizeHigh << 32;
      this.packedSize |= this.packedSizeLow;
      this.unpackedSize = (long)this.unpackedSizeHigh << 32;
      this.unpackedSize += this.unpackedSizeLow;
      // nameLength is compared as unsigned. For example, a raw 0xFFFF is the short -1, which reads
      // as 65535 and is capped to 4096, so the array length below is never negative.
      if ((this.nameLength & 0xFFFF) > 4096) {
         this.nameLength = 4096;
      }

      this.nameBytes = new byte[this.nameLength];

      // Copying stops at the end of the input, so a truncated header leaves zeros at the end of
      // nameBytes.
      for(int i = 0; i < this.nameLength && pos < bytes.length; ++i) {
         this.nameBytes[i] = bytes[pos];
         ++pos;
      }

      if (VersionFeatures.supports(3, this.version)) {
         // Flag 512 means the name bytes hold a plain name, a zero byte, and then the packed
         // Unicode data.
         if ((this.headerFlags & 512) != 0) {
            this.name = "";
            this.unicodeName = "";

            int nameEnd;
            for(nameEnd = 0; nameEnd < this.nameBytes.length && this.nameBytes[nameEnd] != 0; ++nameEnd) {
            }

            byte[] plainName = new byte[nameEnd];
            System.arraycopy(this.nameBytes, 0, plainName, 0, nameEnd);
            this.name = new String(plainName);
            // Decoding needs the terminator to fall inside the name and at least one byte after
            // it, which serves as the shared high byte.
            if (nameEnd != this.nameLength && nameEnd + 1 < this.nameBytes.length) {
               // The bytes after the zero terminator hold the packed Unicode name.
               byte[] packed = this.nameBytes;
               int highByte = packed[nameEnd + 1] & 255;
               int inPos = nameEnd + 2;
               StringBuffer decoded = new StringBuffer();
               int flagBits = 0;
               int flags = 0;
               int outPos = 0;

               while(inPos < packed.length) {
                  // Each flag byte supplies four 2-bit operations, read from the top bits down.
                  // For example, flags 0x40 give op 1 first and then three op 0s.
                  if (flagBits == 0) {
                     flags = packed[inPos] & 255;
                     ++inPos;
                     flagBits = 8;
                  }

                  if (inPos >= packed.length) {
                     break;
                  }

                  switch(flags >> 6) {
                  case 0:
                     decoded.append((char)(packed[inPos] & 255));
                     ++inPos;
                     ++outPos;
                     break;
                  case 1:
                     decoded.append((char)((packed[inPos] & 255) + (highByte << 8)));
                     ++inPos;
                     ++outPos;
                     break;
                  case 2:
                     // A two-byte character needs both bytes, and a truncated one ends the loop
                     // through inPos.
                     if (inPos + 1 >= packed.length) {
                        inPos = packed.length;
                        break;
                     }

                     decoded.append((char)(((packed[inPos + 1] & 255) << 8) + (packed[inPos] & 255)));
                     inPos += 2;
                     ++outPos;
                     break;
                  case 3:
                     int length = packed[inPos] & 255;
                     ++inPos;
                     // With bit 7 set, (length & 127) + 2 characters are copied from the plain
                     // name bytes at outPos. Each gets the correction byte added mod 256 and
                     // highByte as its upper half. For example, length 0x81 with correction 3
                     // turns plain bytes 'a','b','c' into 'd','e','f'.
                     if ((length & 128) != 0) {
                        if (inPos >= packed.length) {
                           break;
                        }

                        int correction = packed[inPos] & 255;
                        ++inPos;

                        for(int count = (length & 127) + 2; count > 0 && outPos < packed.length; --count, ++outPos) {
                           decoded.append((char)((highByte << 8) + ((packed[outPos] & 255) + correction & 255)));
                        }
                     } else {
                        for(int count = length + 2; count > 0 && outPos < packed.length; --count, ++outPos) {
                           decoded.append((char)(packed[outPos] & 255));
                        }
                     }
                  }

                  flagBits -= 2;
                  // The mask keeps flags within 8 bits, so flags >> 6 is always one of the four
                  // cases.
                  flags = (flags << 2) & 255;
               }

               this.unicodeName = decoded.toString();
            }
         } else {
            // Without flag 512, the whole buffer is decoded with the platform default charset,
            // including any trailing zero bytes. Below feature 3, name and unicodeName stay null.
            this.name = new String(this.nameBytes);
            this.unicodeName = "";
         }
      }

      if (VersionFeatures.supports(9, this.version)) {
         // The space left in the block after the 32 fixed bytes, the name and an optional 8-byte
         // checksum is extra data. For example, block size 50 with a 10-byte name gives 8 bytes,
         // or 0 bytes when flag 1024 is set.
         int extraLength = this.blockSize - 32 - this.nameLength;
         if ((this.headerFlags & 1024) != 0) {
            extraLength -= 8;
         }

         if (extraLength > 0) {
            this.extraData = new byte[extraLength];

            for(int i = 0; i < extraLength && pos < bytes.length; ++i) {
               this.extraData[i] = bytes[pos];
               ++pos;
            }
         }

         if (Arrays.equals(EntrySignatures.instance.signature, this.nameBytes) && this.extraData != null && this.extraData.length >= 12) {
            // Read from the extra data but not used further.
            int signatureValue = this.extraData[8] & 255;
            // Assembles bytes 8 to 11 as a little-endian 32-bit value.
            signatureValue |= (this.extraData[9] & 255) << 8;
            signatureValue |= (this.extraData[10] & 255) << 16;
            signatureValue |= (this.extraData[11] & 255) << 24;
         }
      }

      if ((this.headerFlags & 1024) != 0) {
         // The checksum directly follows the extra data. Copying is bounded by the input, just as
         // for the name.
         for(int i = 0; i < 8 && pos < bytes.length; ++i) {
            this.checksum[i] = bytes[pos];
            ++pos;
         }
      }

      int time = this.dosTime;
      Calendar calendar = Calendar.getInstance();
      calendar.set(5, 1);
      // Uses the DOS packed layout. Bits 25 to 31 hold the year offset from 1980, bits 21 to 24
      // the 1-based month (shifted to Calendar's 0-based MONTH), bits 16 to 20 the day, bits 11 to
      // 15 the hour, bits 5 to 10 the minute, and bits 0 to 4 the seconds divided by two. For
      // example, a low field of 5 means 10 seconds.
      calendar.set(1, (time >>> 25) + 1980);
      calendar.set(2, (time >>> 21 & 15) - 1);
      calendar.set(5, time >>> 16 & 31);
      calendar.set(11, time >>> 11 & 31);
      calendar.set(12, time >>> 5 & 63);
      calendar.set(13, (time & 31) * 2);
      calendar.set(14, 0);
      calendar.getTime();
   }

   @Override
   public final String toString() {
      return super.toString();
   }

   /** Flag 1024 marks an entry that carries the 8-byte checksum. */
   public final boolean hasChecksum() {
      return (this.headerFlags & 1024) != 0;
   }

   public final boolean isDirectory() {
      // All three dictionary window bits (0xE0) set mark a directory entry.
      return (this.headerFlags & 0xE0) == 0xE0;
   }
}
