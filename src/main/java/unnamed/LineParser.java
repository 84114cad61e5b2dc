/*
 * Contract for reading text entries and turning each line into an FtpFileEntry.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public interface LineParser
{
    List<String> normalize(final List<String> lines);

    FtpFileEntry parseLine(final String line);

    String readEntry(final BufferedReader reader) throws IOException;
}
