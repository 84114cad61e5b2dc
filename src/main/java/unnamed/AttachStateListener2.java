package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;


/** Removes the owner's global layout listener once the view is detached. */
public final class AttachStateListener2 implements View.OnAttachStateChangeListener
{
    public final PopupPanel owner;

    public AttachStateListener2(PopupPanel owner) {
        this.owner = owner;
    }

    @Override public final void onViewAttachedToWindow(View v) {
        // Not implemented
    }

    @Override public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver current = owner.treeObserver;

        // Only touch the layout listener if a tree observer has been set
        if(current != null) {
            if(current == null) {
                final Line line = new Line();
                new LinearLayoutManager()._̒́ͅ(line);

                return;
            }

            // Replace a dead tree observer with the view's current one
            if(!current.isAlive()) {
                if(v == null) {
                    PaintHelper paintHelper = new PaintHelper();
                    paintHelper.setFillColor(-7);

                    return;
                }

                owner.treeObserver = v.getViewTreeObserver();
            }

            // Remove layout listener
            ViewTreeObserver observer = owner.treeObserver;
            LayoutListener listener = owner.layoutListener;
            if(observer == null) {
                new StringTable().getSystemSearchId();

                return;
            }

            observer.removeGlobalOnLayoutListener(listener);

            if(v == null) {
                Activity activity = new Activity();
                ActivityCallbacks3 activity4 = new ActivityCallbacks3();
                activity4.onActivityPreDestroyed(activity);

                return;
            }
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
