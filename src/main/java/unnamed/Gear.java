/*
 * Holds one inventory item's state and turns it into display text, a name colour and equality
 * checks. Items are built from raw fields, from a GearProto message or from a FileHeader4 record;
 * the latter two decode a flags bitmask into highlighted, identified and locked and map a type
 * code through GameConstants.slotTable. describe builds the display name from catalogue lookups,
 * the four slot words and global state in GameLauncher, and it may send a request for an unknown
 * player name as a side effect. sameAs compares the fields that identify an item, not its count.
 */
package unnamed;

import java.security.MessageDigest;

public final class Gear implements Cloneable {
    public static boolean trace;
    public static int[] tierTable;
    public int id;
    public int count;
    public int bonus;
    public int type;
    /**
     * Four slot words. When values[0] is 0xff, values[1] packs an element ordinal in its low byte
     * and a star byte above it. When values[0] is 0xff or 0xfe, values[2] and values[3] hold a
     * player id. Otherwise each positive word is an attached item id.
     */
    public int[] values = new int[4];
    public boolean highlighted;
    public boolean identified;
    public boolean locked;
    /**
     * Set from the constructor's itemLevel argument; maxExtra falls back to a per-category default
     * when it is 0.
     */
    public int extra;
    public int flags;
    public int level;
    public long uid;
    public Extension extension;
    /** The item's inventory index, as its list keys it. */
    public int index;
    /** Where the item is equipped; 0 when it is not. */
    public int equipMask;
    /** The type name the catalogue lists it under. */
    public String label;
    /** The item's key in the shop catalogue. */
    public CatalogKey key;

    /**
     * Two items match when id, bonus, level, type, uid, the highlighted, identified and locked
     * booleans and every slot word agree. count, extra, flags and extension are ignored, so two
     * stacks of one item with different counts compare equal. A null values array matches only
     * another null.
     */
    public final boolean sameAs(Gear other) {
        boolean sameSlotInfo;
        if (this.id == other.id && this.bonus == other.bonus && this.level == other.level && this.identified == other.identified && this.highlighted == other.highlighted && this.locked == other.locked) {
            if (this.values == null || other.values == null) {
                sameSlotInfo = this.values == other.values;
                if (sameSlotInfo && this.uid == other.uid && this.type == other.type) {
                    return true;
                }
                return false;
            }
            sameSlotInfo = true;
            for (int i = 0; i < this.values.length; i++) {
                if (this.values[i] != other.values[i]) {
                    sameSlotInfo = false;
                    break;
                }
            }

            if (sameSlotInfo && this.uid == other.uid && this.type == other.type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "Unknown Item" when the catalogue has no entry or name, and returns the bare name
     * while the item is unidentified. Otherwise it assembles "+bonus, stars, player and source,
     * name, [maxStack], attached names" in that order. Any unexpected element or star value is
     * logged, and the method falls back to the bare name.
     */
    public final String describe(NumberFormatter numberFormatter) {
        String deviceName;
        ItemInfo2 itemInfo = numberFormatter.findItem(this.id);
        if (itemInfo == null) {
            return "Unknown Item";
        }
        String name = itemInfo.getName(this.identified);
        if (name == null) {
            return "Unknown Item";
        }
        if (!this.identified) {
            return name;
        }

        String playerName = null;
        if (GameLauncher.viewState != null && (this.values[0] == 0xff || this.values[0] == 0xfe)) {
            // The player id puts values[3]'s low 16 bits above values[2]'s: values[3]=1 and
            // values[2]=2 give 0x10002 = 65538.
            int playerId = ((this.values[3] & 0xffff) << 16) | (this.values[2] & 0xffff);
            playerName = GameLauncher.viewState.names.get(playerId);
            // On a cache miss it requests the name with a PacketRecord and caches a placeholder
            // string. Later calls then reuse the placeholder instead of sending again, as long as
            // that string is non-null.
            if (playerName == null) {
                GameLauncher.dispatcher.send(new PacketRecord(playerId, 14));
                playerName = GameLauncher.dispatcher.imageLoader.strings.get(677);
                GameLauncher.viewState.names.put(playerId, playerName);
            }
        }

        String equipmentSource = null;
        String equipmentElement = null;
        if (this.values[0] == 0xff) {
            // The low byte of values[1] is checked against the length of the createIntArray10
            // table before it is used as an index.
            int elementOrdinal = this.values[1] & 0xff;
            if (elementOrdinal < 0 || elementOrdinal >= EnumLookupUtils.createIntArray10().length) {
                deviceName = "Unexpected weapon element " + elementOrdinal;
                ErrorLogger.log(deviceName);
                return name;
            } else {
                int elementCode = EnumLookupUtils.createIntArray10()[elementOrdinal];
                // The element's category selects the source string; a category outside 0–4 is
                // logged and the bare name is returned.
                switch (ArrayPool.categoryOf(elementCode)) {
                    case 0: {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(451);
                        break;
                    }
                    case 1: {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(453);
                        break;
                    }
                    case 2: {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(455);
                        break;
                    }
                    case 3: {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(452);
                        break;
                    }
                    case 4: {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(454);
                        break;
                    }
                    default: {
                        StringBuilder builder = EnumLookupUtils.createBuilder("Unexpected weapon element ");
                        builder.append(EnumLookupUtils.elementName(elementCode));
                        ErrorLogger.log(builder.toString());
                        return name;
                    }
                }
                equipmentSource = deviceName;
                // The second byte of values[1] is divided by 5: byte 15 (values[1]=0x0F03) gives
                // index 3 and string 462. Bytes 0–4 give index 0 and no star text. Byte 20 or
                // higher gives an index above 3 and is rejected.
                int starIndex = ((this.values[1] & 0xff00) >>> 8) / 5;
                if (starIndex < 0 || starIndex > 3) {
                    deviceName = "Unexpected star crumb count " + starIndex;
                    ErrorLogger.log(deviceName);
                    return name;
                } else {
                    if (starIndex != 0) {
                        deviceName = GameLauncher.dispatcher.imageLoader.strings.get(starIndex + 459);
                    } else {
                        deviceName = null;
                    }
                    equipmentElement = deviceName;
                }
            }
        }

        String attachedNamesText = "";
        // Slot words are read as attached item ids only when values[0] is none of 0xff, 0xfe or
        // 0xff00. Each positive word is looked up and appended in brackets, with [???] for ids the
        // catalogue lacks.
        if (this.values[0] != 0xff && this.values[0] != 0xfe && this.values[0] != 0xff00) {
            for (int i = 0; i < this.values.length; i++) {
                if (this.values[i] <= 0) {
                    continue;
                }
                ItemInfo2 attachedItem = numberFormatter.findItem(this.values[i]);
                if (attachedItem == null) {
                    attachedNamesText = EnumLookupUtils.concat(attachedNamesText, "[???]");
                } else {
                    attachedNamesText = EnumLookupUtils.appendPair(attachedNamesText, "[").append(attachedItem.getName(true)).append("]").toString();
                }
            }
        }

        String prefix = "";
        if (this.bonus > 0) {
            prefix = EnumLookupUtils.appendPair(prefix, "+").append(this.bonus).append(" ").toString();
        }
        if (equipmentElement != null) {
            prefix = EnumLookupUtils.concat3(prefix, equipmentElement, " ");
        }
        // With a source string, the player name goes just before it. With only a player name,
        // which happens when values[0] is 0xfe, string 451 takes the source's place.
        if (equipmentSource != null) {
            prefix = EnumLookupUtils.appendThree(prefix, playerName, equipmentSource).append(" ").toString();
        } else if (playerName != null) {
            prefix = EnumLookupUtils.appendPair(prefix, playerName).append(GameLauncher.dispatcher.imageLoader.strings.get(451)).append(" ").toString();
        }
        String fullName = EnumLookupUtils.concat(prefix, name);
        // A positive maxStack from the catalogue follows the name; for example, maxStack 99 adds "
        // [99]".
        if (itemInfo.maxStack > 0) {
            fullName = EnumLookupUtils.appendPair(fullName, " [").append(itemInfo.maxStack).append("]").toString();
        }
        String formattedText = attachedNamesText != null ? EnumLookupUtils.concat(fullName, attachedNamesText) : fullName;
        return formattedText;
    }

    /**
     * Looks up the slot type for templateId through the shared number formatter before delegating.
     */
    public Gear(int templateId, int templateId2) {
        this(templateId, templateId2, GameLauncher.dispatcher.imageLoader.numberFormatter.typeFor(templateId));
    }

    /**
     * Builds an identified, unhighlighted, unlocked item with templateId2 as count; bonus, extra,
     * flags, level and uid are zero, and there is no slot info.
     */
    public Gear(int templateId, int templateId2, int slotType) {
        this(templateId, templateId2, 0, slotType, false, true, false, 0, 0, 0, null, 0, null);
    }

    public Gear(int itemId, int count, int scoreBonus, int slotType, boolean highlighted, boolean identified, boolean locked, int itemLevel, int attrIndex, int handle, EquipSlotInfo equipSlotInfo, int flags, Extension extension) {
        // Without wide ids the item id keeps only its low 16 bits: 70000 (0x11170) becomes 4464
        // (0x1170).
        if (!GameLauncher.settings.wideIds) {
            MessageDigest digest = DigestHolder.digest;
            itemId = (short) itemId & 0xFFFF;
        }
        this.id = itemId;
        this.count = count;
        this.bonus = scoreBonus;
        this.type = slotType;
        this.highlighted = highlighted;
        this.identified = identified;
        this.locked = locked;
        // Parameter and field names differ here: itemLevel goes to extra, attrIndex to flags,
        // handle to level, and flags to uid.
        this.extra = itemLevel;
        this.flags = attrIndex;
        this.level = handle;
        // The slot words are copied one by one into this item's own array, so slots needs at least
        // four entries. With no slot info the words stay zero.
        if (equipSlotInfo != null) {
            for (int i = 0; i < this.values.length; ++i) {
                this.values[i] = equipSlotInfo.slots[i];
            }
        }
        this.uid = flags;
        this.extension = extension;
    }

    /**
     * In the flags bitmask, value 1 sets identified, 2 sets highlighted and 4 sets locked. Bonus,
     * the flags field and level start at zero.
     */
    public Gear(GearProto gearMessage) {
        this(gearMessage.id, gearMessage.count, 0, GameConstants.slotTable()[gearMessage.typeCode], (gearMessage.flags & 2) != 0, (gearMessage.flags & 1) != 0, (gearMessage.flags & 4) != 0, gearMessage.extra, 0, 0, gearMessage.slotInfo, gearMessage.uid, null);
    }

    /**
     * Uses the same flag decoding, with count fixed at 1. The header's version becomes the id,
     * kind the bonus, count the flags field, size the level, and offset the uid.
     */
    public Gear(FileHeader4 fileHeader4) {
        this(fileHeader4.version, 1, fileHeader4.kind, GameConstants.slotTable()[fileHeader4.category], (fileHeader4.flags & 2) != 0, (fileHeader4.flags & 1) != 0, (fileHeader4.flags & 4) != 0, fileHeader4.extra, fileHeader4.count, fileHeader4.size, fileHeader4.info, fileHeader4.offset, fileHeader4.options);
    }

    /**
     * Only categories 4, 5 and 9 vary. An unidentified item gets one colour even if highlighted,
     * and a highlighted identified item gets another. Identified, unhighlighted items fall through
     * to the same default as every other type, including type 0.
     */
    public final int nameColor() {
        if (this.type != 0) {
            switch (ArrayPool.categoryOf(this.type)) {
                case 4:
                case 5:
                case 9: {
                    if (!this.identified) {
                        return -7829368;
                    }
                    if (this.highlighted) {
                        return -65536;
                    }
                }
                default: {
                    break;
                }
            }
        }
        return -4473925;
    }

    public final boolean isWeapon() {
        return GameConstants.isWeaponType(this.type);
    }

    public final String describeDefault() {
        return this.describe(GameLauncher.dispatcher.imageLoader.numberFormatter);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the values array and extension with
     * this item.
     */
    public final Gear copy() {
        try {
            return (Gear)this.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            ErrorLogger.logException(cloneNotSupportedException);
            throw null;
        }
    }

    /**
     * A nonzero extra is returned as is; otherwise categories 10, 16, 17 and 19 default to 32768
     * and every other category to 0.
     */
    public final int maxExtra() {
        if (this.extra != 0) {
            return this.extra;
        }
        switch (ArrayPool.categoryOf(this.type)) {
            case 10:
            case 16:
            case 17:
            case 19: {
                return 32768;
            }
        }
        return 0;
    }

    public final int getAmount() {
        return count;
    }

    public final boolean isLocked() {
        return locked;
    }

    /** Equipment (the categories that nameColor marks) is one item a row; other items stack. */
    public final boolean isStackable() {
        switch (ArrayPool.categoryOf(this.type)) {
            case 4:
            case 5:
            case 9:
                return false;
            default:
                return true;
        }
    }

    static {
        tierTable = new int[128];
    }
}
