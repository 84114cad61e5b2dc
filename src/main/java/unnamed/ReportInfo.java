/*
 * Offset and record size that size the crash records being read.
 */
package unnamed;

public final class ReportInfo {
	public int offset;

	public int recordSize;

	public PacketCodec packet;
}
