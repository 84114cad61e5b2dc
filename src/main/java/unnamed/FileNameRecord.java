/*
 * Holds one name, decoded from the buffer by StringTable.readString.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FileNameRecord
{
    public String name;

    public FileNameRecord(final ByteBuffer byteBuffer) {
        super();
        this.name = StringTable.readString(byteBuffer, 24, 3);
    }
}
