/*
 * Handles a long press on a hotkey's image by opening a dialog titled with
 * GameConstants.windowLabel for the hotkey's type, offering Move and Zoom, plus Delete for every
 * type other than 5 and 6. The index of the picked option goes to a HotkeySizeDialogListener built
 * on the same item, and the dialog uses GameLauncher.dispatcher as its context.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageLongClickListener implements View.OnLongClickListener {
    /**
     * Hotkey whose highlighted flag, type and icon decide the dialog; the same object is handed to
     * the dialog listener.
     */
    public final HotkeyItem item;

    public ImageLongClickListener(HotkeyItem item) {
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A hotkey picked up for moving returns false, leaving the long press unconsumed and
        // showing no dialog.
        if (item.highlighted) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);

        String name = GameConstants.windowLabel(item.type);
        if (builder == null) {
            new ViewAnimator().getRotation();
            return false;
        }
        builder.setTitle(name);

        String[] choices;
        // Types 5 and 6 get only Move and Zoom and no icon; other types show their image and also
        // Delete, so choice index 2 exists only for them.
        if (item.type == 5 || item.type == 6) {
            choices = new String[2];
            choices[0] = "Move";
            choices[1] = "Zoom";
        } else {
            ImageView image = item.icon;
            // An item without an icon view shows no dialog and leaves the press unconsumed.
            if (image == null) {
                new PaintHelper().getFillColor();
                return false;
            }
            Drawable icon = image.getDrawable();
            if (builder == null) {
                new AlphaHelper().setAlpha(Float.intBitsToFloat(0xFFFFFFFC));
                return true;
            }
            builder.setIcon(icon);

            choices = new String[3];
            choices[0] = "Move";
            choices[1] = "Zoom";
            choices[2] = "Delete";
        }

        HotkeySizeDialogListener listener = new HotkeySizeDialogListener(item);
        if (builder == null) {
            new ActorState().setState(3);
            return true;
        }
        builder.setItems(choices, listener);
        if (builder == null) {
            new ViewAnimator().getPivotY();
            return false;
        }
        builder.show();
        return true;
    }
}
