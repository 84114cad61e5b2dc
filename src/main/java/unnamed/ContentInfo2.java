/*
 * Immutable ContentSource that holds a content URI, its ClipDescription and a link URI as passed
 * in. The getters return these references, releasePermission does nothing, and unwrap yields no
 * underlying object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfo2 implements ContentSource
{
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfo2(Uri contentUri, ClipDescription description,
                           Uri linkUri)
    {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public final Uri getContentUri()
    {
        return this.contentUri;
    }

    @Override
    public final void releasePermission()
    {
        // no op
    }

    @Override
    public final Uri getLinkUri()
    {
        return this.linkUri;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.description;
    }

    /**
     * No platform object is wrapped, so callers always receive null.
     */
    @Override
    public final Object unwrap() {
        return null;
    }
}
