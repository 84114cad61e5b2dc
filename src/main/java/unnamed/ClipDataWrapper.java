/*
 * Holds one ContentSource built from an image URI, its description and a link URI, with the
 * implementation chosen by the running Android API level, or wraps a source passed in directly.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class ClipDataWrapper {

    public final ContentSource content;
    
    public ClipDataWrapper(Uri mImageUri, ClipDescription mImageDescription, Uri mLinkUri) {
        // API 25 and above get InputContentInfoWrapper; anything older falls back to ContentInfo2.
        if (Build.VERSION.SDK_INT >= 25) {
            this.content = new InputContentInfoWrapper(mImageUri, mImageDescription, mLinkUri);
        } else {
            this.content = new ContentInfo2(mImageUri, mImageDescription, mLinkUri);
        }
    }
    
    public ClipDataWrapper(ContentSource content) {
        this.content = content;
    }
}
