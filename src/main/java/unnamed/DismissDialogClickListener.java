/*
 * On a click, clears the adapter's selection and then dismisses the adapter's dialog; with no
 * dialog set it reports instead.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final CharacterAdapter adapter;

  public DismissDialogClickListener(CharacterAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public final void onClick(View view) {
    CharacterAdapter.resetSelection();
    Dialog dialog = this.adapter.dialog;
    if (dialog == null) {
      new ErrorReporter2().report();
      return;
    }
    dialog.dismiss();
  }
}
