package unnamed;

import android.view.View;

/**
 * The delete button of the character select screen: asks for the text that confirms the deletion;
 * its button (ButtonClickListener2) sends it with the selected slot.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final CharacterSelectPager pager;

    public DeleteClickListener(CharacterSelectPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        NpcInputDialog dialog = new NpcInputDialog("Delete character: enter your e-mail", false, null, null);
        dialog.confirmListener = new ButtonClickListener2(pager, dialog);
        dialog.show(true);
    }
}
