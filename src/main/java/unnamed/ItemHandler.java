package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Handler of the cart's equipment list packets. Its static handle keeps what the cart's item list
 * packets bring, and update shows it again on the inventory's cart page.
 */
public class ItemHandler extends OpcodePacket {
    /** The cart's items, by index less 2 as the inventory keeps its own. */
    public static final HashMap<Integer, Gear> cart = new HashMap<>();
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
            cart.put(header.type - 2, new Gear(header));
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
