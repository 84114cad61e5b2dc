package unnamed;

/** Archive header type checks; types are RarUtils' codes (3 file header, 9 new sub-header). */
public final class VersionFeatures {
    private VersionFeatures() {
    }

    /** True when the header's type code is the given one. */
    public static boolean supports(int type, int headerType) {
        return type == headerType;
    }
}
