package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a hotkey that was picked up with the long-press "Move" (it shows highlighted): it follows
 * the finger, and is put down (and kept for the next start) where the finger lifts. A hotkey not
 * picked up takes no touches here.
 */
public final class HotkeyTouchListener implements View.OnTouchListener {
    public final HotkeyItem item;
    /** The gap between the hotkey's corner and the finger, kept from the touch down. */
    public float offsetX, offsetY;

    public HotkeyTouchListener(HotkeyItem item) {
        this.item = item;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!item.highlighted) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = item.position.x - event.getRawX();
                offsetY = item.position.y - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                item.position.set((int) (event.getRawX() + offsetX), (int) (event.getRawY() + offsetY));
                item.updatePosition();
                return true;
            case MotionEvent.ACTION_UP:
                item.highlighted = false;
                GameLauncher.dispatcher.imageLoader.activeHotkey = null;
                item.updateFilter();
                GameLauncher.dispatcher.imageLoader.saveHotkeys();
                return true;
            default:
                return false;
        }
    }
}
