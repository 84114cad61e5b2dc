package unnamed;

/**
 * Tells the server the app's version: its version code and version name (zero-terminated), after
 * the 2-byte length. The id is this build's own, shared with the stand-in server.
 */
public final class VersionInfo extends AbstractShortHolder {

    public static final short APP_VERSION = 0x1402;

    public VersionInfo(int versionCode, String versionName) {
        value = APP_VERSION;
        flag = true;
        buffer.putInt(versionCode);
        buffer.put(DigestHolder.encodeOptional(versionName, 3, true));
    }
}
