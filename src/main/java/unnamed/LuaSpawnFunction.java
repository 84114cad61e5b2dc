/*
 * Lua-callable function that reads stack arguments 2 and 3 as integers x and y, queues a
 * PacketRecord built from them and 1 on the dispatcher, and sets to 3 the state of the placement
 * keyed by this player's configured id. It pushes nil and reports one return value.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class LuaSpawnFunction extends JavaFunction {
	public final AudioPlayer audioPlayer;

	public LuaSpawnFunction(AudioPlayer player, LuaState state) {
		super(state);
		this.audioPlayer = player;
	}

	@Override
	public final int execute() {
		Objects.requireNonNull(this.audioPlayer);
		var x = L.toInteger(2);
		var y = L.toInteger(3);
		var event = new PacketRecord(x, y, 1);
		GameLauncher.dispatcher.enqueue(event);

		var id = this.audioPlayer.config.settings.id;
		GameLauncher.objects.getPlacement(id).state = 3;
		L.pushNil();
		return 1;
	}
}
