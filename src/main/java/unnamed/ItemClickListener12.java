/*
 * Stores the tapped row's index on the shared FriendsScreen, then opens that screen's dialog, so
 * handlers attached to the dialog can later read which row was chosen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener12 implements AdapterView.OnItemClickListener {

    public final FriendsScreen screen;

    public ItemClickListener12(FriendsScreen screen) {
        this.screen = screen;
    }

    @Override 
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendsScreen screenVar = screen;
        screenVar.selectedPosition = position;
        Dialog dialog = screenVar.dialog;
        // The position is stored before this check, so it is kept even when no dialog has been
        // built yet.
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
