package unnamed;

import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button ends the process with status 1, whatever which is.
        System.exit(0x01);
    }
}
