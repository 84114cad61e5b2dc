/*
 * Abstract packet with the fixed id 2584, holding a tag, padding and flags; decoding is handed to
 * RarUtils.parse.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BinaryRecord implements Packet {

	public byte tag;
	public byte[] padding = new byte[3];
	public byte[] flags = new byte[2];

	@Override
	public final short  getId() {
		return   2584;
	}
	
	@Override
	public final ReportInfo decode(ByteBuffer buf) {
		return   RarUtils.parse(this, buf);
	}
	
}
