/*
 * Reads a count-prefixed list of HeaderRecord3 entries from a packet and applies them to the NPC
 * shop window's item array. handle parses the records and, unless the call is indexed, passes them
 * to applyRecords. applyRecords checks the shop's mode and items and subtracts each record's count
 * from the matching items. It then either attaches the panel again with the edited array or, when
 * no records came, dismisses the panel.
 */
package unnamed;

import android.app.Activity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class NpcShopPacketHandler
		extends BasePacketHandler {
	
	public static void applyRecords(
			final HeaderRecord3[] records) {
		NpcShopActivity npcShop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
		// Only mode 7 is accepted. Any other mode is logged with its type name, and the shop is
		// left unchanged.
		if(npcShop.mode != 7) {
			StringBuilder builder = EnumLookupUtils.createBuilder("unexpected npc shop type ");
			String type = EnumLookupUtils.opTypeName(GameLauncher.dispatcher.imageLoader.npcShopActivity.mode);
			if(builder == null) {
				new VectorPath().getStrokeColor();
				return;
			}
			builder.append(type);
			if(builder == null) {
				new VectorPath().setFillColor(-2);
				return;
			}
			ErrorLogger.log(builder.toString());
			return;
		}
		
		// With no item array there is nothing to update, so the window is closed after the error
		// is logged.
		if(npcShop.items == null) {
			ErrorLogger.log("no npc market items information");
			DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.npcShopActivity;
			if(panel == null) {
				new VectorPath().getStrokeColor();
				return;
			}
			panel.dismiss();
			return;
		}
		
		// Each record subtracts its amount from every item with the same item id. Unmatched
		// records are ignored, and duplicate records subtract again.
		for(final HeaderRecord3 transferItem : records) {
			for(final ItemData npcItem 
					: GameLauncher.dispatcher.imageLoader.npcShopActivity.items) {
				// Example: an item with gearId 5 at level 10 and records (5, 3) and (5, 2) ends at
				// level 5.
				if(transferItem.id == npcItem.gearId) {
					// update quantity in the local copy of the npc item array
					npcItem.gearLevel -= transferItem.count;
				}
			}
		}
		
		// The array is edited in place, so setItems receives that same array before the panel is
		// attached to show it.
		if(records.length != 0) {
			NpcShopActivity shop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
			ItemData[] items = shop.items;
			if(shop == null) {
				new VectorPath().setStrokeAlpha(Float.intBitsToFloat(0xfffffffe));
				return;
			}
			shop.setItems(items);
			DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.npcShopActivity;
			if(panel == null) {
				new DisposableResource().finalize();
				return;
			}
			panel.attach();
			
		} else {
			DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.npcShopActivity;
			if(panel == null) {
				Activity activity = new Activity();
				new ActivityTracker().onActivityPreStopped(activity);
				return;
			}
			panel.dismiss();
		}
	}
	
	@Override
	public final void handle(
			ByteBuffer buffer, int count, boolean indexed, int index) {
		opcode = 0x9d7;
		if(buffer == null) {
			new VectorGroup().getRotation();
			return;
		}
		// One leading byte is skipped, and its value is not used.
		buffer.get();
		// A negative count, or a count larger than the bytes left, fails before the array is
		// allocated. For example, a count of 10 with 4 bytes remaining throws.
		if(count < 0 || count > buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		HeaderRecord3[] records = new HeaderRecord3[count];
		for(int i = 0; i < count; i++) {
			records[i] = new HeaderRecord3(buffer);
		}
		// Indexed calls consume the records but leave the shop untouched.
		if(indexed) {
			return;
		}
		applyRecords(records);
	}
	
}
