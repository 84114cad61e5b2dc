/*
 * Wraps a byte stream so that each CR LF pair is read as the platform line separator; where the
 * separator already is CR LF, every read passes straight through. Conversion pushes the separator
 * bytes back into the pushback buffer and reads them out again, so the buffer is sized to hold the
 * whole separator plus one byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Input stream wrapper to always normalize any CRLF sequence to
 * the lineSeparator of the current platform.
 */
public final class CrlfNormalizingInputStream extends PushbackInputStream {
	/** The line-separator used by the platform as a byte array */
	public static final byte[] lineSeparatorBytes;
	public static final boolean lineSeparatorIsCrlf;
	
	static {
		final String sep = System.getProperty("line.separator");
		lineSeparatorIsCrlf = sep.equals("\r\n");
		lineSeparatorBytes = sep.getBytes(StandardCharsets.US_ASCII);
	}
	
	/** Bytes left to fill in the current read call */
	public int pending;
	
	public CrlfNormalizingInputStream(InputStream in) {
		super(in, lineSeparatorBytes.length + 1);
	}
	
	@Override
	public int available() throws IOException {
		if (in == null)
			throw new IOException("Stream closed");
		return buf.length - pos + in.available();
	}
	
	@Override
	public int read() throws IOException {
		if (lineSeparatorIsCrlf)
			return super.read();
		return readByte();
	}
	
	@Override
	public int read(final byte[] b) throws IOException {
		return read(b, 0, b.length);
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (lineSeparatorIsCrlf)
			return super.read(b, off, len);
		
		if (len < 1)
			return 0;
		
		// Reads at most what is reported available; when that is zero, pending becomes 1, so one
		// byte is still read and the call can block rather than return 0.
		len = Math.min(len, available());
		pending = len;
		
		if (len < 1)
			pending = 1;
		
		int i = off;
		int ch = readByte();
		
		if (ch == -1)
			return -1;
		
		for (;;)
		{
			b[i++] = (byte) ch;
			
			if (--pending < 1 || (ch = readByte()) == -1)
				break;
		}
		
		return i - off;
	}
	
	public int readByte() throws IOException {
		int ch = super.read();
		
		// A lone CR is returned as is; the byte after it, unless end of stream, is pushed back for
		// the next read.
		if (ch == '\r') {
			ch = super.read();
			
			if (ch != '\n') {
				if (ch != -1)
					unread(ch);
				return '\r';
			}
			else {
				// The LF is replaced by the separator bytes: the first is returned now and the
				// rest stay buffered for the following reads.
				unread(lineSeparatorBytes);
				ch = super.read();
				--pending;
			}
		}
		
		return ch;
	}
}
