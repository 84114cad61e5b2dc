/*
 * Lua-callable function that takes stack slots 3, 4 and 5 as widget id, plane and a value. It
 * stores the value as the volume of the audio player's header, then sends a packet through the
 * shared action dispatcher: a PacketRecord when the header's stats kind is HOM, otherwise a
 * PacketBuilder carrying plane and widget id as shorts. On success it pushes nil and reports one
 * return value.
 */
package unnamed;

import android.app.Activity;


import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaSetOverlayFunction extends JavaFunction {
	
    public final AudioPlayer audioPlayer;

    public LuaSetOverlayFunction(AudioPlayer audioPlayer, LuaState luaState) {
        super(luaState);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final int execute() {
        Objects.requireNonNull(audioPlayer);
        LuaState luaState = L;
        if (luaState == null) {
            new ViewAnimator().getTranslateY();
            return -7;
        }
        luaState.toInteger(2);
        LuaState widgetState = L;
        if (widgetState == null) {
            new UnitOverlayController().update(-9884L);
            return 5;
        }
        int widgetId = widgetState.toInteger(3);
        LuaState planeState = L;
        if (planeState == null) {
            new LinearLayoutManager()._͇̙͑();
            return 1;
        }
        int plane = planeState.toInteger(4);
        LuaState xState = L;
        if (xState == null) {
            new SceneRenderer().reset();
            return 1;
        }
        int x = xState.toInteger(5);
        PageHeader header = audioPlayer.header;
        header.volume = x;
        // PacketRecord takes plane and widget id as ints, whereas the PacketBuilder path below
        // narrows them to short.
        if (header.stats.kind == ActionKind.HOM) {
            GameLauncher.actionDispatcher.send(new PacketRecord(plane, widgetId, x));
        } else {
            ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
            // Narrowing keeps only the low 16 bits, so plane 70000 is sent as 4464.
            PacketBuilder packetBuilder = new PacketBuilder((short) plane, (short) widgetId, x);
            if (actionDispatcher == null) {
                new StateHelper().onStateChange(new int[1]);
                return 4;
            }
            actionDispatcher.send(packetBuilder);
        }
        LuaState resultState = L;
        if (resultState == null) {
            new ActivityCallbacks2().onActivityStarted(new Activity());
            return 5;
        }
        // The pushed nil is the single result that the return value of 1 announces to Lua.
        resultState.pushNil();
        return 1;
    }
    
}
