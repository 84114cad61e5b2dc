/*
 * Slot handler that works on the value held in view. On press it selects its first frame there,
 * and on release it resets the value. After either, it refreshes the ability activity if the image
 * loader holds one.
 */
package unnamed;

public final class SlotActionHandler extends ActorState {
    /** The value the slot picks; nothing sets it yet. */
    public AddressedValue view;

    public SlotActionHandler(HandlerContext context) {
    }

    @Override
    public final void onRelease(int index) {
        if (this.view == null) {
            (new PathAnimator()).getStrokeColor();
        } else {
            this.view.reset();
            AbilityActivity activity = GameLauncher.dispatcher.imageLoader.abilityActivity;
            // The refresh is skipped when no ability activity is open.
            if (activity != null) {
                if (activity == null) {
                    (new ViewHelper()).getRotation();
                } else {
                    activity.refresh();
                }
            }
        }
    }

    @Override
    public final void onPress(int index) {
        AddressedValue current = this.view;
        // frames comes from ActorState and is read before the view check, so it must hold at least
        // one entry; only that first entry is passed to select, with false.
        int first = this.frames[0];
        if (current == null) {
            (new MapHelper()).getChangingConfigurations();
        } else {
            current.select(first, false);
            AbilityActivity activity = GameLauncher.dispatcher.imageLoader.abilityActivity;
            if (activity != null) {
                if (activity == null) {
                    (new ByteHelper()).release();
                } else {
                    activity.refresh();
                }
            }
        }
    }
}
