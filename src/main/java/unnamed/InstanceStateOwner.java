package unnamed;

import android.os.Bundle;

/** Something whose state a bundle can keep; a new owner has none to write. */
public final class InstanceStateOwner {
    public void onSaveInstanceState(Bundle outState) {
    }
}
