package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsDispatcher
implements View.OnApplyWindowInsetsListener {
    public final InsetsListener2 mCallback;
    public InsetsCompat mLastInsets;
    public final View mView;

    public InsetsDispatcher(View view, InsetsListener2 insetsCallback) {
        this.mView = view;
        this.mCallback = insetsCallback;
        this.mLastInsets = null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsCompat insetsCompat = InsetsCompat.wrap(windowInsets, view);
        int n = Build.VERSION.SDK_INT;
        // Below API 30 the insets go to mView first. When they equal the last seen insets, the
        // callback still runs, but mLastInsets is left as it was and no new insets are requested.
        if (n < 30) {
            ViewCompat.dispatchInsets(windowInsets, this.mView);
            if (insetsCompat.equals(this.mLastInsets)) {
                return this.mCallback.onApplyInsets(view, insetsCompat).toWindowInsets();
            }
        }
        // Stores the incoming insets, not the callback's result.
        this.mLastInsets = insetsCompat;
        insetsCompat = this.mCallback.onApplyInsets(view, insetsCompat);
        if (n >= 30) {
            return insetsCompat.toWindowInsets();
        }
        ViewCompat.requestApplyInsets(view);
        return insetsCompat.toWindowInsets();
    }
}
