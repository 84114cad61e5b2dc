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
    Uri getLinkUri();

    /**
     * @return The URI of the content.
     */
    Uri getContentUri();

    /**
     * @return The object backing this source.
     */
    Object unwrap();

    /**
     * Asks for permission to read the content; a source that needs none does nothing.
     */
    default void requestPermission() {
    }

    /**
     * Gives up the permission to read the content; a source that holds none does nothing.
     */
    default void releasePermission() {
    }
}
