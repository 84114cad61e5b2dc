package unnamed;

import android.view.View;

/**
 * The click of three views: an input dialog's OK button closes the dialog and hands the click on
 * to the dialog's confirm listener; a row of the skill list makes its skill, at the level chosen
 * for the row, the one that waits for a target; a received letter's zeny icon and field have no action of their own.
 */
public final class ClickListener implements View.OnClickListener {
    public final NpcInputDialog dialog;
    public final ViewHolder row;
    public final LetterReadPage letter;

    public ClickListener(NpcInputDialog dialog) {
        this.dialog = dialog;
        this.row = null;
        this.letter = null;
    }

    public ClickListener(ViewHolder row) {
        this.dialog = null;
        this.row = row;
        this.letter = null;
    }

    public ClickListener(LetterReadPage letter) {
        this.dialog = null;
        this.row = null;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            if (dialog.confirmListener != null) {
                dialog.confirmListener.onClick(view);
            }
        } else if (row != null) {
            // At the level that the level menu holds for the row, else the skill's own.
            ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
            ui.show(row.block, ui.values.getOrDefault(row.position, row.block.py), view);
        }
    }
}
