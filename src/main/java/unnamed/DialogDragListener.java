/*
 * Moves a dialog's window with the finger. On touch-down it saves two things in the InputHandler:
 * the raw screen touch point in downPos, and the window's screen position in offset. On each move
 * it places the window at that saved position plus the distance the finger has travelled. Those
 * two shared vectors carry state between events, so a down event has to come before moves for the
 * window to follow the finger.
 */
package unnamed;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A {@link View.OnTouchListener} that makes Dialogs draggable.
 **/
public final class DialogDragListener implements View.OnTouchListener {

	/**
	 * Provides the dialog and the downPos and offset vectors, which this listener overwrites field
	 * by field rather than replacing.
	 */
	public final InputHandler handler;

	/**
	 * Constructor.
	 * @param handler holds the draggable {@link Dialog} and the drag positions.
	 */
	public DialogDragListener(final InputHandler handler) {
		this.handler = handler;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		Dialog dialog = handler.dialog;
		if(dialog == null) {
			Object obj = new Object();
			ObjectWrapper<Object> wrapper = new ObjectWrapper<Object>();
			wrapper.wrap(obj);
			return true;
		}
		final Window window = dialog.getWindow();
		if(window == null) {
			StringTable table = new StringTable();
			table.setMode(4);
			return true;
		}
		final WindowManager.LayoutParams params = window.getAttributes();
		if(event == null) {
			ViewAnimator animator = new ViewAnimator();
			animator.setPivotX(3e-45F);
			return false;
		}
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			final int[] win_location = new int[2];
			dialog = handler.dialog;
			if(dialog == null) {
				Object obj = new Object();
				ObjectWrapper<Object> wrapper = new ObjectWrapper<Object>();
				wrapper.unwrap(obj);
				return false;
			}
			final Window win = dialog.getWindow();
			if(win == null) {
				TextFilterCompat compat = new TextFilterCompat();
				compat.apply(false);
				return false;
			}
			final View decorView = win.getDecorView();
			if(decorView == null) {
				ViewAnimator animator = new ViewAnimator();
				animator.setRotation(Float.intBitsToFloat(0xfffffff9));
				return false;
			}
			decorView.getLocationOnScreen(win_location);
			Vec2 downPos = handler.downPos;
			if(event == null) {
				PaintHelper helper = new PaintHelper();
				helper.getTrimPathEnd();
				return true;
			}
			downPos.x = event.getRawX();
			downPos = handler.downPos;
			if(event == null) {
				InputFilter[] filters = new InputFilter[1];
				TextFilterCompat compat = new TextFilterCompat();
				compat.applyFilter(filters);
				return false;
			}
			downPos.y = event.getRawY();
			Vec2 offset = handler.offset;
			offset.x = win_location[0];
			offset.y = win_location[1];
			break;
		case MotionEvent.ACTION_MOVE:
			// Top-left gravity makes params.x and params.y absolute screen offsets, matching the
			// raw coordinates stored on touch-down.
			params.gravity = Gravity.TOP | Gravity.LEFT;
			if(event == null) {
				ViewAnimator animator = new ViewAnimator();
				animator.setRotation(Float.intBitsToFloat(0xfffffffc));
				return true;
			}
			float x = event.getRawX();
			// Example: down at raw (300, 500) with the window at (100, 200), then a move to (350,
			// 480), gives x = 350 - 300 + 100 = 150 and y = 480 - 500 + 200 = 180.
			params.x = (int)(x - handler.downPos.x + handler.offset.x);
			if(event == null) {
				PaintHelper helper = new PaintHelper();
				helper.setFillColor(5);
				return false;
			}
			float y = event.getRawY();
			params.y = (int)(y - handler.downPos.y + handler.offset.y);
			dialog = handler.dialog;
			if(dialog == null) {
				StateHelper helper = new StateHelper();
				helper.fail();
				return false;
			}
			final Window win2 = dialog.getWindow();
			if(win2 == null) {
				UnitOverlayController controller = new UnitOverlayController();
				controller.setState(6);
				return true;
			}
			// The new position takes effect when params is written back to the window; events
			// other than down and move fall through and still return true.
			win2.setAttributes(params);
			break;
		default:
			break;
		}
		return true;
	}
}
