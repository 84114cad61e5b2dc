/*
 * Mutable record for one effect, with a 24-byte params buffer and a 16-byte data buffer allocated
 * up front.
 */
package unnamed;

public final class EffectState {
	public int length;
	public byte type;
	public byte flags;
	public byte[] params;
	public byte[] data;

	public EffectState() {
		this.params = new byte[24];
		this.data = new byte[16];
	}
}
