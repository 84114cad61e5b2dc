/*
 * Opens the given file in "r" mode, so writes fail, and a missing file throws
 * FileNotFoundException.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public final class ReadOnlyRandomAccessFile extends RandomAccessFile implements ByteReader {
    public ReadOnlyRandomAccessFile(File file) throws FileNotFoundException {
        super(file, "r");
    }
}
