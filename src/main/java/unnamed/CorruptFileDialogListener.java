/*
 * Dialog click handler that, whichever button is pressed, reports the captured thread and
 * throwable to the crash handler, labelled with the absolute path of the file held by the
 * throwable.
 */
package unnamed;

import android.content.DialogInterface;

public final class CorruptFileDialogListener implements DialogInterface.OnClickListener {
	public final CrashHandler crashHandler;
    public final Throwable throwable;
    public final Thread thread;

    public CorruptFileDialogListener(CrashHandler crashHandler, Throwable throwable, Thread thread) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final void onClick(DialogInterface unused, int whichButton) {
        // The cast requires the throwable to be a CorruptedPatchException; any other type throws
        // ClassCastException here.
        crashHandler.report("Corrupted file name", ((CorruptedPatchException)throwable).file.getAbsolutePath(), thread, throwable);
    }
}
