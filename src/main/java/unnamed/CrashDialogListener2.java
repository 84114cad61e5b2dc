/*
 * Dialog listener that passes the thread and throwable captured at construction to the crash
 * handler on any button click, so the crash is processed only after the user responds.
 */
package unnamed;

import android.content.DialogInterface;

public final class CrashDialogListener2 implements DialogInterface.OnClickListener {
	public final CrashHandler handler;
	public final Thread thread;
	public final Throwable throwable;

	public CrashDialogListener2(CrashHandler handler, Thread thread, Throwable throwable) {
		this.handler = handler;
		this.thread = thread;
		this.throwable = throwable;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.handler.handleCrash(this.thread, this.throwable);
	}
}
