/*
 * Declares a single method that returns an Android ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;

public interface ContentInfoProvider {

    ContentInfo getContentInfo();
}
