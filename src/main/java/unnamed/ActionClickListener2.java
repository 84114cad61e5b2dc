/*
 * Handles a click on an ability panel action. It closes the panel and queues an ActionMessage with
 * code 6 for the controller's unit on the shared dispatcher. It then stores that unit's id in the
 * launcher's shared item record.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final AbilityActivity activity;

    public ActionClickListener2(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DraggableDialogPanel current = this.activity;
        if (current == null) {
            (new NameTable()).release();
        } else {
            current.dismiss();
            CommandQueue queue = GameLauncher.dispatcher;
            // The unit id is read here, before the unit null check below, so the controller's unit
            // must already be set when the click arrives.
            ActionMessage message = new ActionMessage(this.activity.controller.unit.id, 6, null);
            if (queue == null) {
                (new ActivityLifecycle()).onActivityStarted(new Activity());
            } else {
                queue.enqueue(message);
                ItemRecord record = GameLauncher.itemRecord;
                UnitValue unit = this.activity.controller.unit;
                if (unit == null) {
                    (new ErrorReporter2()).report();
                } else {
                    // The shared record gets the same unit id as the queued message, and only on
                    // the path where a dispatcher exists and the message was enqueued.
                    record.id = unit.id;
                }
            }

        }
    }
}
