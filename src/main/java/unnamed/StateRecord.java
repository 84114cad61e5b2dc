/*
 * Decodes one binary record in a fixed field order: shorts, flag bytes, two counts, four shorts,
 * an offset, two small shorts, a pair-record array and a final flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StateRecord {

	public short first, second;
	public byte flag1;
	public int count1, count2, offset;
	public byte flag2;
	public short[] shorts = new short[4];
	public ShortPairRecord[] pairRecords = new ShortPairRecord[5];
	public short small1, small2;
	public byte flag3, flag4;

	public StateRecord(ByteBuffer block) {
		first = block.getShort();
		second = block.getShort();
		flag1 = block.get();
		count1 = block.getInt();
		count2 = block.getInt();
		flag2 = block.get();
		shorts = StringTable.readShorts(block, 4);
		offset = block.getInt();
		small1 = block.getShort();
		small2 = block.getShort();
		flag3 = block.get();
		// The array from readArray replaces the five-slot initial one, so its length is whatever
		// readArray returns.
		pairRecords = ShortPairRecord.readArray(block);
		flag4 = block.get();
	}

}
