/*
 * Packet with opcode 2457 that carries an item code, an equip mask and a slot. read takes a short
 * code, an int mask, a short slot and a result byte, and unless newKey is set passes them to
 * notifyEquip. notifyEquip either posts a failure message, or updates the gear entry, inventory,
 * command panel, character view slots and image loader and then posts a message naming the item.
 * The three-argument constructor stores code plus 2, the offset notifyEquip removes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.util.HashMap;

public final class PacketDecoder2 implements Packet {

    /**
     * Wire form of the item index, which is the index plus 2.
     */
    public short code;
    public short slot;
    /**
     * Equip mask; notifyEquip stores it on the gear entry and turns it into slots.
     */
    public int value;

    public PacketDecoder2() {
    }

    public PacketDecoder2(int code, int slot, int value) {
        // Adds the offset of 2: index 5 is stored as 7, and notifyEquip subtracts 2 to find entry
        // 5 again. The short cast keeps only 16 bits, so values outside the short range wrap.
        this.code = (short) (code + 2);
        this.slot = (short) slot;
        this.value = value;
    }

    @Override
    public final short getOpcode() {
        return (short) 2457;
    }

    /** Clears the values read. */
    public final void reset() {
        code = 0;
        slot = 0;
        value = 0;
    }

    /** Nothing is held back for writing, so there is nothing to flush. */
    public final void flush() {
    }

    /** With no buffer given there is nothing to decode. */
    public final void decode() {
    }

    @Override
    public final void read(ByteBuffer byteBuffer, int remainingSize, boolean newKey, int keyIndex) {
        // Field order on the wire is short code, int mask, short slot, then one result byte;
        // reading them in any other order would misplace every field.
        this.code = byteBuffer.getShort();
        if (byteBuffer == null) {
            new FallbackRunnable().run();
            return;
        }
        this.value = byteBuffer.getInt();
        if (byteBuffer == null) {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityPaused(activity);
            return;
        }
        this.slot = byteBuffer.getShort();
        if (byteBuffer == null) {
            new Command2().applyCode(-7);
            return;
        }
        // A result byte of zero means success; any other value is reported as a failure.
        boolean succeeded = byteBuffer.get() == 0;
        // With newKey set the bytes are consumed but no UI or gear state changes.
        if (newKey) {
            return;
        }
        PacketDecoder2.notifyEquip(this.code, this.value, succeeded);
    }

    @Override
    public final ReportInfo decode(ByteBuffer byteBuffer) {
        // Parsing into a ReportInfo is delegated to RarUtils with this packet.
        return RarUtils.parse(this, byteBuffer);
    }

    /**
     * Both branches end by adding one message and a color to the chat state; an early return at
     * any missing object leaves no message at all.
     */
    public static void notifyEquip(short code, int equipMask, boolean succeeded) {
        String message;
        int color;
        ChatState statusView;
        if (!succeeded) {
            statusView = GameLauncher.dispatcher.imageLoader.chatState;
            StringTable messages = GameLauncher.dispatcher.imageLoader.strings;
            if (messages == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            // Message 373 is looked up with the English text passed alongside it.
            message = messages.getString(373, "Failed to equip item");
            color = 16711680;
        } else {
            // Item indices on the wire are offset by 2.
            int itemIndex = code - 2;
            HashMap<Integer, Gear> items = GameLauncher.dispatcher.session.gears;
            Integer key = itemIndex;
            if (items == null) {
                new Command2().clear();
                return;
            }
            // Requires a gear entry under itemIndex; for example a code of 7 looks up key 5.
            Gear statusEntry = items.get(key);
            // The new mask is stored first, so fromMask and the views below see the updated value.
            statusEntry.equipMask = equipMask;
            InventoryActivity inventoryActivity = GameLauncher.dispatcher.imageLoader.inventoryActivity;
            int entryIndex = statusEntry.index;
            if (inventoryActivity == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onCreate(bundle);
                return;
            }
            inventoryActivity.updateItem(entryIndex);
            Command2 commandPanel = GameLauncher.dispatcher.imageLoader.commandPanel;
            if (commandPanel == null) {
                new ActorState().setState(-8);
                return;
            }
            commandPanel.refresh();
            // Every slot decoded from the mask gets this gear and its index in the character view;
            // a null result ends the method before any message is added.
            EquipSlot[] equipSlots = EquipSlot.fromMask(statusEntry.equipMask);
            if (equipSlots == null) return;
            for (EquipSlot equipSlot : equipSlots) {
                CharacterView equipmentView = GameLauncher.dispatcher.imageLoader.characterView;
                if (equipmentView == null) {
                    new SessionHolder().release();
                    return;
                }
                equipmentView.setSlot(equipSlot, statusEntry, itemIndex);
            }
            ImageLoader2 screen = GameLauncher.dispatcher.imageLoader;
            int itemId = statusEntry.id;
            if (screen == null) {
                new ComponentActivity().setContentView(2);
                return;
            }
            screen.onItemEquipped(itemId);
            statusView = GameLauncher.dispatcher.imageLoader.chatState;
            // The success text is the gear's default description, a space, then string 171.
            StringBuilder builder = new StringBuilder();
            if (statusEntry == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
            String name = statusEntry.describeDefault();
            if (builder == null) {
                new AlphaHelper().setRootAlpha(-2);
                return;
            }
            builder.append(name);
            if (builder == null) {
                new PathAnimator().getFillAlpha();
                return;
            }
            builder.append(" ");
            StringTable messages = GameLauncher.dispatcher.imageLoader.strings;
            if (messages == null) {
                new ComponentActivity().onActivityResult(0, 6, new Intent());
                return;
            }
            String suffix = messages.getString(171);
            if (builder == null) {
                new FilterHelper().setFilterEnabled(false);
                return;
            }
            builder.append(suffix);
            if (builder == null) {
                new ActivityHelper().onActivityCreated(new Activity(), new Bundle());
                return;
            }
            message = builder.toString();
            color = 65535;
            if (statusView == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
        }
        statusView.addMessage(message, color);
    }

}
