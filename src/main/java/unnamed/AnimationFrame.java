/*
 * Bundles a frame spec with its bitmap and an AnimationDrawable, all three set once by the
 * constructor but left public and mutable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

public final class AnimationFrame {
public AnimationDrawable drawable;
public FrameSpec spec;
public Bitmap bitmap;
public AnimationFrame(FrameSpec spec, Bitmap bitmap, AnimationDrawable drawable) {
  this.spec = spec;
  this.bitmap = bitmap;
  this.drawable = drawable;
}
}
