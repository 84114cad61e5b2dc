package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view that prepares its own layout params when it is attached, then applies them.
 */
public abstract class CustomView extends View {
    public ViewLayoutParams layoutParams;

    public CustomView(Context context) {
        super(context);
    }

    /** Sets up layoutParams; runs each time the view is attached. */
    public void onPrepareLayout() {
    }

    /** Lays the view out again with its current params. */
    public void applyLayout() {
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onPrepareLayout();
    }
}
