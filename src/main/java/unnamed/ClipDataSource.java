package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * A snapshot of what a ClipDataPayload was given: the clip, the source index, flags, link URI and
 * extras.
 */
public class ClipDataSource {
    public final ClipData clipData;
    public final int index;
    public final int flags;
    public final Uri uri;
    public final Bundle bundle;

    public ClipDataSource(ClipDataPayload payload) {
        this.clipData = payload.clipData;
        this.index = payload.index;
        this.flags = payload.flags;
        this.uri = payload.uri;
        this.bundle = payload.bundle;
    }
}
