/*
 * Decodes one incoming packet from a ByteBuffer and applies it to the running game, with the
 * layout picked by the type number fixed at construction. handle first reads every field of the
 * chosen layout, so the buffer advances by the same amount whether or not the content is applied.
 * Only when processContent is false does it push the values into shared static state reached
 * through GameLauncher: the object table, the current selection and map, and the dispatcher's
 * session, chat and windows. Each case records its own opcode in lastOpcode before reading
 * anything. The static helpers queueItem, updateActor and postChatMessage hold the work that
 * several cases share.
 */
package unnamed;

import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * One instance serves one layout; type values above 0x1C, or negative ones, fall to the default
 * layout, which queues an item unit.
 */
public class PacketHandler2 extends BasePacketHandler {
        public PacketHandler2(int type) {
            super();
            this.type = type;
        }

        /**
         * Selects the switch case in handle; being final, an instance never changes layout after
         * construction.
         */
        public final int type;

        @Override
        public void handle(ByteBuffer buf, int packetLen, boolean processContent, int opcode) {
            switch (type) {
                case 0x00: {
                    lastOpcode = 0x009C;
                    // The byte becomes the sprite's mode, while the short goes to the sprite
                    // linked after it rather than to the sprite itself; a missing table or sprite
                    // drops the update silently.
                    int unitId = buf.getInt();
                    short x = buf.getShort();
                    byte flags = buf.get();

                    if (!processContent) {
                        ObjectTable objectTable = GameLauncher.objects;
                        if (objectTable != null) {
                            ActorSprite sprite = objectTable.getActorSprite(unitId);
                            if (sprite != null) {
                                sprite.mode = flags;
                                ActorSprite next = sprite.getNext();
                                if (next != null) {
                                        next.extra = x;
                                }
                            }
                        }
                    }
                    break;
                }
                case 0x01: {
                    lastOpcode = 0x0192;
                    short cellX = buf.getShort();
                    short cellY = buf.getShort();
                    short cellType = buf.getShort();
                    // The map file field is 16 bytes; a null result from readString later makes
                    // the handler return without any log.
                    String mapFile = StringTable.readString(buf, 16, 1);

                    if (!processContent) {
                        RswMap currentMap = GameLauncher.selection.rswMap;
                        String msg;
                        // This message, or the mismatch message built below, is logged through
                        // ErrorLogger at the end of the block.
                        if (currentMap == null || currentMap.name == null) {
                            msg = "Map not loaded: didn't change map cell.";
                        } else {
                            StringBuilder nameBuilder = new StringBuilder();
                            nameBuilder.append(GameLauncher.selection.rswMap.name);
                            nameBuilder.append(".gat");
                            // The cell is changed only when the packet names the current map plus
                            // ".gat", e.g. a current name town expects town.gat; any other file
                            // falls through to the mismatch log.
                            String expectedFile = nameBuilder.toString();
                            if (mapFile == null) {
                                return;
                            }
                            if (mapFile.equals(expectedFile)) {
                                GroundAttributeTable groundTable = GameLauncher.selection.rswMap.attributes;
                                // The cast keeps the low 8 bits, so a wire value of 0x0105 is
                                // stored as 0x05.
                                byte blockType = (byte) cellType;
                                if (groundTable != null) {
                                    int index = groundTable.indexOf(cellX, cellY);
                                    // A negative index from indexOf means the cell is outside the
                                    // table; it is logged and nothing is written.
                                    if (index < 0) {
                                        Logger.log("Attempt to change unexistant block type");
                                        return;
                                    }
                                    groundTable.types[index] = blockType;
                                }
                                // Also reached when the map has no attribute table, so a missing
                                // table skips the write without a log.
                                return;
                            }
                            StringBuilder errorBuilder = EnumLookupUtils.appendThree("Attempt to modify cell of another map ", mapFile, " (current one: ");
                            errorBuilder.append(GameLauncher.selection.rswMap);
                            errorBuilder.append(".gat)");
                            msg = errorBuilder.toString();
                        }
                        ErrorLogger.log(msg);
                    }
                    break;
                }
                case 0x02: {
                    lastOpcode = 0x0AC7;
                    // Fields are read in wire order: name, two skipped shorts, address int,
                    // mapWidth short, then 128 skipped bytes; the skip keeps the buffer position
                    // in step even though the bytes are unused.
                    String mapName = StringTable.readString(buf, 16, 1);

                    buf.getShort();

                    buf.getShort();

                    int serverAddress = buf.getInt();

                    short mapWidth = buf.getShort();
                    StringTable.skip(buf, 128);

                    if (!processContent) {
                        MapMoveHandler.warpTo(mapName, serverAddress, mapWidth);
                    }
                    break;
                }
                case 0x03: {
                    lastOpcode = 0x0229;
                    // Same flow as case 0x04, except that the last state field is a 4-byte int
                    // here, while 0x04 reads a 2-byte short and widens it; both skip one trailing
                    // byte.
                    int actorId = buf.getInt();
                    short bodyState = buf.getShort();
                    short healthState = buf.getShort();
                    int effectState = buf.getInt();
                    buf.get();

                    if (!processContent) {
                        updateActor(actorId, bodyState, healthState, effectState);
                    }
                    break;
                }
                case 0x04: {
                    lastOpcode = 0x0119;
                    int actorId = buf.getInt();
                    short bodyState = buf.getShort();
                    short healthState = buf.getShort();
                    short effectState = buf.getShort();
                    buf.get();

                    if (!processContent) {
                        updateActor(actorId, bodyState, healthState, effectState);
                    }
                    break;
                }
                case 0x05: {
                    lastOpcode = 0x01AB;
                    int actorId = buf.getInt();
                    // The short after the id is discarded; only the int after it is stored.
                    buf.getShort();
                    int value = buf.getInt();
                    if (!processContent) {
                        Dispatcher context = GameLauncher.dispatcher;
                        // A null dispatcher ends the case before the selection lookup.
                        if (context == null) {
                            break;
                        }
                        ActorView view = GameLauncher.selection.getActorView(actorId);
                        if (view != null) {
                            // The raw value is written before onStatusChanged is called, so the
                            // view reacts to the new value.
                            view.status.value = value;
                            view.onStatusChanged();
                        }
                    }
                    break;
                }
                case 0x06: {
                    lastOpcode = 0x0195;
                    int actorId = buf.getInt();
                    // Four fixed 24-byte strings in the order name, party, guild, title; case 0x07
                    // has the same layout plus a trailing int that is skipped.
                    String name = StringTable.readString(buf, 24, 3);
                    String partyName = StringTable.readString(buf, 24, 3);
                    String guildName = StringTable.readString(buf, 24, 3);
                    String title = StringTable.readString(buf, 24, 3);
                    if (!processContent) {
                        ActorNames.update(actorId, name, partyName, guildName, title);
                    }
                    break;
                }
                case 0x07: {
                    lastOpcode = 0x0A30;
                    int actorId = buf.getInt();
                    String name = StringTable.readString(buf, 24, 3);
                    String partyName = StringTable.readString(buf, 24, 3);
                    String guildName = StringTable.readString(buf, 24, 3);
                    String title = StringTable.readString(buf, 24, 3);
                    buf.getInt();
                    if (!processContent) {
                        ActorNames.update(actorId, name, partyName, guildName, title);
                    }
                    break;
                }
                case 0x08: {
                    lastOpcode = 0x0ADF;
                    int actorId = buf.getInt();
                    buf.getInt();
                    // Only the first of the two 24-byte strings is used, and the other name fields
                    // are passed as null.
                    String name = StringTable.readString(buf, 24, 3);
                    StringTable.readString(buf, 24, 3);
                    if (!processContent) {
                        ActorNames.update(actorId, name, null, null, null);
                    }
                    break;
                }
                case 0x09: {
                    lastOpcode = 0x0988;
                    // Both shorts are read only to advance the buffer; nothing is applied.
                    buf.getShort();
                    buf.getShort();
                    break;
                }
                case 0x0A: {
                    // This layout reads no payload.
                    lastOpcode = 0x0989;
                    break;
                }
                case 0x0B: {
                    lastOpcode = 0x098E;
                    String sender = StringTable.readString(buf, 24, 3);
                    // The message length is the packetLen argument rather than a fixed width, so
                    // the caller must pass the size left for this field.
                    String message = StringTable.readString(buf, packetLen, 3);
                    if (!processContent) {
                        Dispatcher dispatcher = GameLauncher.dispatcher;
                        if (dispatcher != null) {
                            ImageLoader2 gui = dispatcher.imageLoader;
                            if (gui != null) {
                                ChatState chat = gui.chatState;
                                if (chat != null) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("[Clan] ");
                                    builder.append(sender);
                                    builder.append(" : ");
                                    builder.append(message);
                                    // Added with -1 instead of a colour, unlike case 0x10, which
                                    // passes a real colour masked to 24 bits.
                                    String line = builder.toString();
                                    chat.addMessage(line, -1);
                                }
                            }
                        }
                    }
                    break;
                }
                case 0x0C: {
                    lastOpcode = 0x01B0;
                    int actorId = buf.getInt();
                    // One byte between the id and the value is skipped.
                    buf.get();
                    int value = buf.getInt();
                    if (!processContent) {
                        ObjectTable objectTable = GameLauncher.objects;
                        if (objectTable == null) {
                            break;
                        }
                        ActorSprite gearData = objectTable.getActorSprite(actorId);
                        // The overlay is refreshed only when the stored class actually changes, so
                        // a repeated value does no work.
                        if (gearData != null && gearData.classId != value) {
                            gearData.classId = value;
                            // The overlay under the same actor id is refreshed to pick up the new
                            // classId; a missing map or entry ends the case with classId already
                            // updated.
                            HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
                            Integer key = actorId;
                            if (overlays == null) {
                                break;
                            }
                            UnitOverlayController overlay = overlays.get(key);
                            if (overlay == null) {
                                break;
                            }
                            overlay.refresh();
                        }
                    }
                    break;
                }
                case 0x0D: {
                    lastOpcode = 0x012B;
                    if (!processContent) {
                        // The whole gear map is emptied, not single entries; the inventory window
                        // is closed only when it is attached and showing page type 4, the same
                        // page that case 0x17 updates.
                        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gearById;
                        if (gears == null) {
                            break;
                        }
                        gears.clear();
                        DraggableDialogPanel window = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                        if (window == null) {
                            break;
                        }
                        if (window.isAttached()) {
                            // Same field as window, read again with its InventoryActivity type to
                            // reach getPageType.
                            InventoryActivity itemWindow = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                            if (itemWindow.getPageType() == 4) {
                                itemWindow.dismiss();
                            }
                        }
                    }
                    break;
                }
                case 0x0E: {
                    lastOpcode = 0x00D8;
                    // Leaving a chat room: first the one actor view whose cached room id equals
                    // roomId is cleared, then the session's own room if it is the one being
                    // exited.
                    int roomId = buf.getInt();
                    if (!processContent) {
                        HashMap<Integer, UnitOverlayController> overlays = GameLauncher.selection.renderer.overlays;
                        if (overlays == null) {
                            break;
                        }
                        for (UnitOverlayController overlay : overlays.values()) {
                            if (overlay == null) {
                                return;
                            }
                            ActorView view = overlay.getAs(ActorView.class);
                            if (view == null) {
                                continue;
                            }
                            EntryCache slot = view.cache;
                            ChatRoomInfo target;
                            int targetId;
                            if (slot != null && (target = slot.target) != null) {
                                targetId = target.id;
                            } else {
                                // Views without a cache or target get -1, so they are skipped
                                // unless roomId is itself -1.
                                targetId = -1;
                            }
                            if (targetId != roomId) {
                                continue;
                            }
                            // The target is cleared and the cache updated only when pending is
                            // set; either way the loop stops at the first matching view.
                            if (slot != null && slot.pending != null) {
                                if (slot.target != null) {
                                    slot.target = null;
                                }
                                slot.update();
                            }
                            break;
                        }
                        GameSession session = GameLauncher.dispatcher.session;
                        TargetTag tag = session.chatRoom;
                        // The session's room is dropped only when its exiting id matches, and then
                        // the chat room window is dismissed.
                        if (tag != null && tag.exiting == roomId) {
                            session.chatRoom = null;
                            DraggableDialogPanel chatRoomWindow = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
                            if (chatRoomWindow == null) {
                                break;
                            }
                            chatRoomWindow.dismiss();
                        }
                    }
                    break;
                }
                case 0x0F: {
                    lastOpcode = 0x00A1;
                    int objectId = buf.getInt();
                    if (!processContent) {
                        GameLauncher game = GameLauncher.instance;
                        if (game == null) {
                            break;
                        }
                        // Removal is delegated to GameLauncher.removeUnit with the raw id; with no
                        // instance nothing happens.
                        game.removeUnit(objectId);
                    }
                    break;
                }
                case 0x10: {
                    lastOpcode = 0x02C1;
                    int actorId = buf.getInt();
                    byte color0 = buf.get();
                    byte color1 = buf.get();
                    byte color2 = buf.get();
                    byte color3 = buf.get();
                    // The message takes the rest of the buffer, capped at packetLen; e.g.
                    // packetLen 40 with 30 bytes left reads 30, and a negative packetLen gives an
                    // empty array.
                    int messageLen = Math.max(0, Math.min(packetLen, buf.remaining()));
                    byte[] data = new byte[messageLen];
                    buf.get(data);
                    if (!processContent) {
                        String message = DigestHolder.decode(data, data.length, 3);
                        int color = StringTable.packBytes(color0, color1, color2, color3);
                        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                        // Chat gets only the low 24 bits of the packed colour, while the bubble
                        // below forces the top byte to 0xff so it is drawn opaque; e.g. 0x12345678
                        // gives 0x345678 for chat and 0xff345678 for the bubble.
                        int rgb = 0xffffff & color;
                        // A missing chat state ends the case before the bubble is considered, so
                        // neither is shown.
                        if (chat == null) {
                            break;
                        }
                        chat.addMessage(message, rgb);
                        Dispatcher context = GameLauncher.dispatcher;
                        if (context == null) {
                            break;
                        }
                        ActorView view = GameLauncher.selection.getActorView(actorId);
                        // the local player's own bubble is not shown above its head
                        if (view != null && view != GameLauncher.dispatcher.session.actorView) {
                            int argb = color | 0xff000000;
                            view.showPopup(message, argb);
                        }
                    }
                    break;
                }
                case 0x11: {
                    lastOpcode = 0x01D2;
                    // Both ints are read before the processContent check, which keeps the buffer
                    // in step.
                    buf.getInt();
                    buf.getInt();
                    if (!processContent) {
                        unhandled();
                        throw null;
                    }
                    break;
                }
                case 0x12: {
                    lastOpcode = 0x083E;
                    int actorId = buf.getInt();
                    // A fixed 20-byte field is decoded to text with the same DigestHolder.decode
                    // call as case 0x10 and stored in viewState.names under the actor id; decoding
                    // runs even when the content is not applied.
                    byte[] hash = new byte[20];
                    buf.get(hash);
                    String value = DigestHolder.decode(hash, hash.length, 3);
                    if (!processContent) {
                        GameLauncher.viewState.names.put(actorId, value);
                    }
                    break;
                }
                case 0x13: {
                    lastOpcode = 0x0283;
                    // One int is consumed and ignored.
                    buf.getInt();
                    break;
                }
                case 0x14: {
                    lastOpcode = 0x01B3;
                    // An empty name or a mode byte of -1 closes the image window; anything else
                    // shows it, first loading the picture if its name differs from the one on
                    // screen.
                    String imageName = StringTable.readString(buf, 64, 1);
                    byte imageMode = buf.get();
                    if (!processContent) {
                        if (imageName == null) {
                            break;
                        }
                        if (!imageName.equals("") && imageMode != -1) {
                            ImageWindow imageWindow = GameLauncher.dispatcher.imageLoader.imageWindow;
                            String currentName = imageWindow.imageName;
                            // only reload the picture when it changed
                            if (currentName == null || !currentName.equals(imageName)) {
                                // The old bitmap is cleared so the previous picture is not shown
                                // while ImageLoadTask runs through the dispatcher.
                                imageWindow.imageName = imageName;
                                ImageView imageView = imageWindow.imageView;
                                if (imageView == null) {
                                    break;
                                }
                                imageView.setImageBitmap(null);
                                Dispatcher engine = GameLauncher.dispatcher;
                                ImageLoadTask task = new ImageLoadTask(imageWindow, imageName);
                                if (engine == null) {
                                    break;
                                }
                                engine.post(task);
                            }
                            // The window is shown whether or not a reload was posted.
                            DraggableDialogPanel window = GameLauncher.dispatcher.imageLoader.imageWindow;
                            if (window == null) {
                                break;
                            }
                            window.show(true);
                        } else {
                            DraggableDialogPanel window = GameLauncher.dispatcher.imageLoader.imageWindow;
                            if (window == null) {
                                break;
                            }
                            window.dismiss();
                        }
                    }
                    break;
                }
                case 0x15: {
                    lastOpcode = 0x008A;
                    // Damage values are 2-byte fields here; case 0x16 carries them as 4-byte ints
                    // with one more skipped byte, and both cases call DamageHandler.showDamage,
                    // with the shorts widened.
                    int sourceId = buf.getInt();
                    int targetId = buf.getInt();
                    buf.getInt();
                    int sourceDelay = buf.getInt();
                    int targetDelay = buf.getInt();
                    short damage = buf.getShort();
                    buf.getShort();
                    byte kind = buf.get();
                    short secondDamage = buf.getShort();
                    if (!processContent) {
                        DamageHandler.showDamage(sourceId, targetId, sourceDelay, targetDelay, damage, kind, secondDamage);
                    }
                    break;
                }
                case 0x16: {
                    lastOpcode = 0x08C8;
                    int sourceId = buf.getInt();
                    int targetId = buf.getInt();
                    buf.getInt();
                    int sourceDelay = buf.getInt();
                    int targetDelay = buf.getInt();
                    int damage = buf.getInt();
                    buf.get();
                    buf.getShort();
                    byte kind = buf.get();
                    int secondDamage = buf.getInt();
                    if (!processContent) {
                        DamageHandler.showDamage(sourceId, targetId, sourceDelay, targetDelay, damage, kind, secondDamage);
                    }
                    break;
                }
                case 0x17: {
                    lastOpcode = 0x0125;
                    // Slot numbers on the wire are offset by 2 from the keys of gearById, e.g.
                    // wire index 7 is looked up as key 5.
                    int index = buf.getShort();
                    int amount = buf.getInt();
                    if (!processContent) {
                        index -= 2;
                        short slotIndex = (short) index;
                        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gearById;
                        Integer key = (int) slotIndex;
                        if (gears == null) {
                            break;
                        }
                        Gear gear = gears.get(key);
                        if (gear != null) {
                            // The count is reduced in place; at zero or below the entry is
                            // removed, e.g. count 3 minus amount 5 gives -2 and removes it.
                            if ((gear.count -= amount) <= 0) {
                                HashMap<Integer, Gear> currentGears = GameLauncher.dispatcher.session.gearById;
                                Integer removedKey = (int) slotIndex;
                                if (currentGears == null) {
                                    break;
                                }
                                currentGears.remove(removedKey);
                            }
                            // Page 4 of the inventory window is updated whether or not the entry
                            // was removed, but only if the gear existed.
                            InventoryActivity itemWindow = GameLauncher.dispatcher.imageLoader.inventoryActivity;
                            if (itemWindow == null) {
                                break;
                            }
                            itemWindow.updateState(4);
                        }
                    }
                    break;
                }
                case 0x18: {
                    lastOpcode = 0x00AF;
                    short statusType = buf.getShort();
                    short statusValue = buf.getShort();
                    if (!processContent) {
                        // The first argument is 0 for this layout.
                        StatusHandler.update((short) 0, statusType, statusValue);
                    }
                    break;
                }
                case 0x19: {
                    lastOpcode = 0x01CF;
                    buf.getInt();
                    // skipFields passes over five fields between the two fixed reads.
                    StringTable.skipFields(buf, 5);
                    buf.getShort();
                    if (!processContent) {
                        unhandled();
                        throw null;
                    }
                    break;
                }
                case 0x1A: {
                    lastOpcode = 0x00D7;
                    int ownerId = buf.getInt();
                    // Sets the chat room shown on its owner's view; case 0x0E later clears it by
                    // room id.
                    int roomId = buf.getInt();
                    short limit = buf.getShort();
                    short users = buf.getShort();
                    byte roomKind = buf.get();
                    String title = StringTable.readString(buf, packetLen, 3);
                    if (!processContent) {
                        Dispatcher context = GameLauncher.dispatcher;
                        if (context == null) {
                            break;
                        }
                        ActorView view = GameLauncher.selection.getActorView(ownerId);
                        if (view != null) {
                            // Only kind 1 maps to room type 1; every other byte, e.g. 0 or 3,
                            // gives type 2.
                            int roomType = roomKind == 1 ? 1 : 2;
                            if (view.cache == null) {
                                // The cache is created on first use, so later packets reuse the
                                // same EntryCache and replace its target.
                                view.cache = new EntryCache(view);
                            }
                            EntryCache slot = view.cache;
                            slot.target = new ChatRoomInfo(title, roomId, roomType, limit, users);
                            slot.update();
                        }
                    }
                    break;
                }
                case 0x1B: {
                    lastOpcode = 0x07F6;
                    // Cases 0x1B and 0x1C differ only in the width of the value: 0x1B reads an int
                    // that is widened to long, 0x1C a full 8-byte long.
                    buf.getInt();
                    int value = buf.getInt();
                    short messageKey = buf.getShort();
                    short colorFlag = buf.getShort();
                    if (!processContent) {
                        postChatMessage(value, messageKey, colorFlag);
                    }
                    break;
                }
                case 0x1C: {
                    lastOpcode = 0x0ACC;
                    buf.getInt();
                    long value = buf.getLong();
                    short messageKey = buf.getShort();
                    short colorFlag = buf.getShort();
                    if (!processContent) {
                        postChatMessage(value, messageKey, colorFlag);
                    }
                    break;
                }
                default: {
                    lastOpcode = 0x009E;
                    // Every type not matched above, including negatives, lands here and builds an
                    // item unit from the packet.
                    int objectId = buf.getInt();
                    short itemId = buf.getShort();
                    byte flag = buf.get();
                    short x = buf.getShort();
                    short y = buf.getShort();
                    byte offsetX = buf.get();
                    byte offsetY = buf.get();
                    short count = buf.getShort();
                    if (!processContent) {
                        // The mask reads the short as unsigned, e.g. -1 becomes 65535; findItem
                        // below gets the signed short while queueItem gets the masked int.
                        int unsignedItemId = itemId & 0xffff;
                        NumberFormatter itemDatabase = GameLauncher.dispatcher.imageLoader.numberFormatter;
                        if (itemDatabase == null) {
                            break;
                        }
                        // Sprites are preloaded before the unit is queued; a missing item database
                        // ends the case with nothing queued.
                        SpritePreloader.preload(itemDatabase.findItem(itemId));
                        // queueItem receives these positionally: object id, item id, flag, x, y,
                        // the two offsets and count.
                        queueItem(objectId, unsignedItemId, flag, x, y, offsetX, offsetY, count);
                    }
                    break;
                }
            }
        }

        /**
         * Wraps one unit in a CheckableItem and hands it to GameLauncher.addUnit with false; the
         * offsets convert as raw 9 to 0, raw 12 to 15, raw 0 to -45. With no GameLauncher instance
         * the item is built but not added.
         */
        public static void queueItem(
                int itemId,
                int quantity,
                byte equipFlags,
                short slotIndex,
                short equipPoint,
                byte equipFlag2,
                byte equipFlag3,
                short levelRequirement
        ) {
            // the two raw offsets are centred on 9 and scaled by 5
            CheckableItem computed68 =
                    new CheckableItem(itemId, quantity, equipFlags, slotIndex, equipPoint, (equipFlag2 - 3 - 6) * 5, (equipFlag3 - 3 - 6) * 5);
            GameLauncher game = GameLauncher.instance;
            if (game == null) {
                return;
            }
            game.addUnit(computed68, false);
        }

        /**
         * Applies three state values to an actor sprite and, only if its flags change, updates the
         * matching view's effects and refreshes the view and the inventory window. The flags are
         * saved before apply so old and new effect bits can be compared.
         */
        public static void updateActor(int objectId, short dataA, short dataB, int extra) {
            ObjectTable objectTable = GameLauncher.objects;
            if (objectTable == null) {
                return;
            }
            ActorSprite actorSprite = objectTable.getActorSprite(objectId);
            if (actorSprite == null) {
                return;
            }

            int prevFlags = actorSprite.flags;
            // The -1 and true arguments are the same for both callers, cases 0x03 and 0x04.
            actorSprite.apply(extra, dataA, dataB, -1, true);
            if (prevFlags == actorSprite.flags) {
                return;
            }
            Dispatcher context = GameLauncher.dispatcher;
            if (context == null) {
                return;
            }
            ActorView view = GameLauncher.selection.getActorView(objectId);
            if (view == null) {
                return;
            }
            // 0x788 covers the flags that have a visual effect
            int prevEffects = prevFlags & 0x788;
            // Three outcomes: effect bits all gone stops every effect; none before and some now
            // starts one effect per bit; some before and some after changes no effects and only
            // refreshes. E.g. 0x008 to 0x000 stops, and 0 to 0x180 plays effects 2 and 3.
            if (prevEffects > 0 && (actorSprite.flags & 0x788) == 0) {
                view.stopEffects();
            } else if (prevEffects == 0) {
                int newFlags = actorSprite.flags;
                if ((newFlags & 0x788) > 0) {
                    // Bit 8 maps to effect 1, 0x80 to 2, 0x100 to 3, 0x200 to 4 and 0x400 to 5;
                    // these five bits together make 0x788.
                    if ((newFlags & 8) > 0) {
                        view.playEffect(1, false);
                    }
                    if ((actorSprite.flags & 0x80) > 0) {
                        view.playEffect(2, false);
                    }
                    if ((actorSprite.flags & 0x100) > 0) {
                        view.playEffect(3, false);
                    }
                    if ((actorSprite.flags & 0x200) > 0) {
                        view.playEffect(4, false);
                    }
                    if ((actorSprite.flags & 0x400) > 0) {
                        view.playEffect(5, false);
                    }
                }
            }
            // Reached for any flag change, including changes only outside 0x788.
            view.refresh();
            InventoryActivity tabbedPane = GameLauncher.dispatcher.imageLoader.inventoryActivity;
            if (tabbedPane == null) {
                return;
            }
            tabbedPane.refresh();
        }

        /**
         * Formats a number into a chat line from the string table: a nonzero third argument
         * selects colour 12409533 instead of 16776960, and messageKey 1 selects text id 3220, any
         * other key 3229.
         */
        public static void postChatMessage(long chatMessageId, short messageKey, short messageTemplate) {
            int color = messageTemplate != 0 ? 12409533 : 16776960;
            int textId = messageKey == 1 ? 3220 : 3229;
            // When GameConfig.ENABLE_CHAT_MESSAGES is false nothing is posted.
            if (GameConfig.ENABLE_CHAT_MESSAGES) {
                StringTable textTable = GameLauncher.dispatcher.imageLoader.strings;
                if (textTable == null) {
                    return;
                }

                String template = textTable.getString(textId);
                if (template == null) {
                    return;
                }
                // Java's String.format has no ll length modifier, so %llu and %lld in the table
                // text are rewritten to %d before the long is formatted; e.g. "got %llu" with 500
                // gives "got 500".
                template = template.replace("%llu", "%d");

                template = template.replace("%lld", "%d");

                ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
                String message = String.format(template, Long.valueOf(chatMessageId));
                if (chat == null) {
                    return;
                }
                chat.addMessage(message, color);
            }
        }
    }
