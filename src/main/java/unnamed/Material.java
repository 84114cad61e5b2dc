/*
 * Parses an RSW byte array into a version, altitude settings, shading colours and a list of placed
 * objects. The data is read as little-endian. It is read in one forward pass whose layout depends
 * on the version, so each version-gated read or skip keeps later fields aligned. parse fills
 * headers first and then derives version from it. Each object is built by readObject, which picks
 * a handler class from the type read and passes this Material to it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.util.Arrays;

public final class Material {
   public double version;
   public AltitudeFile altitudeFile;
   public Shading shading;
   public HeaderBuffers headers;
   public PacketHandler[] objects;

   /**
    * Reads a 4-byte type index, maps it to a type, builds the matching handler and lets that
    * handler consume its own bytes. An index outside the table throws ParseException. A known
    * index with an unhandled kind returns null.
    */
   public final PacketHandler readObject(ByteBuffer buffer) throws ParseException {
      int typeIndex = buffer.getInt();
      if (typeIndex >= 0 && typeIndex < EnumValues.of(5).length) {
         int type = EnumValues.of(5)[typeIndex];
         PacketHandler object;
         switch (ArrayPool.kindOf(type)) {
            case 1:
               object = new RswSound(this);
               break;
            case 2:
               object = new RswEffect(this);
               break;
            case 3:
               object = new ReadStatePacket(this);
               break;
            case 4:
               object = new StateDecoder(this);
               break;
            // Returns null instead of throwing, so parse stores a null entry in that slot and
            // keeps reading.
            default:
               Logger.warn("Unexpected RSW object type " + typeIndex);
               return null;
         }

         // The type is set before read so read can already see it.
         object.kind = type;
         object.read(buffer);
         return object;
      } else {
         throw new ParseException(EnumLookupUtils.concatInt("Invalid object type ", typeIndex), buffer.position());
      }
   }

   public final void parse(byte[] data) throws ParseException {
      try {
         System.out.println("Parsing RSW...");
         ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
         this.headers = new HeaderBuffers(this);
         buffer.get(this.headers.magic);
         String magic = DigestHolder.readString(this.headers.magic, this.headers.magic.length, 2);
         // A null magic string ends parsing quietly, leaving version, altitudeFile, shading and
         // objects unset.
         if (magic == null) {
            return;
         }
         if (magic.compareTo("GRSW") != 0) {
            throw new ParseException(EnumLookupUtils.createBuilder("Invalid RSW magic: ").append(DigestHolder.readString(this.headers.magic, this.headers.magic.length, 2)).toString(), buffer.position());
         } else {
            buffer.get(this.headers.versionBytes);
            // Major and minor version bytes, e.g. 2 and 2 give 2.2
            this.version = (double)this.headers.versionBytes[0] + (double)this.headers.versionBytes[1] / 10.0D;
            buffer.get(this.headers.extraBytes);
            // Only version 2.2 has one extra byte here, and it is read and discarded.
            if (this.version == 2.2D) {
               buffer.get();
            }

            buffer.get(this.headers.fileNameBytes);
            String fileName = DigestHolder.readString(this.headers.fileNameBytes, this.headers.fileNameBytes.length, 1);
            if (fileName == null) {
               return;
            }
            fileName = fileName.toLowerCase();
            // The GND name must be followed by a GAT name; either one without its extension throws
            // with the name in the message.
            if (fileName.endsWith(".gnd")) {
               buffer.get(this.headers.nameBytes);
               String gatName = DigestHolder.readString(this.headers.nameBytes, this.headers.nameBytes.length, 1);
               if (gatName == null) {
                  return;
               }
               if (gatName.toLowerCase().endsWith(".gat")) {
                  if (this.version >= 1.4D) {
                     buffer.get(this.headers.gatBytes);
                  }

                  this.altitudeFile = new AltitudeFile(this);
                  if (this.version >= 1.3D) {
                     this.altitudeFile.heightScale = buffer.getFloat();
                  }

                  if (this.version >= 1.8D) {
                     this.altitudeFile.altitudeFlags = buffer.getInt();
                  }

                  // These three floats are read and dropped only to advance the position. Removing
                  // any of these reads would shift every field after it.
                  if (this.version >= 1.8D) {
                     buffer.getFloat();
                  }

                  if (this.version >= 1.8D) {
                     buffer.getFloat();
                  }

                  if (this.version >= 1.8D) {
                     buffer.getFloat();
                  }

                  if (this.version >= 1.9D) {
                     buffer.getInt();
                  }

                  this.shading = new Shading(this);
                  // Two ints are skipped from 1.5 onward before the colours.
                  if (this.version >= 1.5D) {
                     buffer.getInt();
                  }

                  if (this.version >= 1.5D) {
                     buffer.getInt();
                  }

                  if (this.version >= 1.5D) {
                     ByteBufferUtils.readFloats(buffer, this.shading.ambient);
                  } else {
                     // Files older than 1.5 carry no colours, so ambient defaults to white and
                     // diffuse to 0.3 grey.
                     this.shading.ambient = new float[]{1.0F, 1.0F, 1.0F};
                  }

                  if (this.version >= 1.5D) {
                     ByteBufferUtils.readFloats(buffer, this.shading.diffuse);
                  } else {
                     this.shading.diffuse = new float[]{0.3F, 0.3F, 0.3F};
                  }

                  float opacity = 1.0F;
                  if (this.version >= 1.7D) {
                     opacity = buffer.getFloat();
                  }

                  this.shading.opacity = opacity;
                  // Four ints are skipped from 1.6 onward.
                  if (this.version >= 1.6D) {
                     buffer.getInt();
                     buffer.getInt();
                     buffer.getInt();
                     buffer.getInt();
                  }

                  int count = buffer.getInt();
                  // Each object needs at least its 4-byte type, so the count is capped at
                  // remaining/4. For example, 40 bytes left allows at most 10 objects.
                  if (count < 0 || count > buffer.remaining() / 4) {
                     throw new ParseException(EnumLookupUtils.concatInt("Invalid RSW objects cnt: ", count), buffer.position());
                  } else {
                     this.objects = new PacketHandler[count];

                     // Index and count both drop on failure, so the next object is read into the
                     // same slot and every object in the file is still read once. For example,
                     // with 3 objects where the first fails, slots 0 and 1 get the second and
                     // third objects and count ends at 2.
                     for(int index = 0; index < count; ++index) {
                        try {
                           this.objects[index] = this.readObject(buffer);
                        } catch (ParseException e) {
                           // Skip the invalid object and shrink the result
                           Logger.warn(e.getMessage());
                           --count;
                           --index;
                        }
                     }

                     // Trims the array to the objects actually kept.
                     this.objects = (PacketHandler[])Arrays.copyOf(this.objects, count);
                  }
               } else {
                  throw new ParseException(EnumLookupUtils.createBuilder("Invalid RSM GAT file reference: ").append(DigestHolder.readString(this.headers.nameBytes, this.headers.nameBytes.length, 1)).toString(), buffer.position());
               }
            } else {
               throw new ParseException(EnumLookupUtils.createBuilder("Invalid RSM GND file reference: ").append(DigestHolder.readString(this.headers.fileNameBytes, this.headers.fileNameBytes.length, 1)).toString(), buffer.position());
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, including ParseException and buffer underflow, is rethrown as it is
         // without wrapping.
         throw rethrow(thrown);
      }
   }

   /**
    * Fills indices 0 to 2 of color from three consecutive floats, so color must hold at least
    * three elements.
    */
   public final void readColor(ByteBuffer buffer, float[] color) {
      color[0] = buffer.getFloat();
      color[1] = buffer.getFloat();
      color[2] = buffer.getFloat();
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The type T is inferred as RuntimeException at the call site, so the cast is not checked at
      // runtime and the original throwable propagates.
      throw (T) thrown;
   }
}
