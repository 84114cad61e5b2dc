/*
 * Swaps the image of the view supplied by turn as a touch starts and ends. Action 0
 * (MotionEvent.ACTION_DOWN) shows btn_1on1_a, and action 1 (ACTION_UP) restores btn_1on1. Every
 * other action returns false untouched.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.roworkshop.andro.rushro2.R;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final ImageLoader2 turn;

    public ButtonTouchListener(ImageLoader2 turn) {
        this.turn = turn;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw getAction value is compared with 0 and 1, so pointer-index bits from multi-touch
        // events make an action fall through to default.
        switch (motionEvent.getAction()) {
            case 0:
                if (turn != null) {
                    ImageView imageView = turn.getTouchView();
                    if (imageView == null) {
                        Activity activity = new Activity();
                        ActivityWatcher activityWatcher = new ActivityWatcher();
                        activityWatcher.onActivityPaused(activity);
                        return true;
                    }
                    imageView.setImageResource(R.drawable.btn_1on1_a);
                    break;
                } else {
                    SceneRenderer sceneRenderer = new SceneRenderer();
                    sceneRenderer.reset();
                    return true;
                }
            case 1:
                if (turn != null) {
                    turn.getTouchView().setImageResource(R.drawable.btn_1on1);
                    break;
                } else {
                    Activity activity = new Activity();
                    ActivityLifecycle activityLifecycle = new ActivityLifecycle();
                    activityLifecycle.onActivityStopped(activity);
                    break;
                }
            default:
                return false;
        }
        // After an image swap the listener returns false, so the event is not consumed and the
        // view's own touch handling still runs.
        return false;
    }
}
