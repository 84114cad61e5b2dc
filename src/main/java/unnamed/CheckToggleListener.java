/*
 * Click handler that inverts the checked state of the checkbox held in LoginScreen.checkBox1, so
 * clicking whatever view it is attached to acts like clicking that box.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckToggleListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    CompoundButton compoundButton = LoginScreen.checkBox1;
    if (compoundButton == null) {
      (new ErrorReporter2()).reportNull();
    } else {
      // XOR with true negates the current state, so a checked box becomes unchecked and an
      // unchecked one becomes checked.
      boolean checked = compoundButton.isChecked() ^ true;
      if (compoundButton == null) {
        (new PaintHelper()).setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
      } else {
        compoundButton.setChecked(checked);
      }
    }
  }
}
