/*
 * Handles a tap on a row in the material list. It calls dismiss on the activity, then reads the
 * tapped row's item from the activity's list view as an ImageOwner and passes it to the activity's
 * scrollCallback through onImageReady.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener4 implements AdapterView.OnItemClickListener {
    public final MaterialSelectActivity activity;

    public ItemClickListener4(MaterialSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                                  View view, int position, long id) {
        if (activity != null) {
            // dismiss runs before the list lookup, so it takes effect even when the list view is
            // null.
            activity.dismiss();
            AdapterView<?> listView = activity.listView;
            if (listView == null) {
                Activity stoppedActivity = new Activity();
                new ActivityCallbacks2().onActivityStopped(stoppedActivity);
                return;
            }
            // The cast throws ClassCastException if the adapter's item at this position is not an
            // ImageOwner.
            ImageOwner owner = (ImageOwner) listView.getItemAtPosition(position);
            activity.scrollCallback.onImageReady(owner);
        } else {
            ViewAnimator animator = new ViewAnimator();
            animator.setPivotX(Float.intBitsToFloat(0xfffffffc));
        }
    }
}
