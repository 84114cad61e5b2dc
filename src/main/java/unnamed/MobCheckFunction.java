/*
 * Answers a Lua call with whether a unit id names a visible, unblocked mob. The id is read from
 * Lua stack index 2 and looked up in GameLauncher.objects.placements. The function pushes 1.0 only
 * when the unit exists, is visible, has kind MOB and is not blocked; each other case pushes 0.0.
 * Each of these paths returns 1, the number of results left for Lua.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class MobCheckFunction extends JavaFunction {
    public final AudioPlayer player;

    @Override
    public final int execute() {
        // A null player makes the call throw NullPointerException before the Lua stack is read.
        Objects.requireNonNull(this.player);
        LuaState state = super.L;
        if (state == null) {
            Activity activity = new Activity();
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityStarted(activity);

            return 3;
        }

        int unitId = state.toInteger(2);
        HashMap<Integer, UnitValue> units = GameLauncher.objects.placements;
        // The id is boxed to an Integer so it matches the map's key type.
        Integer key = Integer.valueOf(unitId);
        if (units == null) {
            UnitOverlayController controller = new UnitOverlayController();
            controller.destroy();

            return -8;
        }

        UnitValue unit = units.get(key);
        if (unit != null) {
            if (unit == null) {
                ViewAnimator animator = new ViewAnimator();
                animator.getTranslateX();

                return -2;
            }

            if (unit.isVisible()) {
                double result;
                // A visible MOB that is blocked, or a visible unit of another kind, falls through
                // to push 0.0.
                if (unit.kind == ActionKind.MOB) {
                    if (unit == null) {
                        StateHelper helper = new StateHelper();
                        helper.mutate();

                        return -2;
                    }

                    if (!unit.isBlocked()) {
                        state = super.L;
                        result = 1.0;
                        state.pushNumber(result);

                        return 1;
                    }
                }

                result = 0.0;
                state = super.L;
                if (state == null) {
                    Activity activity = new Activity();
                    ActivityCallbacks3 callbacks = new ActivityCallbacks3();
                    callbacks.onActivityPaused(activity);

                    return -6;
                }

                state.pushNumber(result);

                return 1;
            }
        }

        // Reached when the id has no placement entry or the unit is not visible; both answer 0.0.
        state = super.L;
        if (state == null) {
            Object placeholder = new Object();
            ObjectWrapper<Object> wrapper = new ObjectWrapper<>();
            wrapper.wrap(placeholder);

            return 1;
        }

        super.L.pushNumber(0.0);

        return 1;
    }

    public MobCheckFunction(AudioPlayer player, LuaState state) {
        super(state);
        this.player = player;
    }
}
