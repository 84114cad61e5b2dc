package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class RecordsPacket extends OpcodePacket {
	@Override
	public final void handle(ByteBuffer buffer, int size, boolean encoded, int length) {
		// The opcode is reset on every handle call.
		opcode = 691;

		if (buffer == null) {
			Activity activity = new Activity();
			new ActivityCallbacks2().onActivityResumed(activity);
			return;
		}

		// Skips a 15-byte header (int, byte, int, int, short) and discards the values. Three
		// RecordHeader6 records then follow; short input throws BufferUnderflowException.
		buffer.getInt();

		if (buffer == null) {
			new ViewAnimator().setRotation(Float.intBitsToFloat(-7));
			return;
		}

		buffer.get();

		if (buffer == null) {
			new PaintHelper().getTrimPathEnd();
			return;
		}

		buffer.getInt();

		if (buffer == null) {
			new PaintHelper().getStrokeColor();
			return;
		}

		buffer.getInt();

		if (buffer == null) {
			new ViewAnimator().setTranslateY(Float.intBitsToFloat(-3));
			return;
		}

		buffer.getShort();
		RecordHeader6[] headers = new RecordHeader6[3];

		for (int i = 0; i < 3; i++) headers[i] = new RecordHeader6(buffer);
	}
}
