package unnamed;

import android.content.DialogInterface;

/**
 * The mercenary's menu: its one choice is string 1113, the homunculus menu's first choice, and
 * sends the same answer, code 1.
 */
public final class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameLauncher.dispatcher.dispatch(new PacketRecord((byte) ArrayPool.toCode(1)));
    }
}
