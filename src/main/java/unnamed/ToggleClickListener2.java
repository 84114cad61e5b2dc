/*
 * Click handler that switches profile UI on the loader's profileView. If the profile view is
 * attached, it is refreshed. If it is not attached but its mini profile is, the mini profile is
 * dismissed. If the mini profile exists but is not attached, the profile view itself is attached.
 * The loader field is read again in each branch, so these calls act on the profile view it holds
 * at that moment.
 */
package unnamed;

import android.view.View;


public final class ToggleClickListener2 implements View.OnClickListener {
    public final ImageLoader2 listener;

    public ToggleClickListener2(ImageLoader2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        ProfileView fragment = this.listener.profileView;
        if (fragment != null) {
            // This branch is checked first, so an attached profile view is refreshed even when its
            // mini profile is also attached.
            if (fragment.isAttached()) {
                ProfileView view = this.listener.profileView;
                if (view != null) {
                    view.refreshProfile();
                    return;
                }
                final ShortPairRecord record = new ShortPairRecord();
                record.report();
                return;
            }
            // Reached only when the profile view is not attached.
            if (fragment.miniProfile != null) {
                if (fragment.miniProfile.isAttached()) {
                    if (this.listener.profileView.miniProfile != null) {
                        this.listener.profileView.miniProfile.dismiss();
                        return;
                    }
                    final AlphaHelper alphaHelper = new AlphaHelper();
                    alphaHelper.getRootAlpha();
                    return;
                }
                // attach is called on the profile view, not on the mini profile.
                if (this.listener.profileView != null) {
                    this.listener.profileView.attach();
                    return;
                }
                final Sprite sprite = new Sprite();
                sprite.draw();
                return;
            }
            final StateHelper stateHelper = new StateHelper();
            stateHelper.resetState();
            return;
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager._͇̙͑();
    }
}
