/*
 * Value key made of four bytes. equals and hashCode both use all four fields, so keys that are
 * equal also hash equally.
 */
package unnamed;

import java.util.Objects;

public final class ByteQuadKey {
    public byte b0;
    public byte b1;
    public byte b2;
    public byte b3;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj == null) {
                new NullObjectReporter().report();
                return false;
            }
            // The exact class must match. Because the class is final, that means another
            // ByteQuadKey.
            if (ByteQuadKey.class == obj.getClass()) {
                ByteQuadKey roamCandidateKey = (ByteQuadKey) obj;
                return this.b2 == roamCandidateKey.b2 && this.b0 == roamCandidateKey.b0 && this.b3 == roamCandidateKey.b3 && this.b1 == roamCandidateKey.b1;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are public and mutable, so changing one after the key is stored in a
        // hash-based collection breaks lookup of that entry.
        return Objects.hash(
                Byte.valueOf(this.b2),
                Byte.valueOf(this.b0),
                Byte.valueOf(this.b3),
                Byte.valueOf(this.b1));
    }
}
