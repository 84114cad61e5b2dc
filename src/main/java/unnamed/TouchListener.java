package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Lets a panel be dragged by its view. One made for the scene's controller drags nothing. */
public final class TouchListener implements View.OnTouchListener {
    public final DraggableDialogPanel panel;
    public final TouchController controller;

    public TouchListener(DraggableDialogPanel panel) {
        this.panel = panel;
        this.controller = null;
    }

    public TouchListener(TouchController controller) {
        this.panel = null;
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return panel != null && panel.onDrag(v, event, v.getId());
    }
}
