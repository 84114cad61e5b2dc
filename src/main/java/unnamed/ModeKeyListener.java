/*
 * Handles key down and key up the same way. It looks up the unit overlay stored under the key
 * value in the selection renderer's overlays map, and activates that overlay when its unit is of
 * kind PC. Because both events call activate, one press and release activates a PC overlay twice.
 */
package unnamed;

import java.util.HashMap;

public final class ModeKeyListener extends ActorState {
    public ModeKeyListener(HandlerContext handlerContext) {
    }

    @Override
    public final void onKeyDown(int i) {
        HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
        Integer key = i;
        if (overlays == null) {
            new FileCache().store(new byte[6]);
            return;
        }
        // Every key passed here must have an overlay entry, because that entry's unit is read
        // directly. For example, with i = 3 and overlay 3's unit of kind PC, overlay 3 is
        // activated; any other kind leaves it untouched.
        if (overlays.get(key).unit.kind == ActionKind.PC) {
            HashMap<Integer, UnitOverlayController> overlays2 = GameLauncher.selection.renderer.overlays;
            Integer key2 = i;
            if (overlays2 == null) {
                new AnimatedView().setPivotY(Float.intBitsToFloat(0xfffffffa));
                return;
            }
            UnitOverlayController unitOverlayController = overlays2.get(key2);
            if (unitOverlayController == null) {
                new FaultReporter().report();
            } else {
                unitOverlayController.activate();
            }
        }
    }

    @Override
    public final void onKeyUp(int i) {
        HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
        Integer key = i;
        if (overlays == null) {
            new StateQueue().clear();
            return;
        }
        // This is the same lookup as onKeyDown, and key up also calls activate.
        if (overlays.get(key).unit.kind == ActionKind.PC) {
            HashMap<Integer, UnitOverlayController> overlays2 = GameLauncher.selection.renderer.overlays;
            Integer key2 = i;
            if (overlays2 == null) {
                new ValueBox<>().set(new Object());
                return;
            }
            UnitOverlayController unitOverlayController = overlays2.get(key2);
            if (unitOverlayController == null) {
                new ObjectHolder().hold(new Object());
            } else {
                unitOverlayController.activate();
            }
        }
    }
}
