package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * The NPC's input box: setValue opens a draggable dialog for a number or a text, and its OK sends
 * the answer to the NPC that asked. DialogDragListener moves the dialog with the drag state kept
 * here.
 */
public final class InputHandler {
    public final ImageLoader2 loader;
    public final Context context;
    public Dialog dialog;
    /** Raw touch point at the start of a drag, and the window's screen position then. */
    public final Vec2 downPos = new Vec2();
    public final Vec2 offset = new Vec2();

    public InputHandler(ImageLoader2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    /** Opens the box for the NPC npcId; number asks for a number, otherwise for a text (HeaderReader's 468). */
    public final void setValue(boolean number, int npcId) {
        GameLauncher.dispatcher.runOnUiThread(() -> open(!number, npcId));
    }

    private void open(boolean text, int npcId) {
        EditText field = new EditText(context);
        field.setInputType(text ? InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        dialog = new AlertDialog.Builder(context).setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String value = field.getText().toString();
                    if (text) {
                        GameLauncher.dispatcher.enqueue(new PacketBuilder(value, npcId));
                        return;
                    }
                    try {
                        GameLauncher.dispatcher.enqueue(new PacketBuilder(Integer.parseInt(value.trim()), npcId, 7));
                    } catch (NumberFormatException ignored) {
                        // Not a number: nothing is sent.
                    }
                }).create();
        dialog.show();
        dialog.getWindow().getDecorView().setOnTouchListener(new DialogDragListener(this));
    }
}
