/*
 * Decodes a fixed-layout record from a byte buffer into a RecordData object, reading fields in
 * sequence in the buffer's byte order. It then reads a trailing payload of size bytes and hands
 * the record to PacketReader5.bind unless the packet is encrypted. Two settings flags change the
 * layout: wideIds widens two id fields from 2 to 4 bytes, and legacyFormat adds one 2-byte field.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public final class RecordPacketHandler extends BasePacketHandler {
	@Override
	public void decode(ByteBuffer packet, int size, boolean encrypted, int version) {
		// The opcode is set before any field is read, so it is already in place when decoding
		// stops early at the size check.
		super.opcode = 0x09fd;
		RecordData data = new RecordData();
		
		if (packet == null) {
			new ViewHelper().getGroupName();
			return;
		}
		// Each get advances the buffer position, so adding, removing or reordering any read shifts
		// every field after it.
		data.type = packet.get();
		
		if (packet == null) {
			new PathAnimator().getTrimPathEnd();
			return;
		}
		data.id = packet.getInt();
		
		if (packet == null) {
			new Command2().setDelay();
			return;
		}
		// These four bytes are read but not stored, which skips them.
		packet.getInt();
		
		if (packet == null) {
			new PathAnimator().getTrimPathOffset();
			return;
		}
		data.width = packet.getShort();
		
		if (packet == null) {
			new FilterHelper().setFilterEnabled(true);
			return;
		}
		data.height = packet.getShort();
		
		if (packet == null) {
			Bundle outState = new Bundle();
			Activity activity = new Activity();
			new ActivityLifecycle().onActivitySaveInstanceState(activity, outState);
			return;
		}
		data.depth = packet.getShort();
		
		if (packet == null) {
			int[] newState = new int[5];
			new DrawableController().onStateChange(newState);
			return;
		}
		data.count = packet.getInt();
		
		if (packet == null) {
			new ErrorReporter2().report();
			return;
		}
		data.flags = packet.getShort();
		
		if (packet == null) {
			new PathAnimator().getTrimPathOffset();
			return;
		}
		data.level = packet.getShort();
		
		// In the narrow form each id is read as a signed short and masked to 16 bits, so a raw
		// short of -1 becomes 65535 rather than -1.
		int tileIdMask = 0xffff;
		
		if (GameLauncher.settings.wideIds) {
			if (packet == null) {
				Object obj = new Object();
				new ObjectHolder<>().store(obj);
				return;
			}
			// With wideIds the id is a full 4-byte int and no mask is applied.
			data.first = packet.getInt();
		} else {
			short rawId = packet.getShort();
			MessageDigest digest = DigestHolder.digest;
			data.first = rawId & tileIdMask;
		}
		
		if (GameLauncher.settings.wideIds) {
			if (packet == null) {
				ArrayEntry[] entries = new ArrayEntry[3];
				new ArrayHelper().fill(entries, -7);
				return;
			}
			data.second = packet.getInt();
		} else {
			short rawId2 = packet.getShort();
			MessageDigest digest = DigestHolder.digest;
			data.second = rawId2 & tileIdMask;
		}
		
		if (packet == null) {
			Object obj = new Object();
			new CPtr().equals(obj);
			return;
		}
		data.third = packet.getShort();
		
		if (packet == null) {
			new ByteBufferUtils().flush();
			return;
		}
		// The timestamp is not stored on the record; it is passed separately to bind at the end.
		int timestamp = packet.getInt();
		
		if (packet == null) {
			LayoutState2 listHelper = new LayoutState2();
			new LinearLayoutManager()._̺͊ͩ(listHelper);
			return;
		}
		data.fourth = packet.getShort();
		
		if (packet == null) {
			new AlphaHelper().getAlpha();
			return;
		}
		data.fifth = packet.getShort();
		
		if (packet == null) {
			new Command2().setDelay();
			return;
		}
		data.sixth = packet.getShort();
		
		if (packet == null) {
			new AlphaHelper().getAlpha();
			return;
		}
		data.seventh = packet.getShort();
		
		if (packet == null) {
			new Command2().setDelay();
			return;
		}
		packet.getShort();
		
		// Without legacyFormat, eighth is set to 0 and no bytes are consumed, so every later field
		// begins 2 bytes earlier in the buffer.
		if (GameLauncher.settings.legacyFormat) {
			if (packet == null) {
				new ViewHelper().setScaleX(Float.intBitsToFloat(0xfffffffd));
				return;
			}
			data.eighth = packet.getShort();
		} else {
			data.eighth = 0;
		}
		
		if (packet == null) {
			Activity a = new Activity();
			new ActivityHelper().onActivityStopped(a);
			return;
		}
		data.ninth = packet.getInt();
		
		if (packet == null) {
			Object newVal = new Object();
			new ObjectHolder<>().push(newVal);
			return;
		}
		data.tenth = packet.getShort();
		
		if (packet == null) {
			LayoutState2 listHelper2 = new LayoutState2();
			new LinearLayoutManager()._͗̽̃(listHelper2);
			return;
		}
		data.eleventh = packet.getShort();
		
		if (packet == null) {
			Bundle outState = new Bundle();
			new ActivityCreator().onSaveInstanceState(outState);
			return;
		}
		data.twelfth = packet.getInt();
		
		if (packet == null) {
			Activity activity = new Activity();
			new ActivityLifecycle().onActivityDestroyed(activity);
			return;
		}
		// Values read without assignment here and further down are skipped, which keeps the
		// offsets of the later fields right.
		packet.get();
		
		if (packet == null) {
			new ViewHelper().getTranslateX();
			return;
		}
		data.thirteenth = packet.get();
		
		// The ResourcePacket is built over the same buffer at this point in the sequence; it
		// supplies extra and is also handed to bind at the end.
		ResourcePacket connection = new ResourcePacket(packet);
		if (connection == null) {
			new ErrorReporter2().report();
			return;
		}
		data.extra = connection.getValue();
		
		if (packet == null) {
			new BaseEffect2().apply();
			return;
		}
		packet.get();
		
		if (packet == null) {
			new FilterHelper().setFilterEnabled(true);
			return;
		}
		packet.get();
		
		if (packet == null) {
			new ViewHelper().getGroupName();
			return;
		}
		data.fourteenth = packet.getShort();
		
		if (packet == null) {
			Activity newActivityRef = new Activity();
			new ActivityCallbacks().onActivityStarted(newActivityRef);
			return;
		}
		packet.getShort();
		
		if (packet == null) {
			new PathAnimator().setFillAlpha(4e-45f);
			return;
		}
		data.fifteenth = packet.getInt();
		
		if (packet == null) {
			new Command2().setDuration(-11620L);
			return;
		}
		data.sixteenth = packet.getInt();
		
		if (packet == null) {
			Bundle outState2 = new Bundle();
			Activity parent = new Activity();
			new ActivityLifecycle().onActivityPostCreated(parent, outState2);
			return;
		}
		packet.get();
		
		if (packet == null) {
			ErrorInfo errorInfo = new ErrorInfo();
			new ErrorReporter2().reportInfo(errorInfo);
			return;
		}
		data.seventeenth = packet.getShort();
		
		// The payload is read only when size fits in the remaining bytes; for example, size 20
		// with 12 bytes left returns here without binding. This check also stops get(rawPayload)
		// from throwing BufferUnderflowException.
		if (size < 0 || size > packet.remaining()) {
			return;
		}
		byte rawPayload[] = new byte[size];
		if (packet == null) {
			Activity activity2 = new Activity();
			new ActivityLifecycle().onActivityResumed(activity2);
			return;
		}
		packet.get(rawPayload);
		data.payload = rawPayload;
		
		// Encrypted packets are decoded in full but never bound.
		if (encrypted) {
			return;
		}
		
		// Only at this step is the record passed on, together with the earlier timestamp and the
		// ResourcePacket.
		PacketReader5.bind(data, timestamp, connection);
	}
}
