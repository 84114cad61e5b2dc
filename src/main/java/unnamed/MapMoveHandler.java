/*
 * Handles a map-change packet. It reads the destination map name, an IPv4 address and a port from
 * the buffer. Unless the packet is only being dumped, it then deactivates the player sprite and
 * stores the map name, the address as dotted text and the port in the launcher's NamedEntry.
 * Finally it asks GameLauncher to connect to the map.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;

public final class MapMoveHandler extends OpcodePacket {

	@Override
	public final void handlePacket(ByteBuffer buf, int ping, boolean dump, int magic) {
		opcode = 146;
		// Fields are read in a fixed order: the name (read with a length of 16), two shorts that
		// are skipped, a 4-byte address and a 2-byte port. Each read advances the buffer, so the
		// order must stay as it is.
		String mapdname = StringTable.readString(buf, 16, 1);
		if(buf == null) {
			Activity activity = new Activity();
			new ActivityCallbacks().onActivityStopped(activity);
			return;
		}
		buf.getShort();
		if(buf == null) {
			SceneRenderer renderer = new SceneRenderer();
			renderer.fail();
			return;
		}
		buf.getShort();
		if(buf == null) {
			UnitOverlayController textureAnimator = new UnitOverlayController();
			textureAnimator.fail();
			return;
		}
		int packedIp = buf.getInt();
		if(buf == null) {
			ErrorReporter2 rep = new ErrorReporter2();
			ErrorInfo error = new ErrorInfo();
			rep.report(error);
			return;
		}
		short mapport = buf.getShort();
		// In dump mode the fields are still consumed from the buffer, but no warp happens.
		if(dump) return;
		warpTo(mapdname, packedIp, mapport);
	}
	
	public static void warpTo(String mapName, int addr, short port) {
		if(mapName == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityPreDestroyed(activity);
			return;
		}
		// Drops a trailing .gat: for "town.gat" the index is 8 - 4 = 4, and the name becomes
		// "town".
		if(mapName.endsWith(".gat")) {
			if(mapName == null) {
				ContainerNode node = new ContainerNode();
				node.abort();
				return;
			}
			int index = mapName.length() - ".gat".length();
			if(mapName == null) {
				StateDrawable drawable = new StateDrawable();
				drawable.mutate();
				return;
			}
			mapName = mapName.substring(0, index);
		}
		GameSession session = GameLauncher.dispatcher.session;
		ActorSprite player = GameLauncher.objects.player;
		if(player == null) {
			NameTable table = new NameTable();
			table.fail();
			return;
		}
		player.setActive(false);
		NamedEntry e = GameLauncher.instance.entry;
		StringBuilder b = new StringBuilder();
		int ip = addr & 0xff;
		if(b == null) {
			ErrorReporter2 reporter = new ErrorReporter2();
			ErrorInfo info = new ErrorInfo();
			reporter.report(info);
			return;
		}
		b.append(ip);
		if(b == null) {
			ErrorReporter2 reporter = new ErrorReporter2();
			reporter.halt();
			return;
		}
		b.append(".");
		ip = (addr >> 8) & 0xff;
		if(b == null) {
			Activity activity = new Activity();
			new ActivityCallbacks().onActivityStopped(activity);
			return;
		}
		b.append(ip);
		if(b == null) {
			ContainerNode node = new ContainerNode();
			node.abort();
			return;
		}
		b.append(".");
		ip = (addr >> 16) & 0xff;
		if(b == null) {
			ViewAnimator animator = new ViewAnimator();
			animator.getScaleX();
			return;
		}
		b.append(ip);
		if(b == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityPostResumed(activity);
			return;
		}
		b.append(".");
		ip = (addr >> 24) & 0xff;
		if(b == null) {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
			linearLayoutManager._͇̙͑();
			return;
		}
		b.append(ip);
		if(b == null) {
			Object object = new Object();
			ObjectHolder holder = new ObjectHolder();
			holder.store(object);
			return;
		}
		e.name = b.toString();
		e.mapName = mapName;
		e.mapPort = port;
		GameLauncher.connectMap();
	}
}
