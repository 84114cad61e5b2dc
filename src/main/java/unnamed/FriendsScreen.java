/*
 * Drives the friends panel: listView shows the friends, and a two-choice Message/Delete dialog is
 * prepared once, with its choices going to a FriendsDialogClickListener bound to this panel.
 * Showing the panel places it above the chat image view, then installs a fresh FriendsListAdapter
 * through updateItems(false). Dismissing the panel detaches the adapter. updateItems either builds
 * a new adapter or, with refreshChecks true, copies each holder's visible flag into its radio
 * button, and it does nothing while the panel is not attached.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;


import com.roworkshop.andro.rushro2.R;

public final class FriendsScreen extends DraggableDialogPanel {
    public ListView listView;
    public ItemClickListener12 itemListener;
    public AlertDialog dialog;
    public FriendsDialogClickListener dialogListener;
    public int selectedPosition;

    public FriendsScreen() {
        super(R.layout.friends);
        this.itemListener = new ItemClickListener12(this);
        this.dialogListener = new FriendsDialogClickListener(this);
        // panelView comes from the superclass inflating the friends layout; if listView1 is absent
        // the lookup yields null and the next line throws.
        this.listView = (ListView) this.panelView.findViewById(R.id.listView1);
        this.listView.setOnItemClickListener(this.itemListener);
        // The dialog is built once, using GameLauncher.dispatcher as read at construction. Item 0 is
        // "Message" and item 1 is "Delete".
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        builder.setTitle(null);
        builder.setItems(new String[] {"Message", "Delete"}, this.dialogListener);
        this.dialog = builder.create();
    }

    @Override
    public final void onDismiss() {
        ListView view = this.listView;
        if (view == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.setStrokeColor(-1);

            return;
        }

        // With the adapter detached, the next onShow builds a new one rather than reusing the old
        // rows.
        view.setAdapter(null);
    }

    @Override
    public final void onShow() {
        if (this.panelView == null) {
            Activity activity = new Activity();
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityResumed(activity);

            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.panelView.getLayoutParams();
        if (layoutParams == null) {
            ViewAnimator animator = new ViewAnimator();
            animator.getTranslateX();

            return;
        }

        // Rule 2 is RelativeLayout.ABOVE, so the panel is laid out above the chat image view.
        layoutParams.addRule(2, R.id.imageview_chat);
        if (this.panelView == null) {
            ComponentActivity componentActivity = new ComponentActivity();
            componentActivity.setContentView(-1);

            return;
        }

        // The edited params are set back on the view so the new rule takes part in the next
        // layout.
        this.panelView.setLayoutParams(layoutParams);

        if (this == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.setTrimPathStart(1.4E-45F);

            return;
        }

        // Passing false builds a new adapter rather than refreshing the checks of an existing one.
        this.updateItems(false);
    }

    // Either refreshes the check boxes of the current adapter or sets a new adapter
    public final void updateItems(boolean refreshChecks) {
        // Both paths are skipped while the panel is detached, so calls made before showing change
        // nothing.
        if (!this.isAttached()) {
            return;
        }

        if (refreshChecks) {
            if (this.listView == null) {
                Activity activity = new Activity();
                ActivityCallbacks2 callbacks = new ActivityCallbacks2();
                callbacks.onActivityStopped(activity);

                return;
            }

            // This path requires a FriendsListAdapter to be installed already, as the non-refresh
            // path does; the cast and the items access rely on it.
            FriendsListAdapter adapter = (FriendsListAdapter) this.listView.getAdapter();
            int index;
            for (index = 0; index < adapter.items.length; ++index) {
                ItemViewHolder2 holder = adapter.items[index];
                CompoundButton cb = holder.radioButton;
                // Holders without a radio button are skipped; for the rest, a nested holder with
                // visible true checks the box and false clears it.
                if (cb == null) {
                    continue;
                }

                boolean checked = holder.holder.visible;
                if (cb == null) {
                    PaintHelper paintHelper = new PaintHelper();
                    paintHelper.setFillAlpha(0.0f);

                    return;
                }

                cb.setChecked(checked);
            }

            return;
        }

        ListView view = this.listView;
        FriendsListAdapter adapter = new FriendsListAdapter();
        if (view == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.getStrokeAlpha();

            return;
        }

        view.setAdapter(adapter);
    }
}
