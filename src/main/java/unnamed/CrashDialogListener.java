package unnamed;

import android.content.DialogInterface;

public final class CrashDialogListener implements android.content.DialogInterface.OnClickListener {
    public final CrashHandler mCrashHandler;
    public final Throwable mException;
    public final Thread mThread;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CrashHandler crashHandler = this.mCrashHandler;
        Throwable exception = this.mException;
        String name = ((ResourceException) exception).name;
        crashHandler.showCrash("Resource name", name, this.mThread, exception);
    }

    public CrashDialogListener(CrashHandler crashHandler, Throwable th, Thread thread) {
        this.mCrashHandler = crashHandler;
        this.mException = th;
        this.mThread = thread;
    }
}
