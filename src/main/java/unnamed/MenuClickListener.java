package unnamed;

import android.content.DialogInterface;

/**
 * The warp destination menu of skill index: the last choice memorizes the spot (as /memo does);
 * any other sends the chosen map name for the skill (packet 0x1606, a number of the app's own: the skill, then the name in 16
 * bytes).
 */
public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final short index;

    public MenuClickListener(String[] options, short index) {
        this.options = options;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == options.length - 1) {
            GameLauncher.dispatcher.dispatch(new MemoPacket(0));
            return;
        }
        final String name = options[which];
        GameLauncher.dispatcher.dispatch(new AbstractShortHolder() {
            {
                value = 0x1606;
                buffer.putShort(index);
                buffer.put(DigestHolder.encodeFixed(name, 3, 16));
            }
        });
    }
}
