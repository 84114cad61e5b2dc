package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Source of a content item: its URIs, description and payload.
 */
public interface ContentSource {

    /**
     * @return The description of the content.
     */
    ClipDescription getDescription();

    /**
     * @return A second URI of the content.
     */
    Uri getPreviewUri();

    /**
     * @return The URI of the content.
     */
    Uri getUri();

    /**
     * @return The object backing this source.
     */
    Object getPayload();
    
    /**
     * Takes nothing and returns nothing. What gets cleared is left to each implementation.
     */
    void clear();
}
