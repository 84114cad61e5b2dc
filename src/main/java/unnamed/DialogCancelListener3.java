package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the warp destination menu of skill index: the server is told the choice was "cancel"
 * (packet 0x1606, as MenuClickListener sends a chosen map).
 */
public final class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    public final short index;

    public DialogCancelListener3(short index) {
        this.index = index;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        GameLauncher.dispatcher.dispatch(new AbstractShortHolder() {
            {
                value = 0x1606;
                buffer.putShort(index);
                buffer.put(DigestHolder.encodeFixed("cancel", 3, 16));
            }
        });
    }
}
