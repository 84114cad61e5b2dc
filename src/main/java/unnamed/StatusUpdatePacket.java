/*
 * Handles packet 2117: reads a primary int and, except on iRO_Renewal servers, a secondary int.
 * Unless newKey is set, it stores them as capacity and count of the pending queue, shows and
 * reloads the listing store, and queues a PacketRecord with 25 for one slot or for every slot.
 */
package unnamed;


import java.nio.ByteBuffer;

public final class StatusUpdatePacket extends BasePacketHandler {
    @Override
    public final void read(final ByteBuffer byteBuffer, final int remainingSize, final boolean newKey, final int keyIndex) {
        this.packetId = 2117;
        if (byteBuffer == null) {
            new ViewHelper().setTranslateX(1.0E-44f);
            return;
        }
        final int primaryValue = byteBuffer.getInt();
        int secondaryValue = 0;
        // On iRO_Renewal the second int is not read from the packet, so secondaryValue stays 0.
        readSecondary: {
            if (GameLauncher.settings.serverType != ServerType.iRO_Renewal) {
                if (byteBuffer == null) {
                    new DrawableController().onStateChange(new int[6]);
                    return;
                }
                secondaryValue = byteBuffer.getInt();
            }
            else {
                break readSecondary;
            }
        }
        if (newKey) {
            return;
        }
        // -1 makes applyStatus queue a record for every slot rather than for one.
        applyStatus(primaryValue, secondaryValue, -1);
    }

    public static void applyStatus(final int primaryValue, final int secondaryValue, final int slot) {
        final PendingQueue pending = GameLauncher.viewState.pending;
        pending.capacity = primaryValue;
        pending.count = secondaryValue;
        final DraggableDialogPanel statusWindow = GameLauncher.dispatcher.imageLoader.listingStore;
        if (statusWindow == null) {
            new ViewHelper().setScaleX(Float.intBitsToFloat(-8));
            return;
        }
        statusWindow.onShow();
        final ListingStore listingStore = GameLauncher.dispatcher.imageLoader.listingStore;
        if (listingStore == null) {
            new FallbackRunnable().run();
            return;
        }
        listingStore.reload();
        // Settings versions from 20131223 on use 9 slots and older ones 8, so slot -1 queues
        // records for slots 0 to 8 or 0 to 7.
        final int slotCount = (GameLauncher.settings.version >= 20131223) ? 9 : 8;
        if (slot != -1) {
            final CommandQueue queue = GameLauncher.dispatcher;
            final PacketRecord command = new PacketRecord(slot, 25);
            if (queue == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            }
            queue.enqueue(command);
        }
        else {
            for (int i = 0; i < slotCount; ++i) {
                final CommandQueue queue = GameLauncher.dispatcher;
                final PacketRecord command = new PacketRecord(i, 25);
                // A missing dispatcher stops the loop after a helper call; records already queued
                // stay queued.
                if (queue == null) {
                    new DrawableController().onStateChange(new int[4]);
                    break;
                }
                queue.enqueue(command);
            }
        }
    }
}
