/*
 * An entry created under a parent that passes its byte array to three StringTable write calls.
 */
package unnamed;

public final class ByteHeader2 extends EntryBase
{
	
	public ByteHeader2(EntryBase parent, byte[] b)
	{
		super(parent);
		StringTable.writeInt  (b, 0);
		
		StringTable.writeShort(b, 4);
		
		StringTable.writeShort(b, 6);
	}
}
