/*
 * Parses seqId FileHeader4 records using the configured version, and applies them unless the
 * encrypted flag is set.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ItemListParser extends OpcodePacket {

	public ItemListParser() {
	}

	@Override
	public void handle(ByteBuffer buffer, int seqId, boolean encrypted, int encryptionType) {
		this.opcode = 720;

		// Rejects a count larger than the bytes left.
		if (buffer != null && seqId > buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		final FileHeader4[] items = new FileHeader4[seqId];
		for (int i = 0; i < seqId; i++) {
			items[i] = FileHeader4.read(buffer, GameLauncher.settings.version, false);
		}
		if (!encrypted) {
			BaseExecutorHost.applyHeaders(items);
		}
	}
}
