package unnamed;

public final class ByteHeader2 extends Packet
{
	
	public ByteHeader2(Packet parent, byte[] b)
	{
		super(parent);
		// Writes into b in place at offsets 0, 4 and 6, in that order.
		StringTable.writeInt  (b, 0);
		
		StringTable.writeShort(b, 4);
		
		StringTable.writeShort(b, 6);
	}
}
