/*
 * Wraps one File reference that is set once at construction and cannot be reassigned.
 */
package unnamed;

import java.io.File;

public final class FileHolder {
    public final File file;

    public FileHolder(File f) {
        file = f;
    }
}
