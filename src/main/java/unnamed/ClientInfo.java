/*
 * Holds client identity strings in public mutable fields. Only the five string arguments are kept,
 * with localVersion stored as name and remoteVersion as version; revision is not stored.
 */
package unnamed;

public final class ClientInfo {
    public ClientInfo(int revision, String localVersion, String remoteVersion,
                      String platform, String locale, String deviceId) {
        this.name = localVersion;
        this.version = remoteVersion;
        this.platform = platform;
        this.locale = locale;
        this.deviceId = deviceId;
    }

    public String name;

    public String version;

    public String platform;
    public String locale;
    public String deviceId;
}
