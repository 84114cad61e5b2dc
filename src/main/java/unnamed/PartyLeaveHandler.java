/*
 * Handles packet 261, a party member leaving. It reads the member's id, name and a result byte,
 * maps the result through a table, and then either reports a failure in chat or updates the
 * session's party list. If the local player left, the list is replaced by an empty one, the party
 * screen closes and the minimap markers are cleared. Otherwise the member is dropped from the
 * list, an open party screen is refreshed and the member's minimap marker is removed.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

//Packet 261
public final class PartyLeaveHandler extends BasePacketHandler
{
	@Override
	public final void handle (ByteBuffer buffer, int length, boolean skipped, int antiCheatData)
	{
		this.opcode = 261;
		
		int entityPid = buffer.getInt();
		String entityName = StringTable.readString (buffer, 24, 3);
		byte result = buffer.get();
		
		if (skipped)
			return;
		
		// The raw result byte indexes the table from ArrayPool.obtain(2), and only a mapped value
		// of 2 counts as a failure.
		int packetResultCode = ArrayPool.obtain (2)[result];
		if (packetResultCode == 2)
		{
			ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
			
			StringBuilder builder = new StringBuilder();
			builder.append (entityName);
			
			builder.append (" failed to leave the party o_O");
			String message = builder.toString();
			
			chat.addMessage (message, 0xff0000);
		}
		else
		{
			// Any of these missing pieces of state ends the handler quietly.
			if (GameLauncher.objects == null)
				return;
			
			ClientSession session = GameLauncher.dispatcher.session;
			if (session == null)
				return;
			
			SlotList slotList = session.slots;
			if (slotList == null)
				return;
			
			//If the player was the one leaving
			if (entityPid == session.id)
			{
				//Destroy slotlist
				session.slots = new SlotList();
				
				DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.partyScreen;
				panel.dismiss();
				
				ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
				String message = GameLauncher.dispatcher.imageLoader.strings.get (85);
				chat.addMessage (message, 0xffff);
				
				MinimapHost minimap = GameLauncher.selection.rswMap.minimap;
				if (minimap != null)
					minimap.markers = new HashMap<>();
				
				return;
			}
			
			//Continue otherwise, make a new list with only the remaining ones
			int partyCount = slotList.entries.length;
			
			EntryData[] entries = new EntryData[partyCount];
			int index = 0;
			
			// Copies every entry whose id differs. With 4 members and one match, 3 entries are
			// kept. If nothing was skipped, index equals partyCount and the list stays as it is.
			for (int i = 0; i < partyCount; i++)
			{
				EntryData[] all = GameLauncher.dispatcher.session.slots.entries;
				if (all[i].id != entityPid)
				{
					entries[index] = all[i];
					++index;
				}
			}
			
			if (index == partyCount)
				return; //Couldn't find him o_O
			
			//Only apply if the player was found
			GameLauncher.dispatcher.session.slots.entries = Arrays.copyOf (entries, index);
			
			DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.partyScreen;
			if (panel.isAttached())
			{
				DraggableDialogPanel screen = GameLauncher.dispatcher.imageLoader.partyScreen;
				screen.onShow();
			}
			
			MinimapHost minimap = GameLauncher.selection.rswMap.minimap;
			if (minimap != null)
				minimap.remove (entityPid);
		}
	}
}
