/*
 * Marker interface that extends Menu and declares no members of its own.
 */
package unnamed;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
