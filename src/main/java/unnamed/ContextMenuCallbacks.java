/*
 * Answers configuration changes, low memory and context menu creation with empty bodies, so each
 * callback does nothing; the class also carries the ProviderSource, MenuSource and ListenerSource
 * types.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuCallbacks implements ComponentCallbacks, View.OnCreateContextMenuListener, ProviderSource, MenuSource, ListenerSource
{
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
    }

    @Override
    public void onLowMemory()
    {
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo)
    {
    }
}
