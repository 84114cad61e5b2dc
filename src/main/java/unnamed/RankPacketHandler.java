/*
 * Decodes one of many incoming packet layouts into client state, with the layout fixed by the type
 * value given to the constructor. Each call to handle first sets the opcode for that layout and
 * reads the whole body from the buffer in order. Only then, when mock is false, does it apply the
 * data: it updates the shared dispatcher session, inventory, bank and shop views, posts chat
 * lines, toasts or queued tasks, or sends a reply packet. In every case the body is read before
 * the mock check, so a mock call moves the buffer exactly as far as a real one. The charCount
 * argument gives the element count or text length for the variable-length layouts, and two static
 * helpers hold the cart and ranking-board logic that some cases share.
 */
package unnamed;

import android.graphics.Point;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RankPacketHandler extends BasePacketHandler {
	/**
	 * Selects which branch of handle runs and never changes after construction, so one instance
	 * decodes one layout. Cases 4, 23 and 24 declare a local named type that hides this field
	 * inside their blocks.
	 */
	public final int type;
	
	public RankPacketHandler(int type) {
		this.type =  type;
	}
	
	/**
	 * Stores the item (id length, amount key) at slot s - 2 in the cart and refreshes its page if one
	 * is open. Any nonzero top or obm byte counts as true.
	 */
	public static void addEntry(short s, int length, int key, byte t, byte obm, byte top, byte b, EquipSlotInfo props, Extension extension) {
		// Slot numbers arrive offset by two, so s = 5 is stored under key 3; case 14 applies the
		// same offset when it looks gear up.
		short slot = (short) (s - 2);
		final boolean covered = (top != 0);
		final boolean fashion = (obm != 0);
		// t picks an entry of ByteOps.getTable(). The covered and fashion flags come from the
		// nonzero tests just above.
		final Gear itemstat = new Gear(length, key, b, ByteOps.getTable()[t], covered, fashion, false, 0, 0, 0, props, 0, extension);
		// put returns the gear that held this slot before. When there was one, its count is added
		// to the new record, so a new count of 5 over an old count of 2 leaves 7.
		final Gear olditem = GameLauncher.dispatcher.session.gearById.put(Integer.valueOf(slot), itemstat);
		if (olditem != null)
			itemstat.count += olditem.count;
		// Refresh inventory view
		InventoryActivity inv;
		// A null inventory activity means no page is open, and then the redraw is skipped.
		if ((inv = GameLauncher.dispatcher.imageLoader.inventoryActivity) != null)
			inv.invalidate(4);
	}
	
	/**
	 * Posts a ranking board to chat in one green colour: a header, one line per entry, a
	 * separator, the player's own points and a closing separator. nicknames and points are walked
	 * in step, so points needs at least as many entries as nicknames. A myPoint of -1 shows
	 * session.score instead.
	 */
	public static void showRanking(String modeName, String[] nicknames, int[] points, int myPoint) {
		GameLauncher.dispatcher.imageLoader.chatState.addMessage(new StringBuilder().append("=== ").append(modeName)
			.append(" RANK ===").
			toString(), 0xB5FFB5);
		
		for (int i=0; i < nicknames.length; i++) {
			GameLauncher.dispatcher.imageLoader.chatState
			.addMessage(String.format("[ %2d ] %24s : %d POINT", i+1, nicknames[i], points[i]), 0xB5FFB5);
		}
		GameLauncher.dispatcher.imageLoader.chatState
		.addMessage("=====================", 0xB5FFB5);
		GameLauncher.dispatcher.imageLoader.chatState
		.addMessage(new StringBuilder().append("MY POINT : ")
			.append((myPoint == -1)? GameLauncher.dispatcher.session.score : myPoint).append(" POINT").
			toString(), 0xB5FFB5);
		GameLauncher.dispatcher.imageLoader.chatState
		.addMessage("=====================", 0xB5FFB5);
	}
	
	/**
	 * Switches on the fixed type. Each branch records its opcode even for mock calls, then
	 * consumes its fields before it can break out on mock.
	 */
	@Override
	public final void handle(ByteBuffer buf, int charCount, boolean mock, int packetlen) {
		switch (type) {
		case 0: {
			this.opcode = -28638;
			if (mock) break;
			
			// Marks the read state active, then queues a writer stamped with the current time cast
			// down to int.
			GameLauncher.dispatcher.readState.setActive(true);
			GameLauncher.dispatcher.enqueue(new PacketWriter(null, null, (int) GameLauncher.currentTime()));
			
			break;
		}
		case 1: {
			this.opcode = -28665;
			if (mock) break;
			
			// Nothing is read from the body; the branch only queues a reply writer built from the
			// value 0x2.
			GameLauncher.dispatcher.enqueue(new PacketWriter(0x2));
			
			break;
		}
		case 2: {
			this.opcode = 0x70;
			final byte result = buf.get();
			if (mock) break;
			// A nonzero reply is a refusal: it is logged, and its toast says so.
			if (result != 0x0) {
				ErrorLogger.log(new StringBuilder("unexpected chardelete reply ").append(result).toString());
				Toast.makeText(GameLauncher.dispatcher, "Character not deleted (reply " + result + ")", Toast.LENGTH_LONG).show();
				break;
			}
			// A zero reply shows the localized string with id 0x12e.
			Toast.makeText(GameLauncher.dispatcher, GameLauncher.dispatcher.imageLoader.strings.getString(0x12e), Toast.LENGTH_LONG).show();
			
			break;
		}
		case 3: {
			// Only the opcode is set and nothing is read, so this layout has no body.
			this.opcode = 0x6f;
			break;
		}
		case 4: {
			this.opcode = 0xAC4;
			
			// The skipped int, the two strings and the single byte are read only to move the
			// buffer past them to the entries.
			final int dropTime = buf.getInt();
			final int seed = buf.getInt();
			final int type = buf.getInt();
			buf.getInt();
			StringTable.readString(buf, 26, 2);
			final byte accoutfit = buf.get();
			StringTable.readString(buf, 16, 2);
			buf.get();
			// Each of the charCount entries keeps its id, flags, 20-length string and extra value
			// and discards the rest, including 128 skipped bytes, so the next entry starts at the
			// right offset.
			final PageEntry[] obtained = new PageEntry[charCount];
			for (int i = 0; i < charCount; i++) {
				final PageEntry slot = new PageEntry();
				slot.pageId = buf.getInt();
				slot.flags = buf.getShort();
				slot.values = StringTable.readString(buf, 20, 3);
				slot.extra = buf.getShort();
				buf.getShort();
				buf.getShort();
				StringTable.skipBytes(buf, 128);
				obtained[i] = slot;
			}
			if (mock) break;
			
			RankUpdater.update(dropTime, seed, type, accoutfit, obtained);
			
			break;
		}
		case 5: {
			this.opcode = 0x9AA;
			
			// Reads a short, a long, then an int; case 19 reads a long before its short.
			final short rankType = buf.getShort();
			final long score = buf.getLong();
			final int id = buf.getInt();
			if (mock) break;
			
			// rankType 0 updates both labels, stores id as the zeny in hand, then pushes the status
			// to the profile. Any other value only posts a red chat line.
			if (rankType == 0) {
				// The score is shown with a " z" suffix, so 1500 becomes "1500 z".
				GameLauncher.dispatcher.imageLoader.bankActivity.label
				.setText(new StringBuilder().append(score).append(" z").toString());
				GameLauncher.dispatcher.imageLoader.bankActivity.subLabel
				.setText(new StringBuilder().append(id).append(" z").toString());
				
				GameLauncher.dispatcher.session.zeny = id;
				GameLauncher.dispatcher.imageLoader.profileView.bindSession(GameLauncher.dispatcher.session);
			} else {
				final ChatState panelChat = GameLauncher.dispatcher.imageLoader.chatState;
				String messageText;
				switch (rankType) {
				// Types 1 and 3 have their own strings; 2 and every other nonzero value fall to
				// the default string 0x997.
				case 1 : messageText = (GameLauncher.dispatcher.imageLoader.strings.getString(0x998)); break;
				case 3 : messageText = (GameLauncher.dispatcher.imageLoader.strings.getString(0x9ba)); break;
				default: messageText = (GameLauncher.dispatcher.imageLoader.strings.getString(0x997));
				}
				
				panelChat.addMessage(messageText, 0xFF0000);
			}
			
			break;
		}
		case 6: {
			this.opcode = 0x9B9;
			
			// One short is read and discarded; nothing else happens.
			buf.getShort();
			
			break;
		}
		case 7: {
			this.opcode = 0x818;
			
			// Three header ints come first, then charCount records.
			final int result = buf.getInt();
			final int total = buf.getInt();
			final int page = buf.getInt();
			final RecordHeader4[] rewards = new RecordHeader4[charCount];
			for (int i = 0; i < charCount; i++)
				rewards[i] = new RecordHeader4(buf);
			if (mock) break;
			// The gear and its record id share index j, so the adapter can pair them.
			final Gear[] rstuff = new Gear[charCount];
			final int[] rstuffInfo = new int[charCount];
			for (int j=0; j < charCount; j++) {
				rstuff[j] = rewards[j].toGear();
				rstuffInfo[j] = rewards[j].recordId;
			}
			
			AutoBuyShopActivity shopView;
			(shopView = GameLauncher.dispatcher.imageLoader.autoBuyShopActivity).textView2
			.setText(new StringBuilder().append(GameLauncher.dispatcher.imageLoader.strings.getString(0x6ca)).append(" - ")
				.append(GameLauncher.objects.placements.get(Integer.valueOf(result)).getActor().name).toString());
			shopView.textView3
			.setText(GameLauncher.dispatcher.imageLoader.strings.getString(0xa9));
			shopView.textView5
			.setText(GameLauncher.dispatcher.imageLoader.strings.getString(0x6c6));
			shopView.textView7
			.setText(new StringBuilder().append(GameLauncher.dispatcher.imageLoader.strings.getString(0x741)).append(" ")
				.append(DigestHolder.formatZeny(page)).append(" Z").toString());
			// The packet values are stored on the view after reset() runs: page as zeny, result as
			// sourceId, total as targetId.
			shopView.updateZenyText(GameLauncher.dispatcher.session.zeny);
			shopView.reset();
			shopView.zeny = page;
			shopView.sourceId = result;
			shopView.targetId = total;
			
			final ItemListAdapter3 mainA = new ItemListAdapter3(rstuff, rstuffInfo);
			shopView.wantListView.setAdapter(mainA);
			
			// Collect owned items that match one of the listed products
			final ArrayList<Gear> available = new ArrayList<Gear>();
			final ArrayList<Integer> availableCounts = new ArrayList<Integer>();
			final ArrayList<Integer> availableSlots = new ArrayList<Integer>();
			Gear toResolve;
			final HashMap<Integer, Gear> gearEntries =
			GameLauncher.dispatcher.session.gears;
			// For each owned gear, the scan stops at the first listed product with the same id, so
			// a gear is added once even if several products share it. The three lists stay
			// parallel: the copy, the session key and the matched product id.
			for (Map.Entry<Integer, Gear> e : gearEntries.entrySet()) {
				
				if ((toResolve = e.getValue()) == null)
					continue;
				for (int k=0; k < charCount; k++) {
					// mainA.items must hold at least charCount entries, one per product passed in.
					if (toResolve.id == mainA.items.get(k).gear.id) {
						available.add(toResolve.copy());
						availableCounts.add(e.getKey());
						availableSlots.add(mainA.items.get(k).gear.id);
						break;
					}
				}
			}
			
			ItemListAdapter3 mView = new ItemListAdapter3(available, availableCounts, availableSlots);
			(shopView.allListView).setAdapter(mView);
			(shopView.sellListView).setAdapter(null);
			shopView.updatePriceLimitText();
			shopView.show(true);
			
			break;
		}
		case 8: {
			this.opcode = 0x9B7;
			buf.getShort();
			if (mock) break;
			
			// A short is discarded and a record built from 4 is queued.
			GameLauncher.dispatcher.enqueue(new PacketRecord(4));
			
			break;
		}
		case 9: {
			this.opcode = 0x1c5;
			final int itemId;
			final short amount;
			final byte equipType, slotProperties;
			final byte mainStatNum, subStatNum;
			final EquipSlotInfo equipProps;
			
			final short invIndex1 = buf.getShort();
			itemId = buf.getInt();
			amount = buf.getShort();
			equipType = buf.get();
			slotProperties = buf.get();
			mainStatNum = buf.get();
			subStatNum = buf.get();
			equipProps = new EquipSlotInfo(buf);
			if (mock) break;
			
			// amount & 0xffff reads the short as unsigned, so -1 becomes 65535. addEntry takes
			// mainStatNum as its covered byte and subStatNum as its last byte.
			addEntry(invIndex1, itemId, amount & 0xffff, equipType, slotProperties, mainStatNum, subStatNum, equipProps, null);
			
			break;
		}
		case 10: {
			this.opcode = 0xA0;

			final short slot = buf.getShort();
			final short itemId = buf.getShort();
			final short amount = buf.getShort();
			final byte equipType = buf.get();
			final byte slotProperties = buf.get();
			final byte mainStatNum = buf.get();
			// Four shorts of visual data build the slot info after the mock check, unlike case 11,
			// which reads it from the buffer.
			final short[] visualInfo = new short[0x4];
			for (int i = 0; i < visualInfo.length; i++) {
				visualInfo[i] = buf.getShort();
			}
			final short reqLevel = buf.getShort();
			final byte accabi = buf.get();
			final byte accOutfit = buf.get();
			
			if (mock) break;
			final EquipSlotInfo itemDetailsMetaData = new EquipSlotInfo(visualInfo);
			// This layout carries none of the trailing fields, so zero and null are passed for
			// them.
			InventoryUpdater.addItem(slot, itemId, amount & 0xffff, equipType, slotProperties, mainStatNum, itemDetailsMetaData, reqLevel, accabi, accOutfit, 0x0, (short) 0x0, null, (byte) 0x0, (short) 0x0);
			break;
		}
		case 11: {
			this.opcode = 0xA0C;
			final short slot = buf.getShort();
			final short itemId = buf.getShort();
			final short amount = buf.getShort();
			final byte equipType = buf.get();
			final byte slotProperties = buf.get();
			final byte mainStatNum = buf.get();
			// Same item layout as case 10, but the slot info comes from the buffer, reqLevel is an
			// int and two extra fields plus an Extension follow and are passed on.
			final EquipSlotInfo itemDetailsMetaData = new EquipSlotInfo(buf);
			final int reqLevel = buf.getInt();
			final byte accabi = buf.get();
			final byte accOutfit = buf.get();
			final int smth2 = buf.getInt();
			final short smth3 = buf.getShort();
			final Extension extendedArgs = new Extension(buf);
			
			if (mock) break;
			InventoryUpdater.addItem(slot, itemId, amount & 0xffff, equipType, slotProperties, mainStatNum, itemDetailsMetaData, reqLevel, accabi, accOutfit, smth2, smth3, extendedArgs, (byte) 0, (short) 0);
			break;
		}
		case 12: {
			this.opcode = 0xB31;
			final RecordHeader3 r = new RecordHeader3(buf);
			if (mock) break;
			// The decoded record is wrapped and posted through the event queue rather than applied
			// here.
			EventQueue.post(new CommentBlock(r));
			break;
		}
		case 13: {
			this.opcode = 0x21A;
			// The board always has ten names of length 0x18 followed by ten int scores; passing -1
			// makes it show session.score as the player's points.
			final String[] ranking = new String[10];
			for (int i=0; i < ranking.length; i++)
				ranking[i] = StringTable.readString(buf, 0x18, 3);
			final int[] scores = new int[10];
			for (int i=0; i < scores.length; i++)
				scores[i] = buf.getInt();
			if (mock) break;
			showRanking("ALCHEMIST", ranking, scores, -1);
			break;
		}
		case 14: {
			this.opcode = 0x13C;
			
			// The short is widened to int, and the stored slot is oldid - 2.
			final int oldid = buf.getShort();
			if (mock) break;
			
			final Gear gear = GameLauncher.dispatcher.session.gears.get(Integer.valueOf(oldid - 2));
			if (gear != null) {
				// The flags are overwritten with 0x8000 before the inventory selects the gear and
				// the sorter takes it.
				gear.flags = 0x8000;
				GameLauncher.dispatcher.imageLoader.inventoryActivity.select(gear.index);
				// Queue item to sort mechanism
				RankSorter rs;
				(rs = GameLauncher.dispatcher.imageLoader.rankSorter).sort(ItemType.AMMO, gear, oldid - 2);
			} else {
				// Store item in 'pending' variable
				GameLauncher.dispatcher.session.pendingId = oldid - 2;
			}
			
			break;
		}
		case 15: {
			this.opcode = 0x2EB;
			buf.getInt();
			// The three bytes of chunk0 build the resource packet; two single bytes follow. This
			// layout ends with a short that case 16 lacks.
			final byte[] chunk0 = new byte[3];
			buf.get(chunk0);
			final byte suffixA = buf.get();
			final byte suffixB = buf.get();
			buf.getShort();
			if (mock) break;
			final byte[] suffix = new byte[] { suffixA, suffixB };
			
			// The loader is cleared and the ready state is set before the old session is replaced.
			GameLauncher.dispatcher.ready = true;
			GameLauncher.dispatcher.imageLoader.clear();
			final ResourcePacket pak = new ResourcePacket(chunk0);
			GameLauncher.dispatcher.setReady(true);
			// The player's session, before the packets that follow (inventory, status); the map worker sets its cell.
			GameLauncher.dispatcher.session = new ClientSession(GameLauncher.instance.character, GameLauncher.instance.character.id, 0, 0);
			// The update task is queued only after the new session is in place.
			GameLauncher.taskQueue.post(new UpdateRunnable(pak));
			break;
		}
		case 16: {
			this.opcode = 0x73;
			buf.getInt();
			// Same steps as case 15, without the trailing short.
			final byte[] chunk0 = new byte[3];
			buf.get(chunk0);
			final byte suffixA = buf.get();
			final byte suffixB = buf.get();
			if (mock) break;
			final byte[] suffix = new byte[] { suffixA, suffixB };
			
			GameLauncher.dispatcher.ready = true;
			GameLauncher.dispatcher.imageLoader.clear();
			final ResourcePacket pak = new ResourcePacket(chunk0);
			GameLauncher.dispatcher.setReady(true);
			// The player's session, before the packets that follow (inventory, status); the map worker sets its cell.
			GameLauncher.dispatcher.session = new ClientSession(GameLauncher.instance.character, GameLauncher.instance.character.id, 0, 0);
			GameLauncher.taskQueue.post(new UpdateRunnable(pak));
			break;
		}
		case 17: {
			this.opcode = 0x816;
			final int actorId = buf.getInt();
			if (mock) break;
			
			final ActorView actor = GameLauncher.selection.getActorView(actorId);
			// The buying store's sign comes down only when the actor, its sign and the sign's unit
			// all exist.
			if (actor != null &&
			    actor.cache != null &&
			    actor.cache.data != null) {
				// Drop any pending state before the sign's request
				if (actor.cache.pending != null) {
					actor.cache.pending = null;
				}
				
				// The flush runs after any pending state has been dropped.
				actor.cache.flush();
			}
			
			break;
		}
		case 18: {
			this.opcode = 0x147;
			final short itemId = buf.getShort();
			final short dye = buf.getShort();
			buf.getShort();
			final short cart = buf.getShort();
			final short top = buf.getShort();
			final short obm = buf.getShort();
			// The 24-length string and one earlier short are read only to reach the equipment
			// byte.
			StringTable.readString(buf, 24, 3);
			final byte isEquipment = buf.get();
			if (mock) break;
			
			final CommentBlock di;
			// isEquipment is a signed byte, so only values 1 to 127 count as equipment.
			di = new CommentBlock(itemId, dye, cart, top, obm, isEquipment > 0x0);
			GameLauncher.dispatcher.imageLoader.show(di, cart, null);
			
			break;
		}
		case 19: {
			this.opcode = 0x9A6;
			// Reads a long, then a short.
			final long additionalPointsFragment = buf.getLong();
			final short rankType = buf.getShort();
			if (mock) break;
			
			final String msg;
			// Types 1 and 2 post a red chat line; other nonzero types post nothing but still show
			// the bank view. Type 0 only updates the label.
			if (rankType != 0x0) {
				switch (rankType) {
				case 1  : msg = GameLauncher.dispatcher.imageLoader.strings.getString(0x997); break;
				case 2  : msg = GameLauncher.dispatcher.imageLoader.strings.getString(0xbd8); break;
				default : msg = null;
				}
				if (msg != null)
					GameLauncher.dispatcher.imageLoader.chatState
					.addMessage(msg, 0xFF0000);
				
				GameLauncher.dispatcher.imageLoader.bankActivity.show(true);
			} else {
				GameLauncher.dispatcher.imageLoader.bankActivity.label
				.setText(new StringBuilder().append(additionalPointsFragment).append(" z").toString());
			}
			
			break;
		}
		case 20: {
			this.opcode = 0x219;
			final String[] ranking = new String[10];
			for (int i=0; i < ranking.length; i++)
				ranking[i] = StringTable.readString(buf, 0x18, 3);
			final int[] scores = new int[10];
			for (int i=0; i < scores.length; i++)
				scores[i] = buf.getInt();
			if (mock) break;
			showRanking("BLACKSMITH", ranking, scores, -1);
			break;
		}
		case 21: {
			this.opcode = 0x1D1;
			
			// Three ints are consumed so mock calls stay aligned.
			buf.getInt();
			buf.getInt();
			buf.getInt();
			if (mock) break;
			
			// Outside mock mode, unhandled() runs and then a NullPointerException is thrown, so
			// handle never returns normally for this layout.
			unhandled();
			throw null;
		}
		case 22: {
			this.opcode = 0x8D2;
			final int actorId;
			final short x, y;
			actorId = buf.getInt();
			x = buf.getShort();
			y = buf.getShort();
			if (mock) break;
			
			// The sprite moves only when the actor is known; the last two position arguments are
			// always zero here.
			final UnitValue token = GameLauncher.objects.getActorSprite(actorId);
			if (token != null) {
				final Point v = new Point(x, y);
				token.setPosition(v.x, v.y, 0, 0);
			}
			
			break;
		}
		case 23: {
			this.opcode = 0x1C3;
			// The same layout as case 24. Of the header, only type, used as the colour, reaches
			// the display; charCount bytes of text follow.
			final int type = buf.getInt();
			final short x = buf.getShort();
			final short y = buf.getShort();
			final short cpp = buf.getShort();
			final short font = buf.getShort();
			final byte[] textChunk = new byte[charCount];
			buf.get(textChunk);
			if (mock) break;
			
			final ImageLoader2 imgLoader;
			if ((imgLoader = GameLauncher.dispatcher.imageLoader) != null) {
				final String text = DigestHolder.decode(textChunk, charCount, 3);
				// Setting the top byte makes the colour opaque, so type 0x00FF00 gives 0xFF00FF00.
				final int color = 0xFF000000 | type;
				imgLoader.showText(text, color);
			}
			break;
		}
		case 24: {
			this.opcode = 0x40C;
			// Same decoding as case 23 under another opcode.
			final int type = buf.getInt();
			final short x = buf.getShort();
			final short y = buf.getShort();
			final short cpp = buf.getShort();
			final short font = buf.getShort();
			final byte[] textChunk = new byte[charCount];
			buf.get(textChunk);
			if (mock) break;
			
			final ImageLoader2 imgLoader;
			if ((imgLoader = GameLauncher.dispatcher.imageLoader) != null) {
				final String text = DigestHolder.decode(textChunk, charCount, 3);
				final int color = 0xFF000000 | type;
				imgLoader.showText(text, color);
			}
			break;
		}
		case 25: {
			this.opcode = 0x9A;
			// The whole body is charCount bytes of text, shown in a fixed opaque yellow; the
			// dispatcher and its loader are both null-checked first.
			final byte[] textChunk = new byte[charCount];
			buf.get(textChunk);
			if (mock) break;
			
			final Dispatcher dispatcher;
			if ((dispatcher = GameLauncher.dispatcher) != null) {
				final ImageLoader2 imgLoader;
				if ((imgLoader = dispatcher.imageLoader) != null) {
					final String text = DigestHolder.decode(textChunk, charCount, 3);
					final int color = 0xFFFFFF00;
					imgLoader.showText(text, color);
				}
			}
			break;
		}
		case 26: {
			this.opcode = 0x122;
			final FileHeader4[] additions = new FileHeader4[charCount];
			for (int i = 0; i < additions.length; i++) {
				// This layout reads with 0x4 and false, while case 27 uses the default read; both
				// feed the same handler.
				additions[i] = FileHeader4.read(buf, 0x4, false);
			}
			if (mock) break;
			ItemHandler.handle(additions);
			break;
		}
		case 27: {
			this.opcode = 0xA0F;
			final FileHeader4[] additions = new FileHeader4[charCount];
			for (int i = 0; i < additions.length; i++) {
				additions[i] = FileHeader4.read(buf);
			}
			if (mock) break;
			ItemHandler.handle(additions);
			break;
		}
		case 28: {
			this.opcode = 0x123;
			final GearProto[] stuff = new GearProto[charCount];
			for (int i = 0; i < charCount; i++) {
				// Each of the charCount gear entries is read with 0x5 and false, then all of them
				// are processed together.
				stuff[i] = GearProto.read(buf, 0x5, false);
			}
			if (mock) break;
			
			PacketReceiver.processGears(stuff);
			
			break;
		}
		default: {
			// Every type above 28, and every negative one, lands here.
			this.opcode = 0xDF;
			buf.getInt();
			final int value = buf.getInt();
			buf.getShort();
			buf.getShort();
			buf.get();
			// Only the second int is kept; the rest is read so the buffer ends past the 37-length
			// string.
			StringTable.readString(buf, 37, 3);
			if (mock) break;
			
			// Create the extra status record on first use
			if (GameLauncher.dispatcher.session.extraStatus == null)
				GameLauncher.dispatcher.session.extraStatus = new ExtraStatus();
			GameLauncher.dispatcher.session.extraStatus.value = value;
			GameLauncher.dispatcher.imageLoader.chatRoomActivity.onShow();
			
			break;
		}
		}
	}
}
