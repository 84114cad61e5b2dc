/*
 * Reads offset ids, then passes one Gear per id, each built with 1, to the glyph renderer if one
 * exists.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RangeLoader extends OpcodePacket {

	@Override
	public final void handle(ByteBuffer bytes, int offset, boolean crypted, int total) {
		opcode = 429;

		// read ids
		int[] ids = new int[offset];
		for (int i = 0; i < offset; ++i) {
			int value;
			if (GameLauncher.settings.wideIds) {
				value = bytes.getInt();
			} else {
				// The mask makes narrow ids unsigned: a raw 0xFFFF becomes 65535, not -1.
				value = bytes.getShort() & 0xFFFF;
			}
			ids[i] = value;
		}
		if (crypted) {
			return;
		}

		Gear[] gears = new Gear[offset];
		for (int i = 0; i < offset; ++i) {
			gears[i] = new Gear(ids[i], 1);
		}
		GlyphRenderer packer = GameLauncher.dispatcher.imageLoader.glyphRenderer;
		if (packer != null) {
			packer.render(gears, null, new StateListHelper());
		}
	}

}
