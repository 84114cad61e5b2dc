/*
 * Forwards menu item expand and collapse events to a wrapped listener, handing it the item
 * returned by holder.wrap instead of the raw platform item. Each callback returns the wrapped
 * listener's answer, which tells the platform whether the expand or collapse may go ahead.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
  public final MenuHolder holder;
  public final MenuItem.OnActionExpandListener expandListener;

  public ActionExpandListenerWrapper(MenuHolder w, MenuItem.OnActionExpandListener listener) {
    holder = w;
    expandListener = listener;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    MenuItem.OnActionExpandListener listener = expandListener;
    if (null == holder) {
      new PaintHelper().setStrokeColor(4);
      return false;
    } else {
      return listener.onMenuItemActionCollapse(holder.wrap(item));
    }
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    MenuItem.OnActionExpandListener listener = expandListener;
    if (null == holder) {
      new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffe));
      return true;
    } else {
      return listener.onMenuItemActionExpand(holder.wrap(item));
    }
  }
}
