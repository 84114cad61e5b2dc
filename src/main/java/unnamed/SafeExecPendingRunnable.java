/*
 * Runs the activity's back-press handling and ignores only the IllegalStateException raised when
 * that action comes after onSaveInstanceState. Any other IllegalStateException is rethrown.
 */
package unnamed;

import android.text.TextUtils;


public final class SafeExecPendingRunnable implements Runnable {
    public final ComponentActivity activity;

    public SafeExecPendingRunnable(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ComponentActivity.callOnBackPressed(this.activity);
        } catch (IllegalStateException e) {
            if (e != null) {
                // TextUtils.equals treats a null message as different, so such an exception is
                // rethrown too.
                if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                    throw e;
                }
            } else {
                (new ErrorReporter2()).reset();
            }
        }

    }
}
