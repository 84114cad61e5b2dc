/*
 * Parses a fixed-layout record with opcode 124 into a RenderState2 and hands it to
 * PacketDecoder5.dispatch. handle reads the fields in strict order: a leading byte, an int stamp,
 * fourteen shorts, the mode and blend bytes, three position bytes and two trailing bytes, 40 bytes
 * in all. When broadcast is set it stops after consuming the whole record. Otherwise the copy step
 * widens bottom and colorIndex as unsigned 16-bit values and unpacks two 10-bit coordinates from
 * the position bytes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ProtocolPacket extends OpcodePacket {
	public short colorIndex;
	public short height;
	public short flags;
	public short layer;
	public short top;
	public short bottom;
	public short depth;
	public short scale;
	public short right;
	public int stamp;
	public short rotation;
	public short alpha;
	public short width;
	public short left;
	public byte mode;
	public byte blend;
	public byte[] pos;

	public ProtocolPacket() {
		// Exactly three bytes, because buffer.get(pos) in handle reads as many bytes as this array
		// holds.
		this.pos = new byte[3];
	}

	public final short getOpcode() {
		return 124;
	}

	public final ReportInfo parse(ByteBuffer payload) {
		return RarUtils.parse(this, payload);
	}

	public final void handle(ByteBuffer buffer, int conn, boolean broadcast, int length) {
		// Every read below advances the buffer, so reordering any of them shifts all later fields.
		buffer.get();
		if (buffer == null) {
			(new ComponentActivity()).setContentView(2);
			return;
		}

		stamp = buffer.getInt();
		if (buffer == null) {
			(new PaintHelper()).setStrokeWidth(Float.intBitsToFloat(-7));
			return;
		}

		width = buffer.getShort();
		if (buffer == null) {
			(new ComponentActivity()).setContentView(-4);
			return;
		}

		height = buffer.getShort();
		if (buffer == null) {
			(new SceneRenderer()).render();
			return;
		}

		left = buffer.getShort();
		if (buffer == null) {
			(new ContainerNode()).reset();
			return;
		}

		top = buffer.getShort();
		if (buffer == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks3()).onActivityStarted(activity);
			return;
		}

		right = buffer.getShort();
		if (buffer == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks2()).onActivityPaused(activity);
			return;
		}

		bottom = buffer.getShort();
		if (buffer == null) {
			(new ViewAnimator()).getRotation();
			return;
		}

		flags = buffer.getShort();
		if (buffer == null) {
			(new PaintHelper()).getFillColor();
			return;
		}

		layer = buffer.getShort();
		if (buffer == null) {
			(new StateDrawable()).setVisible(false, false);
			return;
		}

		colorIndex = buffer.getShort();
		if (buffer == null) {
			LayoutState2 state = new LayoutState2();
			(new LinearLayoutManager())._̳̅̕(state);
			return;
		}

		alpha = buffer.getShort();
		if (buffer == null) {
			(new AlphaHelper()).getRootAlpha();
			return;
		}

		depth = buffer.getShort();
		if (buffer == null) {
			Bundle bundle = new Bundle();
			(new StateSaver2()).onSaveInstanceState(bundle);
			return;
		}

		rotation = buffer.getShort();
		if (buffer == null) {
			(new TaskRunner()).run();
			return;
		}

		scale = buffer.getShort();
		if (buffer == null) {
			(new ViewAnimator()).getTranslateY();
			return;
		}

		// This short has no field; it is consumed only so the bytes after it line up.
		buffer.getShort();
		if (buffer == null) {
			(new SceneRenderer()).prepare();
			return;
		}

		mode = buffer.get();
		if (buffer == null) {
			(new ViewAnimator()).setPivotX(Float.intBitsToFloat(-3));
			return;
		}

		blend = buffer.get();
		byte[] posBytes = this.pos;
		if (buffer == null) {
			int[] reasonCodes = new int[6];
			(new StateHelper()).onStateChange(reasonCodes);
			return;
		}

		buffer.get(posBytes);
		if (buffer == null) {
			(new PaintHelper()).getTrimPathStart();
			return;
		}

		// These two trailing bytes are discarded, which completes the record before the broadcast
		// check.
		buffer.get();
		if (buffer == null) {
			(new ComponentActivity()).setContentView(1);
			return;
		}

		buffer.get();
		// With broadcast set, the packet's fields are updated but no render state is dispatched.
		if (broadcast) {
			return;
		}

		RenderState2 state = new RenderState2();
		state.index = -1;
		state.id = this.stamp;
		state.width = this.width;
		state.height = this.height;
		state.left = this.left;
		state.top = this.top;
		// The packet's right value goes into the state's edge field.
		state.edge = this.right;
		short unsignedBottom = this.bottom;
		MessageDigest messageDigest = DigestHolder.digest;
		// The mask reads bottom as unsigned: a raw short of -1 becomes 65535 instead of staying
		// -1.
		state.bottom = unsignedBottom & 0xFFFF;
		state.flags = this.flags;
		state.layer = this.layer;
		// colorIndex is widened the same way, giving 0 to 65535.
		state.colorIndex = this.colorIndex & 0xFFFF;
		state.alpha = this.alpha;
		state.depth = this.depth;
		state.rotation = this.rotation;
		state.scale = this.scale;
		state.blend = this.blend;
		ByteBuffer posBuffer = ByteBuffer.wrap(this.pos);
		byte[] byteArray = new byte[3];

		if (posBuffer == null) {
			(new AlphaHelper()).getRootAlpha();
			return;
		}

		posBuffer.get(byteArray);

		// Unpack two 10-bit coordinates from the three position bytes
		int twoByteValue = (((byteArray[0] & 0xFF) << 2) | ((byteArray[1] & 0xFF) >> 6));
		// Example: bytes 0x12, 0x34, 0x56 give a first value of (18 << 2) | (52 >> 6) = 72 and a
		// second of ((52 & 0x3F) << 4) | (86 >> 4) = 832 | 5 = 837; the low four bits of the third
		// byte are unused.
		int halfWordValue = (((byteArray[1] & 0xFF) & 0x3F) << 4);
		halfWordValue |= ((byteArray[2] & 0xFF) >> 4);

		// Both values are at most 1023, so the short casts keep them non-negative.
		state.position = new Point((short)twoByteValue, (short)halfWordValue);
		PacketDecoder5.dispatch(state);
	}
}
