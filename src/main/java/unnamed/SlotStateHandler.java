package unnamed;

import java.nio.ByteBuffer;

//Packet 352
public final class SlotStateHandler extends BasePacketHandler
{
	@Override
	public final void handle (ByteBuffer buffer, int length, boolean skipped, int antiCheatData)
	{
		this.opcode = 352;
		
		// Length counts regions, not bytes. Every region is parsed before the skipped check.
		Region[] regions = new Region[length];
		for (int i = 0; i < regions.length; i++)
			regions[i] = new Region (buffer);
		
		if (skipped)
			return;
		
		ClientSession session = GameLauncher.dispatcher.session;
		// The archive index is created lazily on the first update.
		if (session.archives == null)
			session.archives = new ArchiveIndex();
		
		for (int regionIdx = 0; regionIdx < regions.length; regionIdx++)
		{
			Region region = regions[regionIdx];
			ArchiveIndex archives = GameLauncher.dispatcher.session.archives;
			
			int regionId = region.id;
			TreeNode2 archive = archives.find (regionId);
			
			int flags = region.flags;
			
			// Bit 0 sets visible and bit 4 sets flagged, so flags 17 sets both.
			archive.visible = (flags & 1) > 0;
			archive.flagged = (flags & 16) > 0;
			archive.extra = region.extra;
		}
		
		DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.worldPanel;
		// The render target and guild positions refresh only while the world panel is visible.
		if (panel.isAttached())
		{
			RenderTarget target = GameLauncher.dispatcher.imageLoader.worldPanel.renderTarget;
			target.flush();
			
			GuildPositionsScreen guilds = GameLauncher.dispatcher.imageLoader.worldPanel.guildPositions;
			guilds.flush();
		}
	}
}
