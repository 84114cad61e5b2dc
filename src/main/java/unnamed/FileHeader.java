/*
 * Reads a name and a title from a buffer as fixed-width strings, skipping a second name-width
 * field unless the legacy format is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FileHeader
{
    public String name;
    public String title;

    public FileHeader(ByteBuffer buffer)
    {
        name = StringTable.readString(buffer, 24, 3);

        if (!GameLauncher.settings.legacyFormat)
        {
            // The value is discarded, but the read still advances the buffer so the title starts
            // at the right position.
            StringTable.readString(buffer, 24, 3);
        }

        title = StringTable.readString(buffer, 40, 3);
    }
}
