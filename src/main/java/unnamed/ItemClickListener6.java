package unnamed;

import android.view.View;


/**
 * Passes the selected unit to the owner's interaction handler. Does nothing when no unit is
 * selected.
 */
public final class ItemClickListener6 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TouchController playerSelectHandler = GameLauncher.selection;
        UnitOverlayController unit = playerSelectHandler.selectedUnit;
        if (unit == null) {
            return;
        }
        UnitInteractionHandler interactionHandler = playerSelectHandler.owner.interaction;
        if (interactionHandler != null) {
            interactionHandler.handle(unit, null);
            return;
        }
        LayoutState2 layoutState2 = new LayoutState2();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
        linearLayoutManager._̺͊ͩ(layoutState2);
    }
}
