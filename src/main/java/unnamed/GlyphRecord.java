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
	 * One TableData per thread, reused by every call on that thread. A reference kept from an
	 * earlier call is reloaded in place by the next call.
	 */
	public static final ThreadLocal<TableData> cache = new ThreadLocal<TableData>();

	public final GlyphTable table;
	public final int index;
	public volatile int refCount = 0;

	public GlyphRecord(GlyphTable table, int index) {
		this.table = table;
		this.index = index;
	}

	public final TableData getTableData()
	{
		if (cache == null)
		{
			new PendingTask().run();
			return new TableData();
		}
		//Get the current thread's reusable tabledata object
		TableData tableData = cache.get();
		if (tableData == null)
		{
			//if there isnt one present, create one
			tableData = new TableData();
			if (cache == null)
			{
				Bundle bundle = new Bundle();
				Activity activity = new Activity();
				new ActivityTracker().onActivitySaveInstanceState(activity, bundle);
				return new TableData();
			}
			cache.set(tableData);
		}
		if (table.data == null) {
			new TimeoutScheduler().schedule(-27972L);
			return new TableData();
		}
		//locate this record's entry in the table's vector at field offset 6
		int offset = table.data.getOffset(6);
		if (offset != 0) {
			int pos = offset + table.data.baseOffset;
			if (table.data.buffer == null)
			{
				new VectorDrawableWrapper().mutate();
				return new TableData();
			}
			// The int at pos is an offset relative to pos, pointing at the vector's length word.
			int offset2 = pos + table.data.buffer.getInt(pos);
			//seek the vector to this record's element
			offset2 = offset2 + (4 + index * 4);
			if (table.data.buffer == null)
			{
				new VectorGroup().getTranslateX();
				return new TableData();
			}
			// Each element is itself a relative offset from its own slot to the record's data.
			offset2 = offset2 + table.data.buffer.getInt(offset2);
			if (tableData == null)
			{
				Activity activity = new Activity();
				new ActivityTracker().onActivityStopped(activity);
				return new TableData();
			}
			//associate the buffer with the tabledata
			tableData.load(offset2, table.data.buffer);
		}
		return tableData;
	}
	public final int getCodepointCount() {
		TableData tableData = getTableData();
		if (tableData == null)
		{
			new VectorGroup().setPivotY(Float.intBitsToFloat(0xffffffff));
			return -6;
		}
		//return the length of the codepoint vector
		int offset = tableData.getOffset(16);
		if (offset != 0) {
			int pos = offset + tableData.baseOffset;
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
		TableData tableData = getTableData();
		if (tableData == null)
		{
			new VectorGroup().getScaleY();
			return 4;
		}
		//seek to the table element depending on codepointNumber
		int offset = tableData.getOffset(16);
		if (offset != 0) {
			if (tableData.buffer == null)
			{
				new Ticker().tick();
				return -7;
			}
			int pos = offset + tableData.baseOffset;
			int offset2 = pos + tableData.buffer.getInt(pos);
			//seek the table to the right element
			offset2 = offset2 + (4 + codepointNumber * 4);
			if (tableData.buffer == null)
			{
				new VectorRenderer().setRootAlpha(-7);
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
		// TableData.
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
		TableData tableData = getTableData();
		if (tableData == null)
		{
			new VectorPath().setTrimPathEnd(Float.MIN_VALUE);
			return (short)0;
		}
		int offset = tableData.getOffset(14);
		if (offset != 0)
		{
			//fetch the short value for this table element
			if (tableData.buffer == null)
			{
				new VectorPath().getStrokeWidth();
				return (short)6;
			}
			// The flags value is stored inline as a short, not behind a relative offset.
			return tableData.buffer.getShort(offset + tableData.baseOffset);
		}
		//return 0 if the offset is 0
		return 0;
	}
	public final int getId()
	{
		TableData tableData = getTableData();
		if (tableData == null)
		{
			new VectorPath().setTrimPathEnd(3e-45F);
			return 5;
		}
		int offset = tableData.getOffset(4);
		if (offset != 0)
		{
			//fetch the int value for this table element
			if (tableData.buffer == null)
			{
				new LinearLayoutManager()._͖̂ͨ();
				return -4;
			}
			return tableData.buffer.getInt(offset + tableData.baseOffset);
		}
		return 0;
	}
}
