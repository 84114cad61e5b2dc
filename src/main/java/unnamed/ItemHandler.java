package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of the cart's equipment list packets. Its static handle keeps what the cart's item list
 * packets bring, and update shows it again on the inventory's cart page.
 */
public class ItemHandler extends OpcodePacket {
    /** The opcode of the packet handled, as subclasses record it. */
    public short version;

    /** Reads count equipment records in the newer layout and keeps them unless skip is set. */
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int flags) {
        FileHeader4[] headers = new FileHeader4[count];
        for (int i = 0; i < count; i++) {
            headers[i] = FileHeader4.read(buffer, GameLauncher.settings.version, true);
        }
        if (!skip) {
            handle(headers);
        }
    }

    @Override
    public short getOpcode() {
        return version != 0 ? version : super.getOpcode();
    }

    public static void handle(FileHeader4[] headers) {
        for (FileHeader4 header : headers) {
            GameLauncher.dispatcher.session.gearById.put(header.type - 2, new Gear(header));
        }
        showCart();
    }

    /** Shows the cart's items again. */
    public void update() {
        showCart();
    }

    private static void showCart() {
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.refreshView(4);
        }
    }
}
