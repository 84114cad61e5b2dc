package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;

import com.roworkshop.andro.rushro2.R;

/**
 * The choice made in a hotkey's long-press dialog: 0 Move picks the hotkey up (it shows
 * highlighted, its touch listener moves it, and the action button's long press offers to clear
 * it), 1 Zoom opens the hotkey_size dialog, whose seek bar sizes it (SeekBarProgressListener), 2
 * Delete takes it off the bar; the bar is kept for the next start.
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
                View zoom = XmlLayout.inflate(GameLauncher.dispatcher, R.layout.hotkey_size);
                SeekBar bar = (SeekBar) zoom.findViewById(R.id.seekBar1);
                // The progress is the text size that the listener keeps: progress 0 is the large size.
                bar.setProgress(item.textSize);
                bar.setOnSeekBarChangeListener(new SeekBarProgressListener(item));
                new AlertDialog.Builder(GameLauncher.dispatcher).setView(zoom).setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(closed -> GameLauncher.dispatcher.imageLoader.saveHotkeys()).show();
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
