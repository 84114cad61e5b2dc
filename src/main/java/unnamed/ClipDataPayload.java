/*
 * Collects clip data, an item index, a URI, extras and flags through the IntentCallback setters,
 * then hands itself to a ClipDataSource wrapped in an IntentWrapper.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ClipDataPayload implements IntentCallback {

    public ClipData clipData;
    public int index;
    public Uri uri;
    public Bundle bundle;
    public int flags;

    /**
     * Only the clip data and index are set here; uri, bundle and flags stay null or zero until
     * their setters run.
     */
    public ClipDataPayload(ClipData clipData, int index) {
        this.clipData = clipData;
        this.index = index;
    }

    @Override
    public final void setExtras(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void setData(Uri data) {
        this.uri = data;
    }

    @Override
    public final IntentWrapper createIntent() {
        return new IntentWrapper(new ClipDataSource(this));
    }

    @Override
    public final void setFlags(int flags) {
        this.flags = flags;
    }
}
