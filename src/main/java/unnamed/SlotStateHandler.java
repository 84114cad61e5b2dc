/*
 * Handles packet 352. It reads length region records, and for each one it finds a menu node by the
 * record's x, sets the node's expanded and selected flags from y, and sets its level from size. If
 * the guild pager is attached, its render target is flushed and the positions screen is bound
 * again.
 */
package unnamed;

import java.nio.ByteBuffer;

//Packet 352
public final class SlotStateHandler extends BasePacketHandler
{
	@Override
	public final void handle (ByteBuffer buffer, int length, boolean skipped, int antiCheatData)
	{
		this.opcode = 352;
		
		// Records are built from the buffer before the skipped check, so parsing runs even for
		// packets that are ignored.
		Region[] regions = new Region[length];
		for (int i = 0; i < regions.length; i++)
			regions[i] = new Region (buffer);
		
		if (skipped)
			return;
		
		ClientSession session = GameLauncher.dispatcher.session;
		// The guild menu is created lazily on the first update.
		if (session.menu == null)
			session.menu = new ArchiveIndex();
		
		for (int regionIdx = 0; regionIdx < regions.length; regionIdx++)
		{
			Region region = regions[regionIdx];
			ArchiveIndex archives = GameLauncher.dispatcher.session.menu;
			
			int regionId = region.x;
			TreeNode2 archive = archives.nodeAt (regionId);
			
			int flags = region.y;
			
			// Bit 0 sets expanded and bit 4 sets selected, so flags 17 sets both.
			archive.expanded = (flags & 1) > 0;
			archive.selected = (flags & 16) > 0;
			archive.level = region.size;
		}
		
		DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
		if (panel.isAttached())
		{
			RenderTarget target = GameLauncher.dispatcher.imageLoader.guildPagerFragment.renderTarget;
			target.flush();
			
			GuildPositionsScreen guilds = GameLauncher.dispatcher.imageLoader.guildPagerFragment.guildPositionsScreen;
			guilds.bind();
		}
	}
}
