package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * The create button of character creation (the popup's, or the second page's): asks the
 * character server to make a character of the typed name with the chosen hair style and colour
 * in the slot that opened it, then closes the dialog.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final int position;
    public final Dialog dialog;

    /** The popup's button: the slot is the position that opened the popup. */
    public CreateClickListener(HostScreen screen, int position) {
        this.nameInput = screen.nameInput;
        this.position = position;
        this.dialog = HostScreen.dialog;
    }

    /** The second page's button: the adapter was made for its slot. */
    public CreateClickListener(CharacterAdapter adapter, CharacterViewHolder holder) {
        this.nameInput = holder.etName;
        this.position = adapter.characterType;
        this.dialog = adapter.dialog;
    }

    @Override
    public final void onClick(View view) {
        String name = nameInput.getText().toString();
        if (name.isEmpty()) {
            return;
        }
        // The packet carries the hair colour before the style.
        GameLauncher.dispatcher.enqueue(new NameSetPacket(name, (byte) position,
                (short) CharacterAdapter.selectedFace, (short) CharacterAdapter.selectedColor));
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
