/*
 * Sets up a single-channel decoder over one byte array: one frame holding the data with a bit
 * width of 24 and 24 bits left, plus 256 fresh keys.
 */
package unnamed;

public final class BitStreamDecoder extends StreamDecoderBase
{
	public BitStreamDecoder(byte[] data)
	{
		channels = 1;
		this.frameList = new SprFrame2[1];
		this.frameList[0] = new SprFrame2();
		this.frameList[0].data = data;
		this.frameList[0].bitWidth = 24;
		this.frameList[0].bitsLeft = 24;
		this.keys = new ByteQuadKey[256];
		for(int i = 0; i < keys.length; i++)
		{
			keys[i] = new ByteQuadKey();
		}
	}
}
