/*
 * On any dialog button, wakes one thread waiting on holder.lock; notify requires holding that
 * monitor, so the call runs inside the synchronized block.
 */
package unnamed;

import android.content.DialogInterface;

public final class NotifyDialogListener implements DialogInterface.OnClickListener
{
	public final LockHolder holder;

	public NotifyDialogListener(LockHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		 synchronized (holder.lock)
		 {
			 holder.lock.notify();
		 }
	}
}
