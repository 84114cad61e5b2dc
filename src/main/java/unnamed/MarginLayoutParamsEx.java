/*
 * Margin layout params type that adds only constructors passing through to
 * ViewGroup.MarginLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginLayoutParamsEx extends ViewGroup.MarginLayoutParams {
  public MarginLayoutParamsEx(ViewGroup.LayoutParams source) {
    super(source);
  }

  public MarginLayoutParamsEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarginLayoutParamsEx() {
    // -1 is MATCH_PARENT, so the no-argument form fills the parent in both directions.
    super(-1, -1);
  }
}
