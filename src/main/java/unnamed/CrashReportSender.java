/*
 * Reads a crash log saved in the app's files directory, deletes it, and parses it as little-endian
 * binary data. When the first short matches the CB_CRASHREPORT4 code, the records are read into a
 * CrashLog, which is dispatched. Every path that reaches the end then dispatches a new
 * ShieldViewTable.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public final class CrashReportSender implements Runnable {
	public final Dispatcher queue;

	public CrashReportSender(Dispatcher queue) {
		this.queue = queue;
	}

	@Override
	public final void run() {
		Dispatcher queue = this.queue;
		// Throws a NullPointerException before any file work when the queue has no handler.
		Objects.requireNonNull(queue.handler);

		try {
			File logFile = new File(GameLauncher.dispatcher.getFilesDir(), "last_andro_crash.log");
			byte[] raw = DigestHolder.readBytes(logFile);
			// The file is deleted as soon as its bytes are read, before parsing, so a later run
			// will not find it even if parsing fails.
			logFile.delete();
			ByteBuffer reader = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
			reader.position(0);
			CrashLog crash = new CrashLog();
			short id = reader.getShort();

			if(id != PacketType.CB_CRASHREPORT4.code) {
				Integer.toString(id, 16);
				PacketType pt = PacketType.CB_CRASHREPORT4;
				Integer.toString(pt.code, 16);

			} else {
				ReportInfo info = RarUtils.parse(crash, null);
				// records follow the 4-byte header and the fixed-size part
				int count = reader.remaining();
				// getShort already moved the position to 2. For example, 110 bytes leave 108
				// remaining; with offset 20 this gives 108-20-4 = 84, and a record size of 8 gives
				// 10 records, read over 20+80 = 100 bytes.
				count -= info.offset;
				count -= 4;
				int packetCount = 0;
				// A zero record size leaves packetCount at 0 instead of dividing by zero.
				if(info.recordSize != 0) packetCount = count /info.recordSize;
				reader.position(4);
				crash.read(reader, packetCount, true, info.offset +info.recordSize *packetCount);
				GameLauncher.dispatcher.dispatch(crash);
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {
			if(e == null) {
				ViewAnimator item = new ViewAnimator();
				item.getScaleX();
				return;
			}
			e.printStackTrace();
		}

		// Also reached after a missing file or another caught IOException.
		GameLauncher.dispatcher.dispatch(new ShieldViewTable(GameLauncher.dispatcher));
	}
}
