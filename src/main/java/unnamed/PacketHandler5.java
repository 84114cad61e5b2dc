package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Handler of the storage's equipment list packets. Its static handle keeps what the storage's
 * item list packets bring, under the item's index less 1, and shows the storage again.
 */
public class PacketHandler5 extends OpcodePacket {

    /** Reads count equipment records in the newer layout and keeps them unless skip is set. */
    @Override
    public void handle(ByteBuffer buffer, int count, boolean skip, int flags) {
        FileHeader4[] headers = new FileHeader4[count];
        for (int i = 0; i < count; i++) {
            headers[i] = FileHeader4.read(buffer, GameLauncher.settings.version, true);
        }
        if (!skip) {
            handle(headers);
        }
    }

    public static void handle(FileHeader4[] headers) {
        for (FileHeader4 header : headers) {
            keep(header.type, new Gear(header));
        }
        showStorage();
    }

    /** Keeps gear as the storage item with the given wire index. */
    public static void keep(int index, Gear gear) {
        HashMap<Integer, Gear> stored = GameLauncher.objects.player.statusEntries;
        stored.put(index - 1, gear);
    }

    public static void showStorage() {
        StorageView storage = GameLauncher.dispatcher.imageLoader.storageView;
        if (storage != null) {
            storage.selectTab(0);
        }
    }
}
