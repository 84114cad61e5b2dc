/*
 * Reads a record with opcode 2534 and refreshes the vending activity's items from it. The id is an
 * int when GameLauncher.settings.wideIds is set, otherwise an unsigned short. After it come a
 * short count and four ints, of which only the second is kept, as points. With skip set the whole
 * record is still consumed but nothing is refreshed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ServerPacketReader extends OpcodePacket {
	public ServerPacketReader() { }
	
	public final void handle(ByteBuffer buffer, int code, boolean skip, int signatureLength) {
		super.opcode = 2534;
		int id = 0;
		short num = 0;
		
		if (GameLauncher.settings.wideIds) {
			if (buffer == null) {
				Activity activity = new Activity();
				(new ActivityCallbacks3()).onActivityPrePaused(activity);
				return;
			}
			id = buffer.getInt();
		} else {
			short short1 = buffer.getShort();
			MessageDigest messageDigest = DigestHolder.digest;
			// The mask keeps ids above 32767 positive: a raw short of -2 becomes 65534.
			id = short1 & 65535;
			if (buffer == null) {
				Bundle savedInstanceState = new Bundle();
				Activity activity = new Activity();
				(new ActivityCallbacks()).onActivityCreated(activity, savedInstanceState);
				return;
			}
		}

		num = buffer.getShort();
		if (buffer == null) {
			(new ComponentActivity()).setContentView(4);
			return;
		}

		// Each discarded int must still be read, or points and the later fields would be taken
		// from the wrong offset.
		buffer.getInt();
		if (buffer == null) {
			(new ViewAnimator()).setScaleX(3.0E-45F);
			return;
		}

		int points = buffer.getInt();
		if (buffer == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks3()).onActivityStopped(activity);
			return;
		}

		buffer.getInt();
		if (buffer == null) {
			(new SceneRenderer()).render();
			return;
		}

		buffer.getInt();
		if (skip) {
			return;
		}

		// GameLauncher.dispatcher and its imageLoader must be non-null here; only the vending
		// activity itself is checked.
		VendingActivity vending = GameLauncher.dispatcher.imageLoader.vendingActivity;
		if (vending == null) {
			int[] states = new int[3];
			(new StateHelper()).onStateChange(states);
			return;
		}
		vending.refreshItems(id, num, points);
	}
}
