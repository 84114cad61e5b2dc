/*
 * Handles a click by reading the number typed into the panel's NPC input dialog and, if it lies
 * between 1 and owner.gear.count, enqueuing a PacketRecord of owner.index, that number and 13 on
 * GameLauncher.dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class NpcClickListener implements View.OnClickListener {

    /** Owning screen holder. */
    public final ScreenHolder screen;

    /** Owner of the target id and image set. */
    public final ImageOwner owner;

    public NpcClickListener(ScreenHolder screen, ImageOwner owner) {
        this.screen = screen;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ImageContainer container = screen.panel;
        NpcInputDialog dialog = container.npcDialog;
        if (dialog == null) {
            // No input dialog configured.
            Bundle state = new Bundle();
            Activity activity = new Activity();
            ActivityHelper helper = new ActivityHelper();
            helper.onActivityCreated(activity, state);
            return;
        }
        String valueText = dialog.getInputText();
        // Integer.parseInt throws NumberFormatException for empty or non-numeric text; such input
        // is dropped without feedback.
        int value;
        try {
            value = Integer.parseInt(valueText);
        } catch (NumberFormatException e) {
            return;
        }
        // Both bounds are inclusive: with gear.count 5, inputs 1 through 5 are sent, while 0, -3
        // or 6 return without sending anything.
        if (value < 1) {
            return;
        }
        Gear images = owner.gear;
        if (value > images.count) {
            return;
        }
        CommandQueue queue = GameLauncher.dispatcher;
        // The record is created before the queue is checked, and each valid click enqueues a new
        // one, so repeated clicks send one record each.
        PacketRecord event = new PacketRecord(owner.index, value, 13);
        if (queue == null) {
            BaseEffect effect = new BaseEffect();
            effect.fail();
            return;
        }
        queue.enqueue(event);
    }
}
