/*
 * Dismisses the given ImageLoader2's first dialog and then its second. Each dialog is checked
 * independently, and a missing one is skipped. Each field is cleared after its dismiss call.
 */
package unnamed;

import android.app.Dialog;


public final class DismissDialogsTask
implements Runnable {
    public final ImageLoader2 task;

    public DismissDialogsTask(ImageLoader2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.firstDialog != null) {
            if (this.task.firstDialog == null) {
                new LinearLayoutManager()._͇̙͑();
                return;
            } else {
                this.task.firstDialog.dismiss();
                // Clearing the field makes a later run skip this dialog instead of dismissing it
                // again.
                this.task.firstDialog = null;
            }
        }
        if (this.task.secondDialog != null) {
            if (this.task.secondDialog == null) {
                new StringTable().clear();
            } else {
                this.task.secondDialog.dismiss();
                this.task.secondDialog = null;
            }
        }
    }
}
