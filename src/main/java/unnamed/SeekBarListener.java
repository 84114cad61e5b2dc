package unnamed;

import android.widget.SeekBar;

/**
 * Shows the chat room capacity that the seek bar picks in the capacity field: progress 0 to 18
 * stands for 2 to 20 people.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChatroomCreateActivity activity;

    public SeekBarListener(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.capacityEdit.setText(String.valueOf(progress + 2));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
