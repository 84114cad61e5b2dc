/*
 * A ContentObserver subclass with no behaviour of its own; the constructor passes no Handler to
 * the superclass.
 */
package unnamed;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    protected ContentChangeObserver() {
        super(null);
    }
}
