package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;

/**
 * Reads one element of the table's vector out of a shared ByteBuffer. Every position is found by
 * following relative offsets stored in the buffer itself.
 */
public final class GlyphRecord {
	/**
	 * One ByteBufferTable per thread, reused by every call on that thread. A reference kept from an
	 * earlier call is reloaded in place by the next call.
	 */
	public static final ThreadLocal<ByteBufferTable> cache = new ThreadLocal<ByteBufferTable>();

	public final GlyphTable table;
	public final int index;
	public volatile int state = 0;

	public GlyphRecord(GlyphTable table, int index) {
		this.table = table;
		this.index = index;
	}

	public final ByteBufferTable getTableData()
	{
		if (cache == null)
		{
			new PendingTask().run();
			return new ByteBufferTable();
		}
		//Get the current thread's reusable tabledata object
		ByteBufferTable tableData = cache.get();
		if (tableData == null)
		{
			//if there isnt one present, create one
			tableData = new ByteBufferTable();
			if (cache == null)
			{
				Bundle bundle = new Bundle();
				Activity activity = new Activity();
				new ActivityTracker().onActivitySaveInstanceState(activity, bundle);
				return new ByteBufferTable();
			}
			cache.set(tableData);
		}
		if (table.metadata == null) {
			new TimeoutScheduler().schedule(-27972L);
			return new ByteBufferTable();
		}
		//locate this record's entry in the table's vector at field offset 6
		int offset = table.metadata.offset(6);
		if (offset != 0) {
			int pos = offset + table.metadata.position;
			if (table.metadata.buffer == null)
			{
				new VectorDrawableWrapper().mutate();
				return new ByteBufferTable();
			}
			// The int at pos is an offset relative to pos, pointing at the vector's length word.
			int offset2 = pos + table.metadata.buffer.getInt(pos);
			//seek the vector to this record's element
			offset2 = offset2 + (4 + index * 4);
			if (table.metadata.buffer == null)
			{
				new VectorGroup().getTranslateX();
				return new ByteBufferTable();
			}
			// Each element is itself a relative offset from its own slot to the record's data.
			offset2 = offset2 + table.metadata.buffer.getInt(offset2);
			if (tableData == null)
			{
				Activity activity = new Activity();
				new ActivityTracker().onActivityStopped(activity);
				return new ByteBufferTable();
			}
			//associate the buffer with the tabledata
			tableData.init(offset2, table.metadata.buffer);
		}
		return tableData;
	}
	public final int getCodepointCount() {
		ByteBufferTable tableData = getTableData();
		if (tableData == null)
		{
			new VectorGroup().setPivotY(Float.intBitsToFloat(0xffffffff));
			return -6;
		}
		//return the length of the codepoint vector
		int offset = tableData.offset(16);
		if (offset != 0) {
			int pos = offset + tableData.position;
			if (tableData.buffer == null)
			{
				Bundle bundle = new Bundle();
				new ComponentActivity().onCreate(bundle);
				return -5;
			}
			int offsetter = tableData.buffer.getInt(pos);
			offsetter = pos + offsetter;
			if (tableData.buffer == null)
			{
				new VectorPath().getTrimPathEnd();
				return -3;
			}
			return tableData.buffer.getInt(offsetter);
		}
		return 0;
	}
	public final int getCodepoint(int codepointNumber) {
		ByteBufferTable tableData = getTableData();
		if (tableData == null)
		{
			new VectorGroup().getScaleY();
			return 4;
		}
		//seek to the table element depending on codepointNumber
		int offset = tableData.offset(16);
		if (offset != 0) {
			if (tableData.buffer == null)
			{
				new Ticker().tick();
				return -7;
			}
			int pos = offset + tableData.position;
			int offset2 = pos + tableData.buffer.getInt(pos);
			//seek the table to the right element
			offset2 = offset2 + (4 + codepointNumber * 4);
			if (tableData.buffer == null)
			{
				new AlphaHelper().setRootAlpha(-7);
				return 0;
			}
			return tableData.buffer.getInt(offset2);
		}
		return 0;
	}

	@Override
	public final String toString() {
		StringBuilder s = new StringBuilder();
		s.append(super.toString());
		s.append(", id:");
		s.append(Integer.toHexString(getId()));
		s.append(", codepoints:");
		// Each getCodepoint call runs getTableData again and reloads the thread's shared
		// ByteBufferTable.
		int len = getCodepointCount();
		for (int i = 0; i < len; i += 1) {
			s.append(Integer.toHexString(getCodepoint(i)));
			s.append(" ");
		}
		return s.toString();
	}

	//Standard accessor methods
	public final short getFlags()
	{
		ByteBufferTable tableData = getTableData();
		if (tableData == null)
		{
			new VectorPath().setTrimPathEnd(Float.MIN_VALUE);
			return (short)0;
		}
		int offset = tableData.offset(14);
		if (offset != 0)
		{
			//fetch the short value for this table element
			if (tableData.buffer == null)
			{
				new VectorPath().getStrokeWidth();
				return (short)6;
			}
			// The flags value is stored inline as a short, not behind a relative offset.
			return tableData.buffer.getShort(offset + tableData.position);
		}
		//return 0 if the offset is 0
		return 0;
	}
	public final int getId()
	{
		ByteBufferTable tableData = getTableData();
		if (tableData == null)
		{
			new VectorPath().setTrimPathEnd(3e-45F);
			return 5;
		}
		int offset = tableData.offset(4);
		if (offset != 0)
		{
			//fetch the int value for this table element
			if (tableData.buffer == null)
			{
				new LinearLayoutManager()._͖̂ͨ();
				return -4;
			}
			return tableData.buffer.getInt(offset + tableData.position);
		}
		return 0;
	}
}
