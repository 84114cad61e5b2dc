package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the data received into a log file and a dump file, each when enabled, and tells the
 * listener how much of totalSize was written.
 */
public final class FileRecorder {
    /** status once the enabled streams are open. */
    public static final int OPEN = 3;

    public int status;
    public boolean logEnabled;
    public boolean dumpEnabled;
    public File logFile;
    public File dumpFile;
    public OutputStream logStream;
    public OutputStream dumpStream;
    /** Set when a write failed. */
    public boolean failed;
    public long lastWrite;
    public long bytesWritten;
    public long totalSize;
    public BaseExecutorHost listener;

    /** Opens the enabled streams that are not open yet, appending to their files. */
    public void ensureOpen() throws IOException {
        if (logEnabled && logStream == null) {
            logStream = new FileOutputStream(logFile, true);
        }
        if (dumpEnabled && dumpStream == null) {
            dumpStream = new FileOutputStream(dumpFile, true);
        }
        status = OPEN;
    }
}
