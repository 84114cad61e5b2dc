package unnamed;

import android.content.DialogInterface;

/**
 * The menu of a long-pressed hotkey: item 0 ("Clear hotkey") takes the active hotkey off the bar;
 * the bar is kept for the next start; item 1 ("Cancel") does nothing.
 */
public final class HotkeyClearClickListener implements DialogInterface.OnClickListener {
    public final HotkeyLongClickListener owner;

    public HotkeyClearClickListener(HotkeyLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which != 0) {
            return;
        }
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        HotkeyItem hotkey = loader.activeHotkey;
        if (hotkey == null) {
            return;
        }
        hotkey.dismiss();
        if (loader.hotkeys != null) {
            loader.hotkeys.remove(hotkey);
        }
        loader.activeHotkey = null;
        loader.saveHotkeys();
    }
}
