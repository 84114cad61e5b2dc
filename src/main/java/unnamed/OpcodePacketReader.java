/*
 * Decodes the body of one incoming game packet per call to handle, picking the field layout from
 * the opcode index fixed at construction rather than from anything in the buffer. Each case first
 * records the wire number in currentOpcode, then reads its fields so the buffer position moves
 * past the packet whether or not the values are used. Only when foreign is false are the values
 * applied, through state and activities reached via GameLauncher.dispatcher. The static helpers
 * sellItem, showItemChoices and setupSlots do the screen work for some cases, and checkCount
 * guards array sizes against the bytes still in the buffer.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Point;
import android.widget.Toast;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class OpcodePacketReader extends BasePacketHandler {

    /**
     * Index from 0 to 24 that selects the switch case in handle; it is not the wire number stored
     * in currentOpcode, and any other value falls to the default case, which skips len bytes.
     */
    public final int opcode;

    @Override
    public final void handle(ByteBuffer in, int len, boolean foreign, int packetLenByte) {
        switch (opcode) {
            case 0:
                /* 2800 */
                currentOpcode = 2800;
				// Both ints are consumed even when foreign is true, so the position stays aligned
				// for the next packet.
				in.getInt();
                in.getInt();
                if (!foreign) {
                    unhandled();
                    throw null;
                }
                return;
            case 1:
                /* 2786 */
                currentOpcode = 2786;
				in.get();
                in.getInt();
                return;
            case 2:
                /* 172 */
                currentOpcode = 172;
				// Layout is a short entry id, an ignored short, then a flag byte; the flag is
				// passed as true only when the byte is exactly 1, so a byte of 2 gives false.
				short c_accId = in.getShort();
                in.getShort();
                byte deletionPossible = in.get();
                if (!foreign) {
                    ItemEntry2.setFlag(c_accId, deletionPossible == 1);
                }
                return;
            case 3:
                /* 2257 */
                currentOpcode = 2257;
				short c_accId_3 = in.getShort();
                in.getShort();
                // Same layout as case 2 but with the sense inverted: a byte of 0 sets the flag
                // true and any other value sets it false.
                byte possible = in.get();
                if (!foreign) {
                    ItemEntry2.setFlag(c_accId_3, possible == 0);
                }
                return;
            case 4:
                /* 289 */
                currentOpcode = 289;
				in.getShort();
                short idxBank = in.getShort();
                int pgu = in.getInt();
                int accountID = in.getInt();
                if (!foreign) {
					GameLauncher.dispatcher.session.actorView.session.statusA = idxBank;
                    GameLauncher.dispatcher.session.actorView.session.statusB = pgu;
                    // The old statusC is kept before it is overwritten so a move between zero and
                    // non-zero can be detected: 0 to 5 or 5 to 0 triggers a refresh, 5 to 7 does
                    // not.
                    int nexonIDBefore = GameLauncher.dispatcher.session.actorView.session.statusC;
                    GameLauncher.dispatcher.session.actorView.session.statusC = accountID;
                    if ((nexonIDBefore == 0 && accountID != 0) || (nexonIDBefore != 0 && accountID == 0)) {
                        InventoryActivity i = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                        if (i == null) {
                            return;
						}
                        i.refresh();
                    }
                    InventoryActivity i = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                    if (i == null) {
                        return;
                    }
                    // The panel at index 4 is only reported while the inventory activity is
                    // attached.
                    if (i.isAttached()) {
                        InventoryPagerView statusTab = (InventoryPagerView) i.getPanel(4);
                        if (statusTab != null)
                            statusTab.report();
                    }
                    // Effect 0 is played only when the actor has no cart.
                    if (GameLauncher.dispatcher.session.actorView.cart == null)
                        GameLauncher.dispatcher.session.actorView.playEffect(0, false);
                }
                return;
            case 5:
                /* 314 */
                currentOpcode = 314;
                short value = in.getShort();
                // The single short is routed through the generic status handler under the attack
                // range code.
                if (!foreign)
                    StatusPacketHandler.handleStatus(this, (short) StatType.ATTACKRANGE.code, value);
                return;
            case 6:
                /* 190 */
                currentOpcode = 190;
                short command = in.getShort();
                byte val = in.get();
                if (!foreign) {
                    // Reading the field makes sure the holder class is initialised.
                    MessageDigest digest = DigestHolder.digest;
                    // Masking with 0xFF makes the byte unsigned, so a raw byte of 0xFF is passed
                    // as 255 rather than -1.
                    StatusPacketHandler.handleStatus(this, command, val & 0xFF);
                }
                return;
            case 7:
                /* 177 */
                currentOpcode = 177;
                short rawAmount = in.getShort();
                int bonusAmount = in.getInt();
                if (!foreign)
                    StatusPacketHandler.handleStatus(this, rawAmount, bonusAmount);
                return;
            case 8:
                /* 2075 */
                currentOpcode = 2075;
                short tabStart = in.getShort();
                short tabSize = in.getShort();
                int vendingNexonId = in.getInt();
                if (!foreign) {
                    VendingActivity activity = GameLauncher.dispatcher.imageLoader.vendingActivity;
                    // Without an open vending activity the three values are read and dropped.
                    if (activity != null)
                        activity.refreshItems(tabStart, tabSize, vendingNexonId);
                }
                return;
            case 9:
                /* 168 */
                currentOpcode = 168;
                int errorOpcode = in.getShort();
                short errorCode = in.getShort();
                byte extras = in.get();
                if (!foreign) {
                    HashMap<Integer, Gear> gear = GameLauncher.dispatcher.session.gears;
                    // The short is widened to int and the gear key is that value minus 2, so 12
                    // looks up gear 10; dispatch happens only when that gear exists.
                    if (gear != null && gear.get(errorOpcode - 2) != null)
                        ItemUseDispatcher.dispatch(this, errorOpcode - 2, GameLauncher.dispatcher.session.gearKey, errorCode, extras);
                }
                return;
            case 10:
                /* 309 */
                currentOpcode = 309;
                in.getShort();
                in.getShort();
                in.get();
                if (!foreign) {
                    unhandled();
                    throw null;
                }
                return;
            case 11:
                /* 301 */
                currentOpcode = 301;
                short success = in.getShort();
                if (!foreign) {
                    VendingActivity activity = GameLauncher.dispatcher.imageLoader.vendingActivity;
                    if (activity != null)
                        activity.setMode(success, true);
                }
                return;
            case 12:
                /* 311 */
                currentOpcode = 311;
                short itemIndex = in.getShort();
                short itemAmount = in.getShort();
                // sellItem applies the offset of 2 to the index itself, so the raw value is passed
                // here.
                if (!foreign) sellItem(itemIndex, itemAmount);
                return;
            case 13:
                /* 2533 */
                currentOpcode = 2533;
                short itemIndexB = in.getShort();
                short itemAmountB = in.getShort();
                // Three trailing ints are consumed and unused; only index and amount are acted on,
                // as in case 12.
                in.getInt();
                in.getInt();
                in.getInt();
                if (!foreign) sellItem(itemIndexB, itemAmountB);
                return;
            case 14:
			{
				/* 135 */
				currentOpcode = 135;
				int movementDelay = in.getInt();
				// The remaining movement fields are read through ResourcePacket, which is built on
				// the same buffer.
				ResourcePacket movementData = new ResourcePacket(in);
				if (!foreign && GameLauncher.dispatcher.session != null) {
					short startX = movementData.readWordE();
					short startY = movementData.readWordF();
					short targetX = movementData.readWordD();
					short targetY = movementData.readWordA();
					int mapNumber = GameLauncher.dispatcher.session.mapId;
					int currentX = GameLauncher.dispatcher.session.location.x;
					GroundAttributeTable mapData = GameLauncher.selection.rswMap.attributes;
					if (GameLauncher.dispatcher == null) {
						return;
					}
					// The server delay is turned into a move time by the dispatcher before the
					// walk is attempted.
					long moveTime = GameLauncher.dispatcher.timeFor(movementDelay);
					// When tryMove returns false, the session is placed straight on the target
					// cell with zero offsets, so the character still ends up at the destination.
					if (!GameLauncher.dispatcher.session.tryMove(mapData, startX, startY, targetX, targetY, moveTime)) {
						ErrorLogger.log("Walk attempt failed. Setting position.");
						Point point = new Point(targetX, targetY);
						int cellX = point.x;
						int cellY = point.y;
						GameLauncher.dispatcher.session.setPosition(cellX, cellY, 0, 0);
					}
				}
			}
            return;
            case 15:
                /* 284 */
                currentOpcode = 284;
                short index22 = in.getShort();
                String str123 = null;
                // Exactly four entries are read, each taken as a 16-byte string; showItemChoices
                // later stops at the first empty one.
                String[] options = new String[4];
                for (int i = 0; i < 4; i++) {
                    str123 = StringTable.readString(in, 16, 3);
                    options[i] = str123;
                }
                if (!foreign)
                    showItemChoices(index22, options);
                return;
            case 16:
                /* 2750 */
                currentOpcode = 2750;
                short index = in.getShort();
                String str12 = null;
                // checkCount throws BufferUnderflowException before allocation when len exceeds
                // the bytes remaining.
                String[] optionsB = new String[checkCount(in, len)];
                for (int i = 0; i < len; i++) {
                    str12 = StringTable.readString(in, 16, 3);
                    optionsB[i] = str12;
                }
                if (!foreign)
                    showItemChoices(index, optionsB);
                return;
            case 17:
                /* 2527 */
                currentOpcode = 2527;
                byte attemptedFailedFlags = in.get();
                in.getInt();
                if (!foreign) ItemStatusPacket.showStatus(attemptedFailedFlags);
                return;
            case 18: {
                /* 2526 */
                currentOpcode = 2526;
                in.getInt();
                // Layout is an ignored int, a 24-byte sender name, one byte, then len bytes of
                // message text.
                byte[] senderName = new byte[24];
                in.get(senderName);
                byte str = in.get();
                byte[] message = new byte[checkCount(in, len)];
                in.get(message);
                if (!foreign) ChatPacketHandler.handleMessage(senderName, message, str);
                return;
            }
            case 19:
			{
				/* 2093 */
				currentOpcode = 2093;
				in.position();
				// Three slot counts come first, then two ignored bytes and 20 skipped bytes before
				// the character records.
				byte slotCount = in.get();
				byte premiumSlots = in.get();
				byte extraSlots = in.get();
				in.get();
				in.get();
				StringTable.skip(in, 20);
				in.position();
				CharacterData[] characters = new CharacterData[checkCount(in, len)];
				for (int i = 0; i < len; ++i) {
					// Each CharacterData parses its own record from the buffer, advancing the
					// position.
					CharacterData charData = new CharacterData(in);
					characters[i] = charData;
				}
				if (!foreign) {
					setupSlots(characters, slotCount, premiumSlots, extraSlots);
				}
				return;
			}
			case 20:
			{
				/* 2461 */
				currentOpcode = 2461;
				final CharacterData[] characters = new CharacterData[checkCount(in, len)];
				for (int i = 0; i < len; ++i) {
					final CharacterData charData = new CharacterData(in);
					characters[i] = charData;
				}
				if (!foreign) {
					final CharacterSelectPager cp = GameLauncher.dispatcher.imageLoader.characterSelectPager;
					boolean isTodoThis = false;
					// pageIndex is decremented before the test, so a page index of 1 becomes 0 and
					// passes true; true is also passed when fewer than 3 characters arrive.
					--cp.pageIndex;
					if (len < 3 || cp.pageIndex < 1) {
						isTodoThis = true;
					}
					cp.updateCharacters(characters, isTodoThis);
					GameLauncher.dispatcher.dirty = true;
				}
				return;
			}
            case 21: {
			/* 109 */
			currentOpcode = 109;
			CharacterData charInfo = new CharacterData(in);
			if (!foreign) {
				// The parsed record is stored as the dispatcher's current character before any
				// action is queued.
				GameLauncher.dispatcher.characterData = charInfo;
				// A non-zero value queues action 14 with id1 ahead of action 17 with id2, so the
				// queue order is 14 then 17.
				if (charInfo.value != 0) {
					final ActionMessage message = new ActionMessage(charInfo.id1, 14, null);
					if (GameLauncher.dispatcher == null) {
						return;
					}
					GameLauncher.dispatcher.enqueue(message);
				}
				final ActionMessage message2 = new ActionMessage(charInfo.id2, 17, null);
				if (GameLauncher.dispatcher == null) {
					return;
				}
				GameLauncher.dispatcher.enqueue(message2);
			}
			return;
		}
            case 22:
                /* 2757 */
                currentOpcode = 2757;
                // Layout is an int, a 16-byte key, an int, a short port, then 128 skipped bytes;
                // everything but the skipped bytes goes to handleAuth.
                int value2 = in.getInt();
                byte[] key = new byte[16];
				in.get(key);
                int nowbase = in.getInt();
                short recommendedMapPort = in.getShort();
                StringTable.skip(in, 128);
                if (!foreign)
					PacketHandler7.handleAuth(value2, key, nowbase, recommendedMapPort);
                return;
            case 23:
                /* 2233 */
                currentOpcode = 2233;
                in.getInt();
                in.getInt();
                int seedB = in.getShort();
                // Only the final short is checked; a non-zero value shows a long toast saying the
                // request is not supported, and nothing is sent back.
                if (!foreign && seedB != 0) {
					final Toast invalidUnPENqueue = Toast.makeText(GameLauncher.dispatcher, "Received PIN code request. AndRO does not support PIN code system!", Toast.LENGTH_LONG);
                    invalidUnPENqueue.show();
                    return;
                }
                return;
            case 24:
                /* -17186 */
                currentOpcode = -17186;
                final int ipFromVirtualPort2 = in.getInt();
                if (!foreign) {
                    // The int is passed to ChatSender.send with a null second argument; break
                    // leaves the switch at the method's end, the same as return.
                    ChatSender.send(ipFromVirtualPort2, null);
                }
                break;
             default:
			// An unknown index records a fixed marker and skips len bytes so the next packet
			// starts in the right place.
			currentOpcode = 21397;
			StringTable.skip(in, len);
		}
    }

    public OpcodePacketReader(int opcode) {
        super();
        this.opcode = opcode;
    }

    /**
     * Returns count unchanged when it fits in the remaining bytes, otherwise throws; a count of 10
     * with 4 bytes left throws, and a count of 0 always passes.
     */
    private static int checkCount(ByteBuffer in, int count) {
        if (count > in.remaining()) {
            throw new BufferUnderflowException();
        }
        return count;
    }

    public static void sellItem(short itemIndex, short itemAmount) {
        // The packet index is offset by 2 from the list index, so 7 matches entry 5.
        final short realIndex = (short) (itemIndex - 2);
        final VendingActivity activity = GameLauncher.dispatcher.imageLoader.vendingActivity;
        ItemCounter ic = null;

        // Takes the first row whose entry index matches and whose gear count is positive; ic is
        // reset on every miss, so it is null after the loop when no row matched.
        for (int i = 0; i < activity.listView.getCount(); i++) {
            ic = (ItemCounter) activity.listView.getItemAtPosition(i);
            if (ic.entry.index == realIndex &&
                    ic.entry.gear != null &&
                    ic.entry.gear.count > 0) {
                break;
            } else {
                ic = null;
            }
        }

        if (ic == null) {
            ErrorLogger.log(new StringBuilder()
                    .append("Received request to sell item ")
                    .append(realIndex)
                    .append(" but this item doesn't exist in the vending list")
                    .toString());
            return;
        }
        // The matched row gets the sold amount through applyCount with true.
        ic.applyCount(itemAmount, true);
    }

    public static void showItemChoices(final short index, final String[] options) {
        // Counts the leading non-empty options: {"a","b","",null} gives 2, while a null met before
        // any empty entry returns without showing a dialog.
        int len = 0;
        for (int i = 0; i < options.length; ++i) {
            final String str = options[i];
            if (str == null) {
                return;
            }
            final int strl = str.length();
            if (strl < 1) {
                break;
            }
            ++len;
        }
        final ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
        final String[] trimmed = Arrays.copyOf(options, len);
        Objects.requireNonNull(imageLoader);
        // Map names are shown without their ".gat" extension.
        for (int i = 0; i < trimmed.length; ++i) {
            if (trimmed[i].endsWith(".gat")) {
                // replace removes every occurrence of ".gat" in the entry, not only the one at its
                // end.
                trimmed[i] = trimmed[i].replace(".gat", "");
            }
        }
        // The memorize entry is appended last, so its position is one past the trimmed options.
        final String[] newOptions = (String[]) StringTable.appendOption(trimmed, "Memorize (/memo)");

        final AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        // Both listeners receive the packet index so a choice or a cancel can be reported against
        // it.
        final MenuClickListener mcl = new MenuClickListener(newOptions, index);
        builder.setItems(newOptions, mcl);
        final DialogCancelListener3 dcl = new DialogCancelListener3(index);
        builder.setOnCancelListener(dcl);
        builder.show();
    }

    public static void setupSlots(final CharacterData[] chars, int slotCount, int premiumSlots, int extraSlots) {
        // The dispatcher is marked dirty even when no pager exists.
        GameLauncher.dispatcher.dirty = true;
        final CharacterSelectPager cp = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        if (cp == null) {
            return;
        }
        // A pager that already has content is reset before new slots are built.
        if (!cp.isEmpty()) {
            final CharacterSelectPager cp2 = GameLauncher.dispatcher.imageLoader.characterSelectPager;
            if (cp2 == null) {
                return;
            }
            cp2.reset();
        }
        final CharacterSelectPager cp3 = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        Objects.requireNonNull(cp3);
        // The slot array is the sum of the three counts; 3, 1 and 1 give 5 slots, with indices 0
        // to 2 free and 3 and 4 locked.
        int openSlots = slotCount + premiumSlots + extraSlots;
        cp3.slots = new DrawableState[openSlots];
        // Each slot starts free (type 1, the slot2 images) within slotCount, locked (type 2) past
        // it; a character's own state replaces its slot's.
        for (int i = 0; i < openSlots; i++) {
            cp3.slots[i] = new DrawableState(null, ImageLoader2.createSelector(cp3.slot2NormalImage, cp3.slot2PressImage,
                    cp3.slot2OverImage, cp3.slotLockImage, cp3.slot2SelectImage), null, i < slotCount ? 1 : 2);
        }
        // With no characters, the slots keep only their free or locked states.
        if (chars.length > 0) {
            cp3.updateCharacters(chars, true);
            return;
        }
    }
}
