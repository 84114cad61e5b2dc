/*
 * Decodes one family of server packets from a ByteBuffer and, unless asked only to parse, applies
 * them to the running client. The type given to the constructor picks one layout in handle. Each
 * layout first stores its opcode in the inherited opcode field and then reads its fields from the
 * buffer in a fixed order, consuming the payload field by field. Applying the data goes through
 * static globals: GameLauncher.dispatcher with its session and imageLoader windows,
 * GameLauncher.selection and GameLauncher.objects, plus helper classes that take the decoded
 * values. Each layout reads before it applies anything, so a parse-only call advances the buffer
 * just as far as a full call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

/**
 * Each instance serves one packet layout, fixed at construction. The same instance can be called
 * repeatedly, and each call sets opcode again.
 */
public final class PacketHandler6 extends BasePacketHandler
{
    /**
     * Selects the switch branch in handle. Values 0 to 28 have their own layout, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int type;
    
    /**
     * No range check is made here; an unmatched type is only resolved in handle, where it reaches
     * the default branch.
     */
    public PacketHandler6(final int type) {
        this.type = type;
    }
    
    /**
     * Reads one packet from the buffer's current position with relative gets, so the buffer is
     * advanced by exactly the bytes each layout consumes. count is the number of repeated entries
     * for types 3, 17, 18, 21 and 22, the byte length of the text for types 20 and 28, and is
     * passed on to StringTable.read for type 8. When parseOnly is true, the fields are read and
     * then dropped, and no client state changes.
     */
    @Override
    public final void handle(final ByteBuffer buffer, final int count, final boolean parseOnly, final int length) {
        // The branch is chosen from a local copy of type, so every read in one call follows the
        // same layout.
        final int type = this.type;
        // Shared loop counter for the branches that walk arrays (0, 2, 17, 21, 22). It starts at 0
        // on every call, and each branch uses it at most once.
        int index = 0;
        switch (type) {
            default: {
                // Layout: int id, int ownerId, short posX, short posY, byte kind, then three
                // fixed-width strings of 24, 24 and 16 bytes. Types 26 and 27 extend this layout
                // with extra fields and two trailing flag bytes.
                this.opcode = 260;
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPrePaused(new Activity());
                    return;
                }
                final int id = buffer.getInt();
                if (buffer == null) {
                    new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
                    return;
                }
                final int ownerId = buffer.getInt();
                if (buffer == null) {
                    new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
                    return;
                }
                final short posX = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().getScaleX();
                    return;
                }
                final short posY = buffer.getShort();
                if (buffer == null) {
                    new TextFilterCompat().setActive(false);
                    return;
                }
                final byte kind = buffer.get();
                // Each readString call consumes its full width, whatever the text length, so the
                // next string starts at a fixed offset. Here, with the 24, 24 and 16 widths, the
                // three names take 64 bytes in all.
                final String name = StringTable.readString(buffer, 24, 3);
                final String subName = StringTable.readString(buffer, 24, 3);
                // The short name is read with a third argument of 1, where types 26 and 27 pass 3
                // for the same 16-byte field.
                final String shortName = StringTable.readString(buffer, 16, 1);
                if (!parseOnly) {
                    // This layout has no flag bytes, so -1 is passed for both trailing arguments.
                    // Types 26 and 27 pass their flags in the order flagB, then flagA.
                    CommandDecoder.execute(id, ownerId, posX, posY, kind, name, subName, shortName, (byte)(-1), (byte)(-1));
                    return;
                }
                return;
            }
            case 0: {
                // The header byte, the short and the 38 entries are read only to move past them.
                // The parsed entries are kept nowhere, so parseOnly has no effect on this branch.
                this.opcode = 2848;
                if (buffer == null) {
                    new UnitOverlayController().reset(-5186L);
                    return;
                }
                buffer.get();
                if (buffer == null) {
                    new StateHelper().isStateful();
                    return;
                }
                buffer.getShort();
                // The entry count is fixed at 38 and does not come from count. Each ItemEntry2
                // constructor reads its own fields, so the total bytes consumed depend on that
                // class.
                final ItemEntry2[] entries = new ItemEntry2[38];
                while (index < 38) {
                    // Entries must be built in order, because each constructor continues from
                    // where the previous one stopped in the shared buffer.
                    entries[index] = new ItemEntry2(buffer);
                    ++index;
                }
                return;
            }
            case 1: {
                // Layout: short statusPoint, then six pairs of bytes (a base value and a second
                // value for each of STR, AGI, VIT, INT, DEX, LUK), then fourteen signed shorts
                // from atk1 to manner. All of them are read before any of them is applied.
                this.opcode = 189;
                if (buffer == null) {
                    new ComponentActivity().onActivityResult(-8, 7, new Intent());
                    return;
                }
                final short statusPoint = buffer.getShort();
                if (buffer == null) {
                    new FrameCompositor().compose(2);
                    return;
                }
                final byte str = buffer.get();
                if (buffer == null) {
                    new StateDrawable().reset();
                    return;
                }
                final byte ustr = buffer.get();
                if (buffer == null) {
                    new FileCache().finalize();
                    return;
                }
                final byte agi = buffer.get();
                if (buffer == null) {
                    new ViewAnimator().getPivotX();
                    return;
                }
                final byte uagi = buffer.get();
                if (buffer == null) {
                    new TextFilterCompat().setFilters(new InputFilter[2]);
                    return;
                }
                final byte vit = buffer.get();
                if (buffer == null) {
                    new StringTable().load();
                    return;
                }
                final byte uvit = buffer.get();
                if (buffer == null) {
                    new AlphaHelper().getRootAlpha();
                    return;
                }
                final byte intStat = buffer.get();
                if (buffer == null) {
                    new ErrorReporter2().report(-5);
                    return;
                }
                final byte uint = buffer.get();
                if (buffer == null) {
                    new ComponentActivity().setContentView(4);
                    return;
                }
                final byte dex = buffer.get();
                if (buffer == null) {
                    new AlphaHelper().getRootAlpha();
                    return;
                }
                final byte udex = buffer.get();
                if (buffer == null) {
                    new ViewAnimator().getPivotX();
                    return;
                }
                final byte luk = buffer.get();
                if (buffer == null) {
                    new ActorView().refresh();
                    return;
                }
                final byte uluk = buffer.get();
                if (buffer == null) {
                    new UnitOverlayController().clear();
                    return;
                }
                final short atk1 = buffer.getShort();
                if (buffer == null) {
                    new ActivityCallbacks().onActivityStopped(new Activity());
                    return;
                }
                final short atk2 = buffer.getShort();
                if (buffer == null) {
                    new ContainerNode().flush();
                    return;
                }
                final short matk1 = buffer.getShort();
                if (buffer == null) {
                    new FontManager().matchUri(new UriRequest[7], 6);
                    return;
                }
                final short matk2 = buffer.getShort();
                if (buffer == null) {
                    new ErrorReporter2().flush();
                    return;
                }
                final short def1 = buffer.getShort();
                if (buffer == null) {
                    new StateDrawable().mutate();
                    return;
                }
                final short def2 = buffer.getShort();
                if (buffer == null) {
                    new ShortPairRecord().load();
                    return;
                }
                final short mdef1 = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().getRotation();
                    return;
                }
                final short mdef2 = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().setStrokeColor(-6);
                    return;
                }
                final short hit = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().getLocalMatrix();
                    return;
                }
                final short flee1 = buffer.getShort();
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPreStopped(new Activity());
                    return;
                }
                final short flee2 = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().getStrokeColor();
                    return;
                }
                final short critical = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().getTranslateX();
                    return;
                }
                final short karma = buffer.getShort();
                if (buffer == null) {
                    new StateHelper().reset();
                    return;
                }
                final short manner = buffer.getShort();
                // A full call forwards every field to StatusPacketHandler.handleStatus, one call
                // per StatType code, in the same order as the fields were read.
                if (!parseOnly) {
                    final ClientSession session = GameLauncher.dispatcher.session;
                    final StatusActivity status = GameLauncher.dispatcher.imageLoader.statusActivity;
                    // A missing session is only logged. The handleStatus calls below still run,
                    // since nothing returns after the log.
                    if (session == null) {
                        final StringBuilder sb = new StringBuilder();
                        if (sb == null) {
                            new ActivityCallbacks3().onActivityPostCreated(new Activity(), new Bundle());
                            return;
                        }
                        // Appending this uses the handler's toString, so the log names the handler
                        // before the text.
                        sb.append(this);
                        if (sb == null) {
                            new ContainerNode().build();
                            return;
                        }
                        sb.append(" couldn't set status: 'me' is not set yet.");
                        if (sb == null) {
                            new LinearLayoutManager()._͇̙͑();
                            return;
                        }
                        ErrorLogger.log(sb.toString());
                    }
                    // The StatType code is narrowed to short, as handleStatus takes a short code.
                    // Codes above 32767 would wrap to negative values.
                    final short statusPointCode = (short)StatType.STATUSPOINT.code;
                    // bare static read, initializes DigestHolder
                    final MessageDigest digest = DigestHolder.digest;
                    // statusPoint is masked to its unsigned value, so a raw short of -1 reaches
                    // handleStatus as 65535, and 40000 stays 40000 instead of -25536.
                    StatusPacketHandler.handleStatus(this, statusPointCode, statusPoint & 0xFFFF);
                    // Each byte stat is masked with 0xFF, so a raw byte of -56 is passed as 200.
                    // This keeps the range from 0 to 255.
                    StatusPacketHandler.handleStatus(this, (short)StatType.STR.code, str & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.USTR.code, ustr & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.AGI.code, agi & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.UAGI.code, uagi & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.VIT.code, vit & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.UVIT.code, uvit & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.INT.code, intStat & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.UINT.code, uint & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.DEX.code, dex & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.UDEX.code, udex & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.LUK.code, luk & 0xFF);
                    StatusPacketHandler.handleStatus(this, (short)StatType.ULUK.code, uluk & 0xFF);
                    // The shorts from here on are passed without masking, so they keep their sign:
                    // a raw 0xFFFF arrives as -1, not 65535.
                    StatusPacketHandler.handleStatus(this, (short)StatType.ATK1.code, atk1);
                    StatusPacketHandler.handleStatus(this, (short)StatType.ATK2.code, atk2);
                    StatusPacketHandler.handleStatus(this, (short)StatType.MATK1.code, matk1);
                    StatusPacketHandler.handleStatus(this, (short)StatType.MATK2.code, matk2);
                    StatusPacketHandler.handleStatus(this, (short)StatType.DEF1.code, def1);
                    StatusPacketHandler.handleStatus(this, (short)StatType.DEF2.code, def2);
                    StatusPacketHandler.handleStatus(this, (short)StatType.MDEF1.code, mdef1);
                    StatusPacketHandler.handleStatus(this, (short)StatType.MDEF2.code, mdef2);
                    StatusPacketHandler.handleStatus(this, (short)StatType.HIT.code, hit);
                    StatusPacketHandler.handleStatus(this, (short)StatType.FLEE1.code, flee1);
                    StatusPacketHandler.handleStatus(this, (short)StatType.FLEE2.code, flee2);
                    StatusPacketHandler.handleStatus(this, (short)StatType.CRITICAL.code, critical);
                    StatusPacketHandler.handleStatus(this, (short)StatType.KARMA.code, karma);
                    StatusPacketHandler.handleStatus(this, (short)StatType.MANNER.code, manner);
                    return;
                }
                return;
            }
            case 2: {
                // Layout: short item index, short card index, byte result. A result of 0 means the
                // card went in, and any other value is shown as a failure in chat.
                this.opcode = 381;
                if (buffer == null) {
                    new UnitOverlayController().update(3);
                    return;
                }
                // getShort sign-extends into the int, so indices of 32768 and above arrive as
                // negative numbers before the offset of 2 is taken off.
                int itemIndex = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(-4));
                    return;
                }
                int cardIndex = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().getTranslateY();
                    return;
                }
                final byte result = buffer.get();
                if (!parseOnly) {
                    // On failure, only a chat line is added, and inventory state is left
                    // unchanged.
                    if (result != 0) {
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        if (chat == null) {
                            new Sprite().draw();
                            return;
                        }
                        chat.addMessage("Failed to insert card", 16711680);
                    }
                    else {
                        // Packet indices are 2 higher than the keys of session.gears: index 7 maps
                        // to key 5. Types 5 and 6 take off the same offset.
                        cardIndex -= 2;
                        itemIndex -= 2;
                        final HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
                        final Integer cardKey = cardIndex;
                        if (gears == null) {
                            new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
                            return;
                        }
                        final Gear card = gears.get(cardKey);
                        final HashMap<Integer, Gear> gears2 = GameLauncher.dispatcher.session.gears;
                        final Integer itemKey = itemIndex;
                        if (gears2 == null) {
                            new TextFilterCompat().setFilters(new InputFilter[4]);
                            return;
                        }
                        final Gear item = gears2.get(itemKey);
                        String message;
                        // Both the card and the target item must be in the map. If either is
                        // missing, the message below is logged and nothing changes.
                        if (card != null && item != null) {
                            // The card's count is reduced before the slot search. With count 1 it
                            // drops to 0 and the card's entry is removed from the map, but the
                            // local card object is still used for its id below.
                            if (--card.count < 1) {
                                final HashMap<Integer, Gear> gears3 = GameLauncher.dispatcher.session.gears;
                                final Integer removeKey = cardIndex;
                                if (gears3 == null) {
                                    new ActivityCallbacks2().onActivityStopped(new Activity());
                                    return;
                                }
                                // Removal uses the adjusted card key, the same key the card was
                                // looked up under.
                                gears3.remove(removeKey);
                            }
                            // Scans item.values for the first entry equal to 0 and writes the
                            // card's itemId there. If every slot is nonzero, the last-slot check
                            // sets the error message and breaks out to the log below. An item
                            // whose slots array is empty skips the scan and goes straight to the
                            // inventory refresh.
                            while (true) {
                                final int[] slots = item.values;
                                if (index < slots.length) {
                                    if (slots[index] != 0) {
                                        if (index == slots.length - 1) {
                                            message = "Couldn't find card slot for insert";
                                            break;
                                        }
                                        index++;
                                        continue;
                                    }
                                    // The card's id is written into the first empty slot. Control
                                    // then falls through to the inventory refresh below, which
                                    // ends the loop with return.
                                    slots[index] = card.id;
                                }
                                final InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                                if (inventory == null) {
                                    new ErrorReporter2().dump();
                                    return;
                                }
                                // The inventory window is updated with setSlot(1) and then
                                // setSlot(2). Both calls happen on every path that reaches this
                                // point, including an item with no slots.
                                inventory.setSlot(1);
                                final InventoryActivity inventory2 = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                                if (inventory2 == null) {
                                    new CPtr().getPeer();
                                    return;
                                }
                                inventory2.setSlot(2);
                                return;
                            }
                        }
                        else {
                            message = "Failed to find item/card for insert";
                        }
                        // Reached only on the two failure paths: no free slot, or a missing item
                        // or card. The text goes to the error log, not to chat.
                        ErrorLogger.log(message);
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Layout: count fixed-size entries, each short position, short item id, byte kind,
                // byte first flag, short location, short equip location, byte second flag, byte
                // level, and an EquipSlotInfo that reads its own bytes. With count 0, an empty
                // array is still passed on.
                this.opcode = 164;
                final FileHeader4[] headers = new FileHeader4[count];
                // Entries are decoded strictly in sequence. Each EquipSlotInfo continues from
                // where the level byte left the buffer.
                for (int entry = 0; entry < count; entry++) {
                    if (buffer == null) {
                        new ActivityCallbacks3().onActivityStopped(new Activity());
                        return;
                    }
                    final short position = buffer.getShort();
                    if (buffer == null) {
                        new TextFilterCompat().setActive(false);
                        return;
                    }
                    final short rawId = buffer.getShort();
                    if (buffer == null) {
                        new ViewAnimator().setRotation(1e-44F);
                        return;
                    }
                    final byte kind = buffer.get();
                    if (buffer == null) {
                        new StateHelper().onStateChange(new int[3]);
                        return;
                    }
                    final byte firstFlag = buffer.get();
                    if (buffer == null) {
                        new ViewAnimator().setPivotY(Float.intBitsToFloat(-6));
                        return;
                    }
                    final short location = buffer.getShort();
                    if (buffer == null) {
                        new TextFilterCompat().setFilters(new InputFilter[2]);
                        return;
                    }
                    final short equipLocation = buffer.getShort();
                    if (buffer == null) {
                        new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
                        return;
                    }
                    final byte secondFlag = buffer.get();
                    if (buffer == null) {
                        new TaskRunner().run();
                        return;
                    }
                    final byte level = buffer.get();
                    final EquipSlotInfo equipSlotInfo = new EquipSlotInfo(buffer);
                    // bare static read, initializes DigestHolder
                    final MessageDigest digest = DigestHolder.digest;
                    final int itemId = rawId & 0xFFFF;
                    short format;
                    // The formatted value needs the dispatcher's numberFormatter. Without a
                    // dispatcher it is 0, so parse-only decoding can run before the client is set
                    // up. The formatter receives the signed rawId, not the masked itemId.
                    if (GameLauncher.dispatcher != null) {
                        final NumberFormatter formatter = GameLauncher.dispatcher.imageLoader.numberFormatter;
                        if (formatter == null) {
                            new ViewAnimator().getScaleY();
                            return;
                        }
                        format = (short)formatter.format(rawId);
                    }
                    else {
                        format = 0;
                    }
                    int firstBit;
                    // The two flag bytes fold into one bit mask: the first flag sets bit 0 and the
                    // second sets bit 1. For example, both nonzero gives 1 | 2 = 3, and only the
                    // second gives 2. Any nonzero byte counts as set.
                    if (firstFlag != 0) {
                        firstBit = 1;
                    }
                    else {
                        firstBit = 0;
                    }
                    int secondBit;
                    if (secondFlag != 0) {
                        secondBit = 2;
                    }
                    else {
                        secondBit = 0;
                    }
                    // Fields the packet does not carry are filled with fixed defaults: 0, (short)0
                    // and null. The combined flag mask goes in last as a byte.
                    headers[entry] = new FileHeader4(position, itemId, kind, location, equipLocation, level, equipSlotInfo, 0, (short)0, format, null, (byte)(firstBit | secondBit));
                }
                if (!parseOnly) {
                    // Headers are handed over only after all count entries are read. Each slot is
                    // filled, since every loop pass assigns its own index.
                    BaseExecutorHost.execute(headers);
                    return;
                }
                return;
            }
            case 4: {
                // One short is read and dropped. The branch only advances the buffer, whether or
                // not parseOnly is set.
                this.opcode = 2840;
                if (buffer == null) {
                    new ViewAnimator().setScaleY(Float.MIN_VALUE);
                    return;
                }
                buffer.getShort();
                return;
            }
            case 5: {
                // Layout: short item index, byte result. result is compared as a signed byte, so
                // only values 1 to 127 count as failure: 0 and raw bytes 128 to 255 (read as
                // negative) take the success path.
                this.opcode = 377;
                if (buffer == null) {
                    new LinearLayoutManager()._͕̤́();
                    return;
                }
                final short itemIndex = buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().setPivotX(Float.intBitsToFloat(-6));
                    return;
                }
                final byte result = buffer.get();
                if (!parseOnly) {
                    if (result > 0) {
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        if (strings == null) {
                            new ViewAnimator().getPivotY();
                            return;
                        }
                        // getOr returns the entry for 493 from the string table, falling back to
                        // the fixed English text.
                        chat.addMessage(strings.getOr(493, "Failed to identify item"), 16711680);
                    }
                    else {
                        final HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
                        // Same offset of 2 as in type 2: packet index 12 looks up key 10.
                        final Integer key = itemIndex - 2;
                        if (gears == null) {
                            new ViewAnimator().setRotation(Float.intBitsToFloat(-7));
                            return;
                        }
                        final Gear gear = gears.get(key);
                        // An unknown key ends the call silently: no chat line and no window
                        // change.
                        if (gear == null) {
                            return;
                        }
                        // The flag is set on the shared Gear object in session.gears, so any later
                        // reader of that entry sees it as identified.
                        gear.identified = true;
                        final InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                        final int gearIndex = gear.index;
                        if (inventory == null) {
                            new ActivityCallbacks3().onActivityPostCreated(new Activity(), new Bundle());
                            return;
                        }
                        // The inventory window is told to remove the row at gear.index, the gear's
                        // own index field, which is not the map key computed above.
                        inventory.removeAt(gearIndex);
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        if (strings == null) {
                            new PaintHelper().getFillAlpha();
                            return;
                        }
                        // The success text falls back to the fixed English string if entry 492
                        // gives nothing; it is posted with color 65535, the same value used for
                        // the sale message in type 6.
                        final String message = strings.getOr(492, "Item has been identified");
                        if (chat == null) {
                            new ViewAnimator().setPivotX(1e-44F);
                            return;
                        }
                        chat.addMessage(message, 65535);
                    }
                    return;
                }
                return;
            }
            case 6: {
                // Layout: short item index, short amount, int price. A full call reports a sale in
                // chat and takes the amount out of the inventory.
                this.opcode = 2076;
                if (buffer == null) {
                    new ViewAnimator().getPivotY();
                    return;
                }
                final short itemIndex = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().getStrokeColor();
                    return;
                }
                final short amount = buffer.getShort();
                if (buffer == null) {
                    new StateHelper().clearAll();
                    return;
                }
                final int price = buffer.getInt();
                if (!parseOnly) {
                    // Throws NullPointerException when the vending window does not exist yet,
                    // before any inventory change is made.
                    Objects.requireNonNull(GameLauncher.dispatcher.imageLoader.vendingActivity);
                    final HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
                    // key is kept unboxed so that the same value can be boxed again for the
                    // removal below.
                    final int key = itemIndex - 2;
                    final Integer boxedKey = key;
                    if (gears == null) {
                        new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(-3));
                        return;
                    }
                    final Gear gear = gears.get(boxedKey);
                    if (gear != null) {
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        if (strings == null) {
                            new ActivityCallbacks2().onActivityDestroyed(new Activity());
                            return;
                        }
                        // String 1747 is used as a format pattern with three arguments: the item
                        // description, the amount and the total price.
                        final String pattern = strings.get(1747);
                        final Object[] args = new Object[3];
                        if (gear == null) {
                            new ComponentActivity().onRequestPermissionsResult(1, new String[4], new int[2]);
                            return;
                        }
                        args[0] = gear.describeDefault();
                        // The short amount is widened to int so that the pattern gets an Integer
                        // argument.
                        args[1] = (int)amount;
                        // price and amount multiply as long, so the total does not wrap past
                        // 2147483647. For example, price 1500000000 with amount 2 prints 3000000000.
                        args[2] = (long)price * amount;
                        final String message = String.format(pattern, args);
                        if (chat == null) {
                            new StateDrawable().reset();
                            return;
                        }
                        chat.addMessage(message, 65535);
                        // The amount is subtracted from the gear's count, and the entry is removed
                        // at zero or below. Count 3 with amount 5 leaves -2 and removes the entry,
                        // while count 5 with amount 2 leaves 3 and keeps it.
                        if ((gear.count -= amount) <= 0) {
                            final HashMap<Integer, Gear> gears2 = GameLauncher.dispatcher.session.gears;
                            final Integer removeKey = key;
                            if (gears2 == null) {
                                new PaintHelper().getFillAlpha();
                                return;
                            }
                            gears2.remove(removeKey);
                        }
                        final InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                        if (inventory == null) {
                            new PaintHelper().getStrokeColor();
                            return;
                        }
                        // The inventory window is refreshed only when the item was found. An
                        // unknown index changes nothing and posts no message.
                        inventory.refresh();
                    }
                }
                return;
            }
            case 7: {
                // One int is read and dropped. The branch only consumes the payload.
                this.opcode = 391;
                if (buffer == null) {
                    new FrameCompositor().compose(1);
                    return;
                }
                buffer.getInt();
                return;
            }
            case 8: {
                // Layout: short property, followed by data that StringTable.read consumes using
                // count. That read runs in both modes, so the buffer moves past the data either
                // way.
                this.opcode = 743;
                if (buffer == null) {
                    new ViewAnimator().setPivotY(8e-45F);
                    return;
                }
                final short property = buffer.getShort();
                StringTable.read(buffer, count);
                if (!parseOnly) {
                    // A property in range picks an entry of ArrayPool.getArray(7) as the
                    // renderer's map id. A negative value or one past the end, such as -1 or the
                    // array length, is logged instead.
                    if (property >= 0 && property < ArrayPool.getArray(7).length) {
                        GameLauncher.selection.renderer.mapId = ArrayPool.getArray(7)[property];
                        return;
                    }
                    final StringBuilder sb = new StringBuilder();
                    if (sb == null) {
                        new PaintHelper().setTrimPathStart(4e-45F);
                        return;
                    }
                    sb.append("Unknown map property: ");
                    if (sb == null) {
                        new PaintHelper().setFillAlpha(8e-45F);
                        return;
                    }
                    sb.append(property);
                    if (sb == null) {
                        new ObjectWrapper<>().store(new Object());
                        return;
                    }
                    ErrorLogger.log(sb.toString());
                    return;
                }
                return;
            }
            case 9: {
                // Layout: one short property, used as an index into GameConstants.getValues(). A
                // valid index sets the renderer's gridId instead of its mapId.
                this.opcode = 470;
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityDestroyed(new Activity());
                    return;
                }
                final short property = buffer.getShort();
                if (!parseOnly) {
                    // Same range rule as type 8: from 0 up to values().length - 1. Anything else
                    // only produces the log line.
                    if (property >= 0 && property < GameConstants.getValues().length) {
                        GameLauncher.selection.renderer.gridId = GameConstants.getValues()[property];
                        if (this != null) {
                            return;
                        }
                        new StringTable().get(5);
                    }
                    else {
                        final StringBuilder sb = new StringBuilder();
                        if (sb == null) {
                            new ErrorReporter().report();
                            return;
                        }
                        sb.append("Unknown map property: ");
                        if (sb == null) {
                            new StateDrawable().jumpToCurrentState();
                            return;
                        }
                        sb.append(property);
                        if (sb == null) {
                            new PaintHelper().getStrokeColor();
                            return;
                        }
                        ErrorLogger.log(sb.toString());
                    }
                    return;
                }
                return;
            }
            case 10: {
                // Layout: one short property, used as an index into ArrayPool.getArray(7).
                this.opcode = 409;
                if (buffer == null) {
                    new UnitOverlayController().clear();
                    return;
                }
                final short property = buffer.getShort();
                if (!parseOnly) {
                    // Precondition: property must be a valid index into ArrayPool.getArray(7).
                    // Unlike type 8, no range check is made here, and the array access throws
                    // ArrayIndexOutOfBoundsException otherwise.
                    GameLauncher.selection.renderer.mapId = ArrayPool.getArray(7)[property];
                    return;
                }
                return;
            }
            case 11: {
                // Layout: one result byte. 0 posts string 218, 1 posts string 215 and 2 posts
                // string 217. Any other value changes nothing.
                this.opcode = 286;
                if (buffer == null) {
                    new UnitOverlayController().refresh();
                    return;
                }
                final byte result = buffer.get();
                if (!parseOnly) {
                    if (result != 0) {
                        if (result != 1) {
                            if (result != 2) {
                                return;
                            }
                            // Result 2 posts with the failure color 16711680, the same value as
                            // result 1.
                            final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                            final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                            final int messageId = 217;
                            chat.addMessage(strings.get(messageId), 16711680);
                        }
                        else {
                            final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                            final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                            final int messageId = 215;
                            if (strings == null) {
                                new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
                                return;
                            }
                            chat.addMessage(strings.get(messageId), 16711680);
                        }
                    }
                    else {
                        // Result 0 uses color 65535, the value the other success messages in this
                        // handler use.
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                        final int messageId = 218;
                        if (strings == null) {
                            new ViewAnimator().setTranslateX(Float.intBitsToFloat(-1));
                            return;
                        }
                        final String message = strings.get(messageId);
                        if (chat == null) {
                            new AlphaHelper().getRootAlpha();
                            return;
                        }
                        chat.addMessage(message, 65535);
                    }
                    return;
                }
                return;
            }
            case 12: {
                // Fields are read only to advance the buffer. When parseOnly is false, the branch
                // calls unhandled() and then throws, so in that mode it never returns normally.
                this.opcode = 1088;
                if (buffer == null) {
                    new AlphaHelper().getRootAlpha();
                    return;
                }
                buffer.getInt();
                if (buffer == null) {
                    new ActivityCallbacks2().onActivityStopped(new Activity());
                    return;
                }
                buffer.getShort();
                if (buffer == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(-6));
                    return;
                }
                buffer.getShort();
                if (!parseOnly) {
                    this.unhandled();
                    throw null;
                }
                return;
            }
            case 13: {
                // Two ints are consumed. As in type 12, a full call goes to unhandled() and then
                // throws instead of returning.
                this.opcode = 411;
                if (buffer == null) {
                    new ObjectHolder().hold(new Object());
                    return;
                }
                buffer.getInt();
                if (buffer == null) {
                    new BufferSlicer().slice();
                    return;
                }
                buffer.getInt();
                if (!parseOnly) {
                    this.unhandled();
                    throw null;
                }
                return;
            }
            case 14: {
                // Layout: int unit id, a ResourcePacket that reads its own packed bytes, and an
                // int tick. The ResourcePacket must be built between the two ints, because its
                // constructor consumes bytes from the same buffer.
                this.opcode = 134;
                if (buffer == null) {
                    new ContainerNode().build();
                    return;
                }
                final int unitId = buffer.getInt();
                final ResourcePacket resourcePacket = new ResourcePacket(buffer);
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityDestroyed(new Activity());
                    return;
                }
                final int tick = buffer.getInt();
                if (!parseOnly) {
                    // The packed data gives two coordinate pairs: (x, y) and a second pair stored
                    // as width and height. The second pair is later used as a position.
                    final short x = resourcePacket.readWordE();
                    if (resourcePacket == null) {
                        new StateHelper().reset();
                        return;
                    }
                    final short y = resourcePacket.readWordF();
                    if (resourcePacket == null) {
                        new ComponentActivity().setContentView(0);
                        return;
                    }
                    final short width = resourcePacket.readWordD();
                    if (resourcePacket == null) {
                        new PaintHelper().setFillColor(6);
                        return;
                    }
                    final short height = resourcePacket.readWordA();
                    final HashMap<Integer, UnitValue> units = GameLauncher.objects.placements;
                    final Integer unitKey = unitId;
                    if (units == null) {
                        new TextFilterCompat().setActive(true);
                        return;
                    }
                    final UnitValue unitValue = units.get(unitKey);
                    // Units missing from GameLauncher.objects.placements, and units that are not
                    // actors, are ignored.
                    if (unitValue != null) {
                        if (unitValue == null) {
                            new ActivityCallbacks3().onActivityPostCreated(new Activity(), new Bundle());
                            return;
                        }
                        if (unitValue.isActor()) {
                            // The cast relies on isActor() being true for every ActorSprite
                            // placement. A non-actor never reaches this line.
                            final ActorSprite actorSprite = (ActorSprite)unitValue;
                            final Point point = new Point(x, y);
                            final int x2 = point.x;
                            final int y2 = point.y;
                            if (actorSprite == null) {
                                new StateSaver2().onSaveInstanceState(new Bundle());
                                return;
                            }
                            // The actor is first placed directly at (x, y), so the move attempt
                            // below always starts from the packet's first point.
                            actorSprite.moveTo(x2, y2, 0, 0);
                            final GroundAttributeTable attributes = GameLauncher.selection.rswMap.attributes;
                            final Dispatcher dispatcher = GameLauncher.dispatcher;
                            if (dispatcher == null) {
                                new ViewAnimator().setScaleX(Float.intBitsToFloat(-1));
                                return;
                            }
                            // The packet's tick goes through dispatcher.timeFor, and the result is
                            // passed to tryMove as the move time.
                            final long moveTime = dispatcher.timeFor(tick);
                            if (actorSprite == null) {
                                new SceneRenderer().render();
                                return;
                            }
                            // If tryMove rejects the move against the map's ground attributes, the
                            // actor is placed directly on the second pair instead. For example,
                            // from (10, 20) to (15, 20), a failed move leaves it standing at (15,
                            // 20).
                            if (!actorSprite.tryMove(attributes, x, y, width, height, moveTime)) {
                                final Point point2 = new Point(width, height);
                                final int x3 = point2.x;
                                final int y3 = point2.y;
                                if (actorSprite == null) {
                                    new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                                    return;
                                }
                                actorSprite.moveTo(x3, y3, 0, 0);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                // Layout: int id, short width, short height, short x, short y, short kind. A full
                // call either retargets the player's session or just moves it.
                this.opcode = 313;
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
                    return;
                }
                final int id = buffer.getInt();
                if (buffer == null) {
                    new ViewAnimator().setScaleX(Float.MIN_VALUE);
                    return;
                }
                final short width = buffer.getShort();
                if (buffer == null) {
                    new AlphaHelper().setAlpha(3e-45F);
                    return;
                }
                final short height = buffer.getShort();
                if (buffer == null) {
                    new StateHelper().onStateChange(new int[4]);
                    return;
                }
                final short x = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().getStrokeAlpha();
                    return;
                }
                final short y = buffer.getShort();
                if (buffer == null) {
                    new ComponentActivity().onRequestPermissionsResult(-7, new String[5], new int[2]);
                    return;
                }
                final short kind = buffer.getShort();
                if (!parseOnly) {
                    // A missing session makes the branch a no-op after parsing.
                    final UnitValue unit = GameLauncher.dispatcher.session;
                    if (unit == null) {
                        return;
                    }
                    // When the session already stands at (x, y), a record with (width, height, 20)
                    // is dispatched and the unit becomes the pending target (range kind, no skill),
                    // attacked again once in reach. Otherwise the unit is only moved to (x, y).
                    if (unit.x == x && unit.y == y) {
                        final Dispatcher dispatcher = GameLauncher.dispatcher;
                        // The dispatched record carries width and height plus the constant 20. It
                        // is sent before the pending target is set.
                        final PacketRecord record = new PacketRecord(width, height, 20);
                        if (dispatcher == null) {
                            new ComponentActivity().onCreate(new Bundle());
                            return;
                        }
                        dispatcher.dispatch(record);
                        final ActorSprite sprite = GameLauncher.dispatcher.session;
                        final PendingTarget info = new PendingTarget();
                        sprite.pendingTarget = info;
                        // The target copies id into mapId and kind into range, and takes width and
                        // height as its x and y. itemId and count are zeroed so that no earlier
                        // item data carries over.
                        info.mapId = id;
                        info.range = kind;
                        info.x = width;
                        info.y = height;
                        info.itemId = 0;
                        info.count = 0;
                        return;
                    }
                    // Only reached when the session stands elsewhere. The session is moved to (x,
                    // y), and no record or target is created.
                    unit.moveTo(x, y, 0, 0);
                }
                return;
            }
            case 16: {
                // Layout: short name id, int message id. A full call posts one chat line of the
                // form [name] text.
                this.opcode = 2022;
                if (buffer == null) {
                    new ViewAnimator().setScaleY(Float.intBitsToFloat(-7));
                    return;
                }
                final short nameId = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().setFillAlpha(3e-45F);
                    return;
                }
                final int messageId = buffer.getInt();
                if (!parseOnly) {
                    final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                    final StringBuilder sb = new StringBuilder();
                    if (sb == null) {
                        new ActivityCallbacks2().onActivityStopped(new Activity());
                        return;
                    }
                    sb.append('[');
                    final NameTable2 names = GameLauncher.dispatcher.imageLoader.nameTable;
                    if (names == null) {
                        new ActivityCallbacks3().onActivityCreated(new Activity(), new Bundle());
                        return;
                    }
                    final String name = names.getName(nameId);
                    if (sb == null) {
                        new LinearLayoutManager()._͕̤́();
                        return;
                    }
                    sb.append(name);
                    if (sb == null) {
                        new ActivityCallbacks().onActivityStopped(new Activity());
                        return;
                    }
                    sb.append(']');
                    if (sb == null) {
                        new ObjectWrapper<>().store(new Object());
                        return;
                    }
                    sb.append(' ');
                    final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                    // The string id is one more than the id in the packet: messageId 10 looks up
                    // entry 11. With name id 5, the line reads [name of 5] followed by entry 11.
                    final int stringId = messageId + 1;
                    if (strings == null) {
                        new ErrorReporter2().addInfo(new ErrorInfo());
                        return;
                    }
                    final String text = strings.get(stringId);
                    if (sb == null) {
                        new LinearLayoutManager()._̽̓̾(new LayoutState2(), new int[2]);
                        return;
                    }
                    sb.append(text);
                    if (sb == null) {
                        new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(-1));
                        return;
                    }
                    final String message = sb.toString();
                    if (chat == null) {
                        new ViewAnimator().setTranslateX(Float.intBitsToFloat(-5));
                        return;
                    }
                    // The assembled line is posted with color 13487615.
                    chat.addMessage(message, 13487615);
                }
                return;
            }
            case 17: {
                // Layout: an int that is dropped, an int price, then count records that each read
                // their own bytes. Records are always consumed before the parse-only exit, so the
                // buffer position is the same in both modes.
                this.opcode = 2067;
                if (buffer == null) {
                    new ViewAnimator().getTranslateY();
                    return;
                }
                buffer.getInt();
                if (buffer == null) {
                    new ErrorReporter2().check();
                    return;
                }
                final int price = buffer.getInt();
                final RecordHeader4[] records = new RecordHeader4[count];
                for (int i = 0; i < count; ++i) {
                    records[i] = new RecordHeader4(buffer);
                }
                // In parse-only mode the records are dropped here. No window is touched and no
                // Gear objects are built.
                if (parseOnly) {
                    return;
                }
                // gears and slots are parallel arrays: position i holds the converted record and
                // its recordId, and both are used at the same index when rows are added below.
                final Gear[] gears = new Gear[count];
                final int[] slots = new int[count];
                for (int i = 0; i < count; ++i) {
                    final RecordHeader4 record = records[i];
                    if (record == null) {
                        new ActivityCallbacks().onActivityCreated(new Activity(), new Bundle());
                        return;
                    }
                    gears[i] = record.toGear();
                    slots[i] = records[i].recordId;
                }
                final VendingActivity vending = GameLauncher.dispatcher.imageLoader.vendingActivity;
                // The vending window is marked read-only before its panels are hidden and its
                // fields filled.
                vending.readOnly = true;
                final View shopPanel = vending.submitButton;
                if (shopPanel == null) {
                    new ComponentActivity().setContentView(-5);
                    return;
                }
                // Visibility 4 is View.INVISIBLE: the submit button is hidden but keeps its layout
                // space.
                shopPanel.setVisibility(4);
                final View inputPanel = vending.inputEdit;
                if (inputPanel == null) {
                    new ComponentActivity().onRequestPermissionsResult(-7, new String[3], new int[2]);
                    return;
                }
                inputPanel.setVisibility(4);
                // The title combines string 1735, " : " and the current text of inputEdit. That
                // field was just made invisible, but its text is still read.
                final TextView titleView = vending.titleView;
                final StringBuilder sb = new StringBuilder();
                final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                if (strings == null) {
                    new LinearLayoutManager()._̳̅̕(new LayoutState2());
                    return;
                }
                final String title = strings.get(1735);
                if (sb == null) {
                    new SceneRenderer().prepare();
                    return;
                }
                sb.append(title);
                if (sb == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(-2));
                    return;
                }
                sb.append(" : ");
                final EditText nameInput = vending.inputEdit;
                if (nameInput == null) {
                    new LinearLayoutManager()._̒́ͅ(new LayoutState2());
                    return;
                }
                final Editable text = nameInput.getText();
                if (sb == null) {
                    new ViewAnimator().setTranslateX(Float.intBitsToFloat(-4));
                    return;
                }
                sb.append((Object)text);
                if (sb == null) {
                    new LinearLayoutManager()._̵̳̹(true);
                    return;
                }
                final String titleText = sb.toString();
                if (titleView == null) {
                    new ContainerNode().flush();
                    return;
                }
                titleView.setText(titleText);
                final TextView priceView = vending.countEdit;
                final StringTable strings2 = GameLauncher.dispatcher.imageLoader.strings;
                if (strings2 == null) {
                    new FileCache().read(new byte[2]);
                    return;
                }
                // The price goes through DigestHolder.formatZeny and is put into the pattern from
                // string 1736.
                final String priceText = String.format(strings2.get(1736), DigestHolder.formatZeny(price));
                if (priceView == null) {
                    new ActorState().setState(6);
                    return;
                }
                priceView.setText(priceText);
                // priceView, priceInput and priceField are all countEdit. It gets the price text,
                // then a new input type, and is then disabled, so the price shown cannot be
                // edited.
                final TextView priceInput = vending.countEdit;
                if (priceInput == null) {
                    new PaintHelper().setStrokeColor(3);
                    return;
                }
                priceInput.setInputType(524288);
                final View priceField = vending.countEdit;
                if (priceField == null) {
                    new UnitOverlayController().update(4);
                    return;
                }
                priceField.setEnabled(false);
                if (vending == null) {
                    new ViewAnimator().getRotation();
                    return;
                }
                // fillEmptyRows runs with the record count before any item is added. index is
                // still 0 here, as no other loop in this branch uses it.
                vending.fillEmptyRows(count);
                for (; index < count; index++) {
                    final Gear gear = gears[index];
                    final ImageOwner imageOwner = new ImageOwner(gear, index);
                    final int gearCount = gears[index].count;
                    final int slot = slots[index];
                    if (vending == null) {
                        new PaintHelper().setStrokeColor(5);
                        return;
                    }
                    // Each row gets an ImageOwner built from the gear and its position, together
                    // with the gear's count and the matching recordId from slots.
                    vending.addItem(imageOwner, gearCount, slot);
                }
                // Duration 1 is Toast.LENGTH_LONG. The dispatcher serves as the Context for the
                // toast.
                final Toast toast = Toast.makeText(GameLauncher.dispatcher, "You have successfully opened a buying store! ^^", 1);
                if (toast == null) {
                    new ViewAnimator().getRotation();
                    return;
                }
                toast.show();
                return;
            }
            case 18: {
                // Layout: one dropped short, then count records that each read their own bytes.
                // They are handed over as a single array only on a full call.
                this.opcode = 2894;
                if (buffer == null) {
                    new ViewAnimator().setRotation(0.0f);
                    return;
                }
                buffer.getShort();
                final HeaderRecord3[] records = new HeaderRecord3[count];
                for (int i = 0; i < count; i++) {
                    records[i] = new HeaderRecord3(buffer);
                }
                if (!parseOnly) {
                    NpcShopPacketHandler.applyRecords(records);
                    return;
                }
                return;
            }
            case 19: {
                // Layout: one state byte. It is passed to vending.setMode unchanged, with false as
                // the second argument.
                this.opcode = 2064;
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPostResumed(new Activity());
                    return;
                }
                final byte state = buffer.get();
                if (!parseOnly) {
                    final VendingActivity vending = GameLauncher.dispatcher.imageLoader.vendingActivity;
                    if (vending == null) {
                        new ActivityCallbacks2().onActivityPaused(new Activity());
                        return;
                    }
                    vending.setMode(state, false);
                    return;
                }
                return;
            }
            case 20: {
                // Layout: exactly count bytes of message text. The array is sized before the read,
                // so with count 0 nothing is consumed.
                this.opcode = 142;
                final byte[] messageBytes = new byte[count];
                if (buffer == null) {
                    new ErrorReporter2().logInfo(new ErrorInfo());
                    return;
                }
                // get(byte[]) fills the whole array or throws BufferUnderflowException, so the
                // text is never partly read.
                buffer.get(messageBytes);
                if (!parseOnly) {
                    final String prefix = "\0andro";
                    if (prefix == null) {
                        new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
                        return;
                    }
                    // When DigestHolder.compare reports 0 for the first 6 bytes against the
                    // prefix, the message is not shown. A record carrying the same prefix is
                    // dispatched instead.
                    if (DigestHolder.compare(messageBytes, 0, prefix.getBytes(), 6) == 0) {
                        final Dispatcher dispatcher = GameLauncher.dispatcher;
                        final PacketRecord record = new PacketRecord(null, "\0andro");
                        if (dispatcher == null) {
                            new LinearLayoutManager()._̵̳̹(true);
                            return;
                        }
                        dispatcher.dispatch(record);
                        return;
                    }
                    final ObjectTable objects = GameLauncher.objects;
                    // Without an object table or a session, the message is dropped after the
                    // prefix check.
                    if (objects == null || GameLauncher.dispatcher.session == null) {
                        return;
                    }
                    final String message = GameLauncher.decodeName(messageBytes);
                    // Outside a chat room, the text goes to chat in 0x00FF00 and over the actor view.
                    // In a chat room, it only goes to the chat room window, and only if that window
                    // is open.
                    if (GameLauncher.dispatcher.session.chatRoom == null) {
                        final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        if (chat == null) {
                            new StateHelper().isStateful();
                            return;
                        }
                        chat.addMessage(message, 65280);
                        // The popup is attached to the view of the player's own session id. It is
                        // skipped if that view does not exist.
                        final ActorView actorView = GameLauncher.selection.getActorView(GameLauncher.dispatcher.session.id);
                        if (actorView == null) {
                            new PaintHelper().getFillColor();
                            return;
                        }
                        actorView.showPopup(message, -1);
                    }
                    else {
                        final ChatRoomActivity chatRoom = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
                        if (chatRoom != null) {
                            chatRoom.appendLine(message, 65280);
                            return;
                        }
                        new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(-4));
                    }
                }
                return;
            }
            case 21: {
                // Layout: a 24-byte title string, then count entries of int length, params bytes,
                // data bytes, type byte, flags byte and two dropped shorts.
                this.opcode = 2628;
                final String title = StringTable.readString(buffer, 24, 3);
                final EffectState[] effects = new EffectState[count];
                while (index < count) {
                    final EffectState effectState = new EffectState();
                    if (buffer == null) {
                        new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
                        return;
                    }
                    // Only the int length is read from the packet. params and data are filled to
                    // the full size of their existing arrays, so the bytes consumed per entry
                    // depend on how EffectState sizes them.
                    effectState.length = buffer.getInt();
                    final byte[] nameBytes = effectState.params;
                    if (buffer == null) {
                        new LinearLayoutManager()._̒́ͅ(new LayoutState2());
                        return;
                    }
                    buffer.get(nameBytes);
                    final byte[] dataBytes = effectState.data;
                    if (buffer == null) {
                        new ActivityCallbacks3().onActivityStarted(new Activity());
                        return;
                    }
                    buffer.get(dataBytes);
                    if (buffer == null) {
                        new ActivityCallbacks3().onActivityPostStarted(new Activity());
                        return;
                    }
                    effectState.type = buffer.get();
                    if (buffer == null) {
                        new StateDrawable().jumpToCurrentState();
                        return;
                    }
                    effectState.flags = buffer.get();
                    if (buffer == null) {
                        new StateSaver2().onCreate(new Bundle());
                        return;
                    }
                    buffer.getShort();
                    if (buffer == null) {
                        new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return;
                    }
                    buffer.getShort();
                    // Each entry is stored only after all its fields are read, so the array holds
                    // complete entries up to index.
                    effects[index] = effectState;
                    ++index;
                }
                if (!parseOnly) {
                    // The title and all entries go to EffectWriter together, after the whole list
                    // is parsed.
                    EffectWriter.write(title, effects);
                    return;
                }
                return;
            }
            case 22: {
                // Same layout as type 21, except that each entry carries one extra int after its
                // length. That int is read and dropped.
                this.opcode = 2789;
                final String title = StringTable.readString(buffer, 24, 3);
                final EffectState[] effects = new EffectState[count];
                while (index < count) {
                    final EffectState effectState = new EffectState();
                    if (buffer == null) {
                        new ViewAnimator().setTranslateY(4e-45F);
                        return;
                    }
                    effectState.length = buffer.getInt();
                    if (buffer == null) {
                        new StateHelper().isStateful();
                        return;
                    }
                    // This extra int is what sets this layout apart from type 21. Skipping it
                    // keeps params aligned.
                    buffer.getInt();
                    final byte[] nameBytes = effectState.params;
                    if (buffer == null) {
                        new ActorView().refresh();
                        return;
                    }
                    buffer.get(nameBytes);
                    final byte[] dataBytes = effectState.data;
                    if (buffer == null) {
                        new FileCache().close();
                        return;
                    }
                    buffer.get(dataBytes);
                    if (buffer == null) {
                        new StateDrawable().mutate();
                        return;
                    }
                    effectState.type = buffer.get();
                    if (buffer == null) {
                        new ObjectWrapper<>().keep(new Object());
                        return;
                    }
                    effectState.flags = buffer.get();
                    if (buffer == null) {
                        new UnitOverlayController().clear();
                        return;
                    }
                    buffer.getShort();
                    if (buffer == null) {
                        new StateDrawable().reset();
                        return;
                    }
                    buffer.getShort();
                    effects[index] = effectState;
                    ++index;
                }
                if (!parseOnly) {
                    // Both layouts end up in the same writer call, so entries from either type
                    // have the same shape.
                    EffectWriter.write(title, effects);
                    return;
                }
                return;
            }
            case 23: {
                // Layout: a 24-byte string that is dropped, then one flag byte that goes to
                // FlagWriter on a full call.
                this.opcode = 253;
                StringTable.readString(buffer, 24, 3);
                if (buffer == null) {
                    new ErrorReporter2().dump();
                    return;
                }
                final byte flag = buffer.get();
                if (!parseOnly) {
                    FlagWriter.write(flag);
                    return;
                }
                return;
            }
            case 24: {
                // Layout: one byte that is dropped. Before a session exists, a full call only logs
                // the packet name and changes nothing.
                this.opcode = 713;
                if (buffer == null) {
                    new PaintHelper().getStrokeColor();
                    return;
                }
                buffer.get();
                if (!parseOnly) {
                    if (GameLauncher.dispatcher.session == null) {
                        ErrorLogger.log("too early PKT_MC_PARTYINVITESTATE");
                        return;
                    }
                    final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                    final String label = ChatState.label;
                    if (chat == null) {
                        new ActivityCallbacks3().onActivityPostCreated(new Activity(), new Bundle());
                        return;
                    }
                    // The chat's name is set to the static ChatState.label; the value read from
                    // the packet is not used.
                    chat.setName(label);
                    return;
                }
                return;
            }
            case 25: {
                // Layout: int id and a 24-byte name, passed together to the confirm dialog.
                this.opcode = 254;
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPostResumed(new Activity());
                    return;
                }
                final int id = buffer.getInt();
                final String name = StringTable.readString(buffer, 24, 3);
                if (!parseOnly) {
                    ConfirmDialogPacket.showConfirm(id, name);
                    return;
                }
                return;
            }
            case 26: {
                // Layout: like the default branch, but with two dropped shorts after ownerId, a
                // short name read with a third argument of 3, and two flag bytes at the end.
                this.opcode = 2627;
                if (buffer == null) {
                    new CPtr().equals(new Object());
                    return;
                }
                final int id = buffer.getInt();
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPostResumed(new Activity());
                    return;
                }
                final int ownerId = buffer.getInt();
                if (buffer == null) {
                    new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(-6));
                    return;
                }
                buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().setFillAlpha(6e-45F);
                    return;
                }
                buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().setTrimPathEnd(8e-45F);
                    return;
                }
                final short posX = buffer.getShort();
                if (buffer == null) {
                    new TextFilterCompat().setEnabled(true);
                    return;
                }
                final short posY = buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().getStrokeAlpha();
                    return;
                }
                final byte kind = buffer.get();
                final String name = StringTable.readString(buffer, 24, 3);
                final String subName = StringTable.readString(buffer, 24, 3);
                final String shortName = StringTable.readString(buffer, 16, 3);
                if (buffer == null) {
                    new BufferSlicer().slice();
                    return;
                }
                final byte flagA = buffer.get();
                if (buffer == null) {
                    new ActivityCallbacks3().onActivityPostResumed(new Activity());
                    return;
                }
                final byte flagB = buffer.get();
                if (!parseOnly) {
                    // The flags are passed in the order flagB, then flagA, the reverse of how they
                    // were read. Type 27 keeps the same order.
                    CommandDecoder.execute(id, ownerId, posX, posY, kind, name, subName, shortName, flagB, flagA);
                    return;
                }
                return;
            }
            case 27: {
                // Layout: the same as type 26, with one more int after id that is read and
                // dropped.
                this.opcode = 2788;
                if (buffer == null) {
                    new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
                    return;
                }
                final int id = buffer.getInt();
                if (buffer == null) {
                    new ViewAnimator().setTranslateY(Float.intBitsToFloat(-1));
                    return;
                }
                buffer.getInt();
                if (buffer == null) {
                    new StateHelper().clearAll();
                    return;
                }
                final int ownerId = buffer.getInt();
                if (buffer == null) {
                    new PaintHelper().getStrokeAlpha();
                    return;
                }
                buffer.getShort();
                if (buffer == null) {
                    new PaintHelper().getTrimPathEnd();
                    return;
                }
                buffer.getShort();
                if (buffer == null) {
                    new StateDrawable().onStateChange(new int[3]);
                    return;
                }
                final short posX = buffer.getShort();
                if (buffer == null) {
                    new StringTable().get(3);
                    return;
                }
                final short posY = buffer.getShort();
                if (buffer == null) {
                    new TextFilterCompat().setActive(false);
                    return;
                }
                final byte kind = buffer.get();
                final String name = StringTable.readString(buffer, 24, 3);
                final String subName = StringTable.readString(buffer, 24, 3);
                final String shortName = StringTable.readString(buffer, 16, 3);
                if (buffer == null) {
                    new TextFilterCompat().setFilters(new InputFilter[7]);
                    return;
                }
                final byte flagA = buffer.get();
                if (buffer == null) {
                    new LinearLayoutManager()._͗̽̃(new LayoutState2());
                    return;
                }
                final byte flagB = buffer.get();
                if (!parseOnly) {
                    CommandDecoder.execute(id, ownerId, posX, posY, kind, name, subName, shortName, flagB, flagA);
                    return;
                }
                return;
            }
            case 28: {
                // Layout: int actor id, then count bytes of text. The text goes to chat with color
                // 16764416 and, if that actor has a view, into a popup.
                this.opcode = 265;
                if (buffer == null) {
                    new ViewAnimator().setTranslateY(Float.intBitsToFloat(-7));
                    return;
                }
                final int actorId = buffer.getInt();
                final byte[] messageBytes = new byte[count];
                if (buffer == null) {
                    new StateDrawable().jumpToCurrentState();
                    return;
                }
                buffer.get(messageBytes);
                if (!parseOnly) {
                    final String message = GameLauncher.decodeName(messageBytes);
                    final ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                    if (chat == null) {
                        new SceneRenderer().reset();
                        return;
                    }
                    chat.addMessage(message, 16764416);
                    final TouchController touch = GameLauncher.selection;
                    if (touch == null) {
                        new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
                        return;
                    }
                    // An unknown actor id only skips the popup. The chat line has already been
                    // added.
                    final ActorView actor = touch.getActorView(actorId);
                    if (actor != null) {
                        if (actor == null) {
                            new StateDrawable().setVisible(false, false);
                            return;
                        }
                        actor.showPopup(message, -1);
                    }
                }
                return;
            }
        }
    }
}
