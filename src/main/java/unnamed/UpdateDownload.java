package unnamed;

import java.net.URL;

/**
 * The update download in progress: the file being fetched, which of how many files it is
 * (index from 0), and its size in bytes (0 while unknown).
 */
public final class UpdateDownload {
    public static URL url;
    public static int index;
    public static int count;
    public static long total;

    private UpdateDownload() {
    }
}
