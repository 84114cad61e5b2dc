/*
 * Dialog button handler that releases the image loader and then ends the whole process with exit
 * status 0; with no loader it only reports and does not exit.
 */
package unnamed;

import android.content.DialogInterface;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
  public final ImageLoader2 loader;

  public ExitAppClickListener(ImageLoader2 loader) {
    this.loader = loader;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    ImageLoader2 loader = this.loader;
    if (loader == null) {
      new ErrorReporter2().report();
      return;
    }

    loader.release();
    System.exit(0);
  }
}
