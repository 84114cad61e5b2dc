/*
 * Sends a PacketWriter built from the stored request id, false and 28 through
 * GameLauncher.actionDispatcher when the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final int requestId;

    public CancelHandler(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ActionDispatcher2 dispatcher = GameLauncher.actionDispatcher;
        // The packet is built before the dispatcher check, so it is created even when nothing gets
        // sent.
        PacketWriter packetWriter = new PacketWriter(this.requestId, false, 28);
        if (dispatcher == null) {
            ErrorReporter2 reporter = new ErrorReporter2();
            reporter.report();

            return;
        }

        dispatcher.dispatch(packetWriter);
    }
}
