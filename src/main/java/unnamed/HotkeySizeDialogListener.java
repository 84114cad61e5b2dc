package unnamed;

import android.content.DialogInterface;

/**
 * The choice made in a hotkey's long-press dialog: 0 Move picks the hotkey up (it shows
 * highlighted, its touch listener moves it, and the action button's long press offers to clear
 * it), 1 Zoom switches it between the small and the large size, 2 Delete takes it off the bar;
 * the bar is kept for the next start.
 */
public final class HotkeySizeDialogListener implements DialogInterface.OnClickListener {
    public final HotkeyItem item;

    public HotkeySizeDialogListener(HotkeyItem item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                item.highlighted = true;
                GameLauncher.dispatcher.imageLoader.activeHotkey = item;
                item.updateFilter();
                break;
            case 1:
                IntPoint next = item.size.x == HotkeyItem.LARGE_SIZE.x ? HotkeyItem.SMALL_SIZE : HotkeyItem.LARGE_SIZE;
                item.size.set(next.x, next.y);
                item.updateSize();
                GameLauncher.dispatcher.imageLoader.saveHotkeys();
                break;
            case 2:
                item.dismiss();
                GameLauncher.dispatcher.imageLoader.hotkeys.remove(item);
                GameLauncher.dispatcher.imageLoader.saveHotkeys();
                break;
            default:
                break;
        }
    }
}
