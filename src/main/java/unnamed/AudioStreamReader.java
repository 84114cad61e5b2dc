/*
 * Reads little-endian numbers and raw bytes from an InputStream and counts consumed bytes in
 * position, or, through the second constructor, loads a WavSound into a static AudioTrack. The
 * constructors give the untyped fields different roles: source holds the stream or the WavSound,
 * and store holds a 2048-byte scratch buffer or the AudioTrack. The read, skip and close methods
 * cast source to InputStream, so they need an instance built from a stream.
 */
package unnamed;

import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;

public final class AudioStreamReader {

	public Object source;
	public Object store;
	public long position;

	public AudioStreamReader(InputStream source) {
		// Scratch space for readShort and readInt, which use only its first two or four bytes.
		this.store = new byte[2048];
		this.source = source;
	}

	public AudioStreamReader(WavSound ref) {
		int channelConfig;
		int audioFormat;
		if (ref.format.channels == 1) {
			channelConfig = 4; // CHANNEL_OUT_MONO
		} else {
			if (ref.format.channels != 2) {
				throw new InvalidParameterException("Invalid channels");
			}
			channelConfig = 12; // CHANNEL_OUT_STEREO
		}
		if (ref.format.bitsPerSample == 8) {
			audioFormat = 3; // ENCODING_PCM_8BIT
		} else {
			if (ref.format.bitsPerSample != 16) {
				throw new InvalidParameterException("Invalid encoding");
			}
			audioFormat = 2; // ENCODING_PCM_16BIT
		}
		// The track's buffer size equals the sample byte count, and in static mode the whole clip
		// is written once, up front.
		this.store = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, ref.format.sampleRate, channelConfig, audioFormat, ref.format.size, android.media.AudioTrack.MODE_STATIC);
		((AudioTrack) this.store).write(ref.format.samples, ref.format.offset, ref.format.size);
		this.source = ref;
	}

	public final void skip(int length) {
		try {
			long skipped;
			// InputStream.skip may skip fewer bytes than asked, so this loops until length bytes
			// are gone.
			for (skipped = 0L; skipped < length; ) {
				long count = ((InputStream) this.source).skip(length - skipped);
				// A zero or negative skip count does not show whether the stream has ended, so one
				// byte is read: -1 raises IOException, and any other result counts as one skipped
				// byte.
				if (count <= 0) {
					if (((InputStream) this.source).read() == -1) {
						throw new IOException("Unexpected end of stream");
					}
					count = 1;
				}
				skipped += count;
			}

			// Position advances only after the full length is skipped, so a failure part way
			// leaves it unchanged even though bytes were consumed.
			this.position += length;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final void close() throws IOException {
		try {
			((InputStream) this.source).close();
			this.source = null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final long getPosition() {
		return this.position;
	}

	public final byte readByte() throws IOException {
		int value = ((InputStream) this.source).read();
		if (value == -1) {
			throw new IOException("Unexpected end of stream");
		}
		++this.position;
		return (byte) value;
	}

	public final byte[] readBytes(int size) {
		byte[] value = new byte[size];
		this.readFully(value, size);
		return value;
	}

	/** Fills the first size bytes of buffer. */
	public final void readBytes(byte[] buffer, int size) {
		this.readFully(buffer, size);
	}

	public final void readFully(byte[] buffer, int offset) {
		try {
			int index;
			int count;
			// Fills buffer from index 0 until offset bytes are read, because read may return
			// fewer; offset is a count here, not a start index.
			for (index = 0; index < offset; index += count) {
				count = ((InputStream) this.source).read(buffer, index, offset - index);
				if (count == -1) {
					throw new IOException("Unexpected end of stream");
				}
			}
			this.position += offset;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final short readShort() {
		this.readFully((byte[]) this.store, 2);
		// Little-endian: bytes 0x34, 0x12 give 0x1234.
		int low = ((int) ((byte[]) this.store)[0]) & 255;
		int high = (((int) ((byte[]) this.store)[1]) & 255) << 8;
		return (short) (high | low);
	}

	public final int readInt() {
		this.readFully((byte[]) this.store, 4);
		// The top byte needs no mask because shifting by 24 pushes its sign extension out; bytes
		// 01 00 00 80 give 0x80000001, a negative int.
		int r0 = ((byte[]) this.store)[3] << 24;
		int r1 = (((int) ((byte[]) this.store)[2]) & 255) << 16;
		int r2 = (((int) ((byte[]) this.store)[1]) & 255) << 8;
		int r3 = ((int) ((byte[]) this.store)[0]) & 255;
		return r0 | r1 | r2 | r3;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so thrown leaves unchanged; callers write throw rethrow(...) so
		// the compiler sees their catch branch end.
		throw (T) thrown;
	}

}
