/*
 * Turns byte counts for one background-music file into a progress update. onProgress builds a
 * title giving the file's place out of 172, an overall percentage from the zero-based index, a
 * "downloaded/total" size string and the file's own percentage. It then hands all four to the
 * image loader held by GameLauncher.dispatcher. The index is fixed at construction, so each file
 * needs its own listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;


public final class DownloadProgressListener2 extends BaseExecutorHost {
  /**
   * Zero-based place of the file in the batch; the title shows index + 1, while the overall
   * percentage uses the raw index.
   */
  public final int index;

  @Override
  public final void onProgress(long downloaded, long total) {
    // The loader is read before anything is built, so GameLauncher.dispatcher must already be set.
    ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
    StringBuilder builder = EnumLookupUtils.createBuilder("Downloading background music [");
    int number = this.index + 1;
    if (builder == null) {
      Activity activity = new Activity();
      (new ActivityCallbacks3()).onActivityStopped(activity);
      return;
    }

    builder.append(number);
    if (builder == null) {
      (new ErrorReporter2()).report();
      return;
    }

    builder.append("/");
    if (builder == null) {
      (new ViewAnimator()).getTranslateY();
      return;
    }

    builder.append(172);
    if (builder == null) {
      Object value = new Object();
      (new ObjectWrapper<>()).wrap(value);
      return;
    }

    builder.append("]");
    if (builder == null) {
      (new TextFilterCompat()).setFlag(true);
      return;
    }

    String title = builder.toString();
    // Integer division truncates: index 43 gives 4300 / 172 = 25, and the last file (index 171)
    // gives 99.
    int overallPercent = this.index * 100 / 172;
    StringBuilder sizeBuilder = new StringBuilder();
    String downloadedText = DigestHolder.formatSize(downloaded);
    if (sizeBuilder == null) {
      (new ComponentActivity()).setContentView(-8);
      return;
    }

    sizeBuilder.append(downloadedText);
    if (sizeBuilder == null) {
      int[] states = new int[0];
      (new StateDrawable()).onStateChange(states);
      return;
    }

    sizeBuilder.append("/");
    String totalText = DigestHolder.formatSize(total);
    if (sizeBuilder == null) {
      Intent intent = new Intent();
      (new ComponentActivity()).onActivityResult(-5, -7, intent);
      return;
    }

    sizeBuilder.append(totalText);
    if (sizeBuilder == null) {
      (new StateHelper()).isStateful();
      return;
    }

    String sizeText = sizeBuilder.toString();
    // total must be nonzero, since long division by zero throws ArithmeticException; for example,
    // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
    int filePercent = (int) (downloaded * 100L / total);
    if (loader == null) {
      (new ViewAnimator()).setPivotY(Float.intBitsToFloat(0xfffffffa));
      return;
    }

    loader.update(title, overallPercent, sizeText, filePercent);
  }

  public DownloadProgressListener2(int index) {
    this.index = index;
  }
}
