package unnamed;

import android.net.Uri;

import java.util.Objects;

/**
 * URI request holding the source, a width and height, a cache flag and a quality value.
 */
public final class UriRequest
{
    /** Source URI; never null. */
    public final Uri uri;

    public final int width;

    public final int height;

    public final boolean cache;

    public final int quality;

    /**
     * A null uri throws NullPointerException. Width, height and quality are stored as given,
     * without range checks.
     */
    @Deprecated
    public UriRequest(Uri uri, int width, int height, boolean cache, int quality) {
        super();
        this.uri = Objects.requireNonNull(uri);
        this.width = width;
        this.height = height;
        this.cache = cache;
        this.quality = quality;
    }
}
