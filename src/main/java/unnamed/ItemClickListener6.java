/*
 * Click handler that reads the selected unit from GameLauncher.selection. When both that unit and
 * the renderer's interaction handler exist, it calls performAction with the unit and null; with no
 * selected unit the click does nothing.
 */
package unnamed;

import android.view.View;


public final class ItemClickListener6 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TouchController playerSelectHandler = GameLauncher.selection;
        UnitOverlayController unit = playerSelectHandler.selectedUnit;
        if (unit == null) {
            return;
        }
        UnitInteractionHandler interactionHandler = playerSelectHandler.renderer.handler;
        if (interactionHandler != null) {
            interactionHandler.performAction(unit, null);
            return;
        }
        LayoutState2 layoutState2 = new LayoutState2();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
        linearLayoutManager._̺͊ͩ(layoutState2);
    }
}
