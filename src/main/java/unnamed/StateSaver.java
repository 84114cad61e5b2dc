package unnamed;

import android.os.Bundle;

/**
 * Implemented by objects that put their state into a Bundle, as ClassRestorer does.
 */
public interface StateSaver {

    public Bundle saveState();
}
