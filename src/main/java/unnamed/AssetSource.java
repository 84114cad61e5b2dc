package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the game's data files from the client folder (AppFlags.gameDir). Paths are given the
 * client's way, "data\\texture\\x.bmp"; either separator works and names match without regard
 * to case. A missing or unreadable file throws ResourceException.
 */
public class AssetSource {

    public byte[] read(String path) {
        File file = resolve(path);
        if (file == null) {
            throw new ResourceException(null, path, null);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new ResourceException(e, path, "Resource not readable");
        }
    }

    public byte[] readBytes(String path) {
        return read(path);
    }

    public byte[] readAsset(String path) {
        return read(path);
    }

    public byte[] readFile(String path) {
        return read(path);
    }

    public byte[] open(String path) {
        return read(path);
    }

    /** Script and text files are handed on as their raw bytes. */
    public byte[] readText(String path) {
        return read(path);
    }

    /** Reads name through source, as MapLoader checks a map's companion files; a missing file throws. */
    public static byte[] read(AssetSource source, String name, boolean flag, int mode, Object callback) {
        return source.read(name);
    }

    /** Walks the path one name at a time, matching each name case-insensitively. */
    private static File resolve(String path) {
        File dir = new File(AppFlags.gameDir);
        for (String name : path.replace('\\', '/').split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            File next = new File(dir, name);
            if (!next.exists()) {
                next = null;
                String[] names = dir.list();
                if (names != null) {
                    for (String candidate : names) {
                        if (candidate.equalsIgnoreCase(name)) {
                            next = new File(dir, candidate);
                            break;
                        }
                    }
                }
                if (next == null) {
                    return null;
                }
            }
            dir = next;
        }
        return dir.isFile() ? dir : null;
    }
}
