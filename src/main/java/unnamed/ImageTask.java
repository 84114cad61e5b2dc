package unnamed;

import android.view.View;

/**
 * A queued step of the image loaders: it redraws its view once the step that made it has set the
 * view's picture. A step made for the screen loader has no view and redraws nothing.
 */
public final class ImageTask implements Runnable {
    public final Object owner;
    public final View view;
    public final int kind;

    public ImageTask(ImageLoader2 owner, int kind) {
        this(owner, null, kind);
    }

    public ImageTask(Object owner, View view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view != null) {
            view.invalidate();
        }
    }
}
