/*
 * Unchecked exception that keeps the patch file it concerns and puts that file's absolute path in
 * its message.
 */
package unnamed;

import java.io.File;

public final class CorruptedPatchException extends RuntimeException {
  public File file;

  public CorruptedPatchException(Throwable cause, String message, File file) {
    // A null message falls back to the fixed prefix, and a null file throws here.
    super(new StringBuilder().append(message != null ? EnumLookupUtils.concat(message, " ") : "Corrupted patch file: ")
        .append(file.getAbsolutePath()).toString(), cause);
    this.file = file;
  }
}
