/*
 * Handles a click on a crash dialog: the held throwable is cast to CorruptedPatchException, its
 * file is deleted, and only then is the handler passed the original thread and throwable.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

public final class CrashDialogClickListener implements DialogInterface.OnClickListener {
    public final CrashHandler handler;
    public final Throwable throwable;
    public final Thread thread;

    public CrashDialogClickListener(CrashHandler handler, Throwable throwable, Thread thread) {
        this.handler = handler;
        this.throwable = throwable;
        this.thread = thread;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast throws ClassCastException if the throwable is any other type.
        CorruptedPatchException exception = (CorruptedPatchException) throwable;
        File file = exception.file;
        if (file == null){
            return;
        }
        file.delete();
        if (handler == null) {
            return;
        }
        handler.handle(thread, throwable);
    }
}
