package unnamed;

import android.content.DialogInterface;

/**
 * The Ok of the homunculus panel's delete prompt: sends answer code 2, the homunculus menu's
 * second choice (string 1114), as DialogClickListener does.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameLauncher.dispatcher.dispatch(new PacketRecord((byte) ArrayPool.toCode(2)));
    }
}
