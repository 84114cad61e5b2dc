/*
 * Abstract base holding preallocated lookup arrays and scratch buffers for subclasses; the
 * constructor sizes every array once and the fields are final, so only their contents change.
 */
package unnamed;

public abstract class DecodeTables
{
	public final int[] offsets;
	public final short[] bases;
	public final short[] steps;
	public final short[] lengths;
	public final short[] limits;
	public final short[][] levels;
	public final short[][] values;

	public final short[][] codes;
	public final short[][] runs;
	public final short[] scratch;
	public final IntPacket packet;
	public final int mask;

	public DecodeTables(int windowLength)
	{
		offsets = new int[4];
		packet = new IntPacket();
		levels = new short[12][16];
		lengths = new short[12];
		bases = new short[12];
		limits = new short[12];
		steps = new short[12];
		values = new short[12][16];
		codes = new short[4][64];
		// Ten rows whose sizes double every second row: 2, 2, 4, 4, 8, 8, 16, 16, 32, 32.
		runs = new short[][]{new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};
		scratch = new short[16];
		// Keeps the low windowLength bits, e.g. windowLength 4 gives (1 << 4) - 1 = 15; Java uses
		// only five bits of the shift count, so 32 yields 0.
		mask = (1 << windowLength) - 1;
	}
}
