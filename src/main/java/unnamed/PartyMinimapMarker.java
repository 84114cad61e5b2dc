/*
 * Builds a party member's minimap marker, registering atlas resources the first time they are
 * needed. One 6x6 index texture is shared by all members, and each member id gets its own palette
 * token. Each registration posts a runnable to the dispatcher. The sprite is then initialised with
 * that texture, the member's palette and 2.0.
 */
package unnamed;

public final class PartyMinimapMarker extends SpriteEffect {

	public static final int[] PALETTE = { 2634565, 3372142, 987406, 4982803, 3366715, 7632966, 4404548, 3748647,
			7829365, 131889, 795167, 327680 };

	public PartyMinimapMarker(MinimapHost host, int memberId) {
		if (!GameLauncher.selection.atlas.hasTexture("party_minimap_mark")) {
			// Index 1 fills the inner 4x4 square and index 0 forms a one-pixel border around it.
			final byte[] indices = new byte[] { 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0,
					0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0 };
			final int[] palette = new int[256];
			palette[0] = 0xFFFFFFFF;
			palette[1] = 0xFF000000;
			GameLauncher.selection.atlas.addByteTexture(indices, palette, 6, 6, "party_minimap_mark");
			GameLauncher.dispatcher.post(new ActionRunnable());
		}
		final String paletteKey = EnumLookupUtils.concatInt("party_minimap_pal", memberId);
		if (GameLauncher.selection.atlas.tokenMap.get(paletteKey) == null) {
			final int[] palette = new int[256];
			palette[0] = 0x80FFFFFF;
			// Colours cycle through the 12 entries, so member ids 3 and 15 share a colour. OR-ing
			// 0xFF000000 makes the marker opaque, while index 0 stays half-transparent white.
			palette[1] = PALETTE[memberId % 12] | 0xFF000000;
			GameLauncher.selection.atlas.addToken(palette, paletteKey);
			GameLauncher.dispatcher.post(new DeferredUpdateRunnable());
		}
		init(host, GameLauncher.selection.atlas, "party_minimap_mark",
				EnumLookupUtils.concatInt("party_minimap_pal", memberId), 2.0f);
	}

}
