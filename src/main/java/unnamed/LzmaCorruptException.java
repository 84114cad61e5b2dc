/*
 * Decoder exception carrying one of two fixed messages, chosen by which constructor is called.
 */
package unnamed;

public final class LzmaCorruptException extends DecoderException {

	public LzmaCorruptException() {
		super("Compressed data is corrupt");
	}

	public LzmaCorruptException(String message) {
		super("Invalid LZMA properties byte");
	}

}
