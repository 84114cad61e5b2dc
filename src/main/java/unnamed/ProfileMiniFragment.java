/*
 * Builds a small panel from the profile_mini layout and keeps references to its two progress bars
 * and four text views for other code to fill. When shown, it takes the dispatcher's action button,
 * adds a rule to the button's RelativeLayout params that places it below this panel, and reassigns
 * those params so the change takes effect. Dismissing does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class ProfileMiniFragment extends DraggableDialogPanel {
    public ProgressBar hpBar;
    public ProgressBar spBar;
    public TextView hpText;
    public TextView nameText;
    public TextView expText;
    public TextView jobText;

    public ProfileMiniFragment() {
        // panelView is read right after super, so the base constructor must already have filled
        // it, or every lookup below fails.
        super(R.layout.profile_mini);
        View view = this.panelView;
        this.hpBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        this.spBar = (ProgressBar) this.panelView.findViewById(R.id.progressBar2);
        this.hpText = (TextView) this.panelView.findViewById(R.id.textView5);
        this.nameText = (TextView) this.panelView.findViewById(R.id.textView3);
        this.expText = (TextView) this.panelView.findViewById(R.id.textView6);
        this.jobText = (TextView) this.panelView.findViewById(R.id.textView7);
    }

    @Override
    public final void onShow() {
        View view2 = GameLauncher.dispatcher.imageLoader.actionButton;
        if (view2 == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPaused(activity);
            return;
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        View view = this.panelView;
        if (view == null) {
            new PaintHelper().setStrokeWidth(Float.MIN_VALUE);
            return;
        }
        // The rule anchors to this id, so the panel needs a real id and must share the button's
        // RelativeLayout parent for the rule to resolve.
        int id = view.getId();
        if (layoutParams2 == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityStopped(activity);
            return;
        }
        // 3 = RelativeLayout.BELOW: place the UI view below this panel
        layoutParams2.addRule(3, id);
        View view3 = GameLauncher.dispatcher.imageLoader.actionButton;
        if (view3 == null) {
            new UnitOverlayController().hide();
            return;
        }
        // Reassigning the params is what requests a new layout; editing the params object alone
        // does not trigger one.
        view3.setLayoutParams(layoutParams2);
    }

    /**
     * The rule added in onShow stays on the button after dismissal, because nothing removes it
     * here.
     */
    @Override
    public final void onDismiss() {
    }
}
