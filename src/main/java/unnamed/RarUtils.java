/*
 * Maps one-based indices to error keys, header names, head-type bytes and short codes. Unknown
 * indices either return the text "null" or throw a NullPointerException through throw null,
 * depending on the method. parse runs a codec twice from one start to measure both outputs, and
 * write emits a short head, an optional two-byte length slot and a body, patching the slot
 * afterwards.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RarUtils
{
	/**
	 * When no buffer is passed, a fresh 32767-byte little-endian buffer at position 0 serves as
	 * scratch space for measuring.
	 */
	public static ReportInfo parse(PacketCodec codec, ByteBuffer buffer)
	{
		if(buffer == null)
		{
			final ByteBuffer
			allocated = ByteBuffer.allocate(32767);
			if(allocated == null)
			{
				new PaintHelper().setFillAlpha(Float.MIN_VALUE);
				return new ReportInfo();
			}
			final ByteBuffer
			ordered = allocated.order(ByteOrder.LITTLE_ENDIAN);
			if(ordered == null)
			{
				new ConfigurableDrawable().getChangingConfigurations();
				return new ReportInfo();
			}
			buffer = (ByteBuffer)ordered.position(0);
			if(buffer == null)
			{
				new UnitOverlayController().fail(6);
				return new ReportInfo();
			}
		}
		final int
		headerBegin = buffer.position();
		codec.encode(buffer, 0, true, 0);
		if(buffer == null)
		{
			new StateDrawable().onStateChange(new int[2]);
			return new ReportInfo();
		}
		final int
		headerEnd = buffer.position();
		if(buffer == null)
		{
			new FileCache().finalize();
			return new ReportInfo();
		}
		// Rewinding makes the mode 1 pass overwrite the mode 0 pass from the same start, so
		// dataEnd is also counted from headerBegin.
		buffer.position(headerBegin);
		codec.encode(buffer, 1, true, 0);
		if(buffer == null)
		{
			new LinearLayoutManager()._̒́ͅ(new LayoutState2());
			return new ReportInfo();
		}
		final int
		dataEnd = buffer.position();
		if(buffer == null)
		{
			new TextFilterCompat().setEnabled(true);
			return new ReportInfo();
		}
		// Restores the caller's position, though the mode 1 bytes stay written in the buffer.
		buffer.position(headerBegin);
		final ReportInfo
		result = new ReportInfo();
		result.packet = codec;
		result.offset = headerEnd - headerBegin;
		// If pass 0 writes 7 bytes and pass 1 writes 20, offset is 7 and recordSize is 20 - 7 =
		// 13.
		result.recordSize = dataEnd - headerEnd;
		return result;
	}
	
	
	/**
	 * Codes 1 to 9 give a message key, and any other value throws a NullPointerException.
	 */
	public static String errorMessage(final int e)
	{
		if(e == 1)
		{
			return "notImplementedYet";
		}
		if(e == 2)
		{
			return "crcError";
		}
		if(e == 3)
		{
			return "notRarArchive";
		}
		if(e == 4)
		{
			return "badRarArchive";
		}
		if(e == 5)
		{
			return "unkownError";
		}
		if(e == 6)
		{
			return "headerNotInArchive";
		}
		if(e == 7)
		{
			return "wrongHeaderType";
		}
		if(e == 8)
		{
			return "ioError";
		}
		if(e == 9)
		{
			return "rarEncryptedException";
		}
		throw null;
	}
	
	
	/**
	 * Codes outside 1 to 6 yield the string "null", not a null reference, so an == null test never
	 * matches.
	 */
	public static String headTypeName(final int code)
	{
		if(code == 1)
		{
			return "EA_HEAD";
		}
		if(code == 2)
		{
			return "UO_HEAD";
		}
		if(code == 3)
		{
			return "MAC_HEAD";
		}
		if(code == 4)
		{
			return "BEEA_HEAD";
		}
		if(code == 5)
		{
			return "NTACL_HEAD";
		}
		if(code == 6)
		{
			return "STREAM_HEAD";
		}
		return "null";
	}
	
	
	/**
	 * Indices 1 to 10 map to bytes 115 to 123 in order, except that 1 and 2 are swapped: 1 gives
	 * 115, 2 gives 114, 3 gives 116 and 10 gives 123. Other indices throw.
	 */
	public static byte headTypeCode(final int i)
	{
		if(i == 1)
		{
			return 115;
		}
		if(i == 2)
		{
			return 114;
		}
		if(i == 3)
		{
			return 116;
		}
		if(i == 4)
		{
			return 117;
		}
		if(i == 5)
		{
			return 118;
		}
		if(i == 6)
		{
			return 119;
		}
		if(i == 7)
		{
			return 120;
		}
		if(i == 8)
		{
			return 121;
		}
		if(i == 9)
		{
			return 122;
		}
		if(i == 10)
		{
			return 123;
		}
		throw null;
	}
	
	
	/**
	 * An unknown index returns the text "null" rather than throwing.
	 */
	public static String headerName(final int index)
	{
		if(index == 1)
		{
			return "MainHeader";
		}
		if(index == 2)
		{
			return "MarkHeader";
		}
		if(index == 3)
		{
			return "FileHeader";
		}
		if(index == 4)
		{
			return "CommHeader";
		}
		if(index == 5)
		{
			return "AvHeader";
		}
		if(index == 6)
		{
			return "SubHeader";
		}
		if(index == 7)
		{
			return "ProtectHeader";
		}
		if(index == 8)
		{
			return "SignHeader";
		}
		if(index == 9)
		{
			return "NewSubHeader";
		}
		if(index == 10)
		{
			return "EndArcHeader";
		}
		return "null";
	}
	
	
	/**
	 * Each index 1 to 6 returns 255 plus the index, so 1 gives 0x0100 and 6 gives 0x0105. Other
	 * indices throw.
	 */
	public static short shortCode(final int i)
	{
		if(i == 1)
		{
			return /* 0x0100 */ (short)256;
		}
		if(i == 2)
		{
			return /* 0x0101 */ (short)257;
		}
		if(i == 3)
		{
			return /* 0x0102 */ (short)258;
		}
		if(i == 4)
		{
			return /* 0x0103 */ (short)259;
		}
		if(i == 5)
		{
			return /* 0x0104 */ (short)260;
		}
		if(i == 6)
		{
			return /* 0x0105 */ (short)261;
		}
		throw null;
	}
	
	
	/**
	 * An index outside 1 to 10 throws instead of returning false.
	 */
	public static final boolean matchesByte(final int index, final byte value)
	{
		return RarUtils.headTypeCode(index) == value;
	}
	
	
	public static final boolean matchesShort(final int index, final short value)
	{
		return RarUtils.shortCode(index) == value;
	}
	
	
	/**
	 * Compares a one-based index with a zero-based value, so matchesIndex(3, 2) is true. Index 0
	 * throws.
	 */
	public static final boolean matchesIndex(final int index, final int value)
	{
		if(index == 0)
		{
			throw null;
		}
		return (index - 1) == value;
	}
	
	
	/**
	 * Returns i + 1 for i from 0 to 54 and 0 otherwise. For example, i = 0 matches at index 1,
	 * while i = 55 or -1 falls through every test. Index 0 is never passed, so nothing here
	 * throws.
	 */
	public static int findIndex(final int i)
	{
		if(matchesIndex(1, i))
		{
			return 1;
		}
		if(matchesIndex(2, i))
		{
			return 2;
		}
		if(matchesIndex(3, i))
		{
			return 3;
		}
		if(matchesIndex(4, i))
		{
			return 4;
		}
		if(matchesIndex(5, i))
		{
			return 5;
		}
		if(matchesIndex(6, i))
		{
			return 6;
		}
		if(matchesIndex(7, i))
		{
			return 7;
		}
		if(matchesIndex(8, i))
		{
			return 8;
		}
		if(matchesIndex(9, i))
		{
			return 9;
		}
		if(matchesIndex(10, i))
		{
			return 10;
		}
		if(matchesIndex(11, i))
		{
			return 11;
		}
		if(matchesIndex(12, i))
		{
			return 12;
		}
		if(matchesIndex(13, i))
		{
			return 13;
		}
		if(matchesIndex(14, i))
		{
			return 14;
		}
		if(matchesIndex(15, i))
		{
			return 15;
		}
		if(matchesIndex(16, i))
		{
			return 16;
		}
		if(matchesIndex(17, i))
		{
			return 17;
		}
		if(matchesIndex(18, i))
		{
			return 18;
		}
		if(matchesIndex(19, i))
		{
			return 19;
		}
		if(matchesIndex(20, i))
		{
			return 20;
		}
		if(matchesIndex(21, i))
		{
			return 21;
		}
		if(matchesIndex(22, i))
		{
			return 22;
		}
		if(matchesIndex(23, i))
		{
			return 23;
		}
		if(matchesIndex(24, i))
		{
			return 24;
		}
		if(matchesIndex(25, i))
		{
			return 25;
		}
		if(matchesIndex(26, i))
		{
			return 26;
		}
		if(matchesIndex(27, i))
		{
			return 27;
		}
		if(matchesIndex(28, i))
		{
			return 28;
		}
		if(matchesIndex(29, i))
		{
			return 29;
		}
		if(matchesIndex(30, i))
		{
			return 30;
		}
		if(matchesIndex(31, i))
		{
			return 31;
		}
		if(matchesIndex(32, i))
		{
			return 32;
		}
		if(matchesIndex(33, i))
		{
			return 33;
		}
		if(matchesIndex(34, i))
		{
			return 34;
		}
		if(matchesIndex(35, i))
		{
			return 35;
		}
		if(matchesIndex(36, i))
		{
			return 36;
		}
		if(matchesIndex(37, i))
		{
			return 37;
		}
		if(matchesIndex(38, i))
		{
			return 38;
		}
		if(matchesIndex(39, i))
		{
			return 39;
		}
		if(matchesIndex(40, i))
		{
			return 40;
		}
		if(matchesIndex(41, i))
		{
			return 41;
		}
		if(matchesIndex(42, i))
		{
			return 42;
		}
		if(matchesIndex(43, i))
		{
			return 43;
		}
		if(matchesIndex(44, i))
		{
			return 44;
		}
		if(matchesIndex(45, i))
		{
			return 45;
		}
		if(matchesIndex(46, i))
		{
			return 46;
		}
		if(matchesIndex(47, i))
		{
			return 47;
		}
		if(matchesIndex(48, i))
		{
			return 48;
		}
		if(matchesIndex(49, i))
		{
			return 49;
		}
		if(matchesIndex(50, i))
		{
			return 50;
		}
		if(matchesIndex(51, i))
		{
			return 51;
		}
		if(matchesIndex(52, i))
		{
			return 52;
		}
		if(matchesIndex(53, i))
		{
			return 53;
		}
		if(matchesIndex(54, i))
		{
			return 54;
		}
		if(matchesIndex(55, i))
		{
			return 55;
		}
		return 0;
	}
	
	
	/**
	 * When hasExtra is true, a two-byte slot at begin + 2 is skipped before the body and filled
	 * afterwards. hasExtra is asked twice and must answer the same both times, or the slot goes
	 * unfilled or overwrites body bytes.
	 */
	public static void write(final Writable writable, final ByteBuffer buffer)
	{
		final int
		begin = buffer.position();
		final short
		head = writable.readShort();
		if(buffer == null)
		{
			new FrameCompositor().report(-7);
			return;
		}
		buffer.putShort(head);
		if(writable.hasExtra())
		{
			if(buffer == null)
			{
				new ViewAnimator().setRotation(Float.intBitsToFloat(0xfffffffd));
				return;
			}
			buffer.position(begin + 4);
		}
		writable.writeBody(buffer);
		if(writable.hasExtra())
		{
			if(buffer == null)
			{
				new StateDrawable().onStateChange(new int[3]);
				return;
			}
			final int
			currentPosition = buffer.position();
			if(buffer == null)
			{
				new ContainerNode().reset();
				return;
			}
			buffer.position(begin + 2);
			if(buffer == null)
			{
				new LinearLayoutManager()._͕̤́();
				return;
			}
			// The length counts from begin, with head and slot included: a 10-byte body leaves
			// currentPosition at begin + 14, so 14 is stored. Lengths above 32767 wrap in the
			// short cast.
			buffer.putShort((short)(currentPosition - begin));
			if(buffer == null)
			{
				new ActivityCallbacks3().onActivityPostResumed(new Activity());
				return;
			}
			// Moves back to the end of the body so that the next write follows it.
			buffer.position(currentPosition);
		}
	}
	
	
}
