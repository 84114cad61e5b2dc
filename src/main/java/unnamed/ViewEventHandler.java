/*
 * A callback contract with two hooks: one for an event on a view and one for detachment.
 */
package unnamed;

import android.view.View;

public interface ViewEventHandler
{
	void onDetached();

	void onEvent(View view);
}
