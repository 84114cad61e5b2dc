/*
 * Adapts the platform InputContentInfo to the ContentSource interface: it either builds one from a
 * content URI, clip description and link URI or casts an object handed in, then forwards each
 * getter and the permission request to that instance.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentSource {
  public final InputContentInfo inputContentInfo;

  @Override
  public final Object unwrap() {
    // Returns the wrapped platform instance itself, not a copy of its fields.
    return this.inputContentInfo;
  }

  public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
  }

  public InputContentInfoWrapper(Object inputContentInfo) {
    // Throws ClassCastException when the object is not an InputContentInfo.
    this.inputContentInfo = (InputContentInfo) inputContentInfo;
  }

  @Override
  public final Uri getContentUri() {
    return this.inputContentInfo.getContentUri();
  }

  @Override
  public final void requestPermission() {
    InputContentInfo info = this.inputContentInfo;
    if (info == null) {
      new ViewAnimator().getScaleY();
      return;
    }
    info.requestPermission();
  }

  @Override
  public final Uri getLinkUri() {
    return this.inputContentInfo.getLinkUri();
  }

  @Override
  public final ClipDescription getDescription() {
    return this.inputContentInfo.getDescription();
  }
}
