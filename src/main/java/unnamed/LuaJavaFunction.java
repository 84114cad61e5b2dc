/*
 * Lua-callable function that reads an integer argument, queues a PacketRecord built from it on the
 * shared GameLauncher dispatcher and hands nil back to Lua. A missing Lua state or a missing
 * dispatcher ends the call early with a negative code, so nothing is queued in those cases.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaJavaFunction extends JavaFunction {

  public final AudioPlayer instance;

  public LuaJavaFunction(AudioPlayer instance, LuaState luaState) {
    super(luaState);
    this.instance = instance;
  }

  @Override
  public final int execute() {
    // Throws NullPointerException when no AudioPlayer was supplied, before the Lua stack is read.
    Objects.requireNonNull(instance);
    LuaState s = this.L;
    if (s == null) {
      new TextFilterCompat().setEnabled(false);
      return -5;
    }

    // Only argument 2 is read; it becomes the first value of the queued PacketRecord, which is
    // always paired with 3.
    int val = s.toInteger(2);
    ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
    PacketRecord mcqc = new PacketRecord(val, 3);
    if (dispatcher == null) {
      new PaintHelper().setFillAlpha(1.0E-44F);
      return -7;
    } else {
      // The packet is queued before nil is pushed, so it stays queued even if the later state
      // check fails.
      dispatcher.enqueue(mcqc);
      LuaState ls = this.L;
      if (ls == null) {
        new PacketDecoder2().flush();
        return -1;
      } else {
        ls.pushNil();
        // Under the LuaJava contract, 1 is the count of values pushed for Lua, here the single
        // nil.
        return 1;
      }
    }
  }
}
