/*
 * Implements ToolbarCallback by keeping the Toolbar passed to its constructor.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHolder implements ToolbarCallback {
  public final Toolbar toolbar;

  public ToolbarHolder(Toolbar toolbar) {
    this.toolbar = toolbar;
  }
}
