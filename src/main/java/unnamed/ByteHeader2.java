package unnamed;

public final class ByteHeader2 extends BaseHeader
{
	
	public ByteHeader2(BaseHeader parent, byte[] b)
	{
		super(parent);
		// Writes into b in place at offsets 0, 4 and 6, in that order.
		StringTable.writeInt  (b, 0);
		
		StringTable.writeShort(b, 4);
		
		StringTable.writeShort(b, 6);
	}
}
