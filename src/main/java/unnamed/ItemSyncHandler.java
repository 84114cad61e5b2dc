/*
 * Handles the packet with opcode 690, which carries a permitted-track count followed by path
 * headers. It rebuilds the item slots of each permitted track in the shared samples map, keyed by
 * the header's version. It then flushes the dispatcher and refreshes the quest screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ItemSyncHandler extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer packet, int initialIndex, boolean trackMode, int newTrackIndex) {
        opcode = 690;
        if(packet == null) {
            new ActivityCallbacks3().onActivityPrePaused(new Activity());
            return;
        }
        // Header count: initialIndex comes from the caller, not from the packet.
        int updateTracksPermissible = packet.getInt();
        PathHeader[] pathHeaders = new PathHeader[initialIndex];
        // Every header is read before the trackMode check, so the buffer position moves past all
        // of them even when nothing is applied.
        for (int i = 0; i < initialIndex; i++) {
            pathHeaders[i] = new PathHeader(packet);
        }
        if (trackMode) {
            return;
        }
        // Only the smaller of the packet's count and the headers read are applied: a count of 5
        // with 3 headers applies 3, and a count of 0 or below applies none.
        int trackCount = Math.min(updateTracksPermissible, pathHeaders.length);
        for (int i = 0; i < trackCount; i++) {
            PathHeader path = pathHeaders[i];
            HashMap<Integer, TimedSamples> samples = GameLauncher.bitmapCache.samplesById;
            if (samples == null) {
                Bundle bundle = new Bundle();
                new ActivityCallbacks3().onActivitySaveInstanceState(new Activity(), bundle);
                return;
            }
            TimedSamples trackInfo = samples.get(path.version);
            // Tracks not yet in the map get a fresh entry, so later packets update the same
            // object.
            if (trackInfo == null) {
                HashMap<Integer, TimedSamples> collection = GameLauncher.bitmapCache.samplesById;
                Integer trackId = path.version;
                trackInfo = new TimedSamples();
                if(collection == null) {
                    new ComponentActivity().onRequestPermissionsResult(-4, new String[4], new int[1]);
                    return;
                }
                collection.put(trackId, trackInfo);
            }
            trackInfo.name = path.name;
            // Slot count is path.id capped by the record array length and floored at 0: 4 records
            // with id 6 give 4, id -1 gives 0, and null records give 0.
            int itemCount = path.records == null ? 0 : Math.max(0, Math.min(path.id, path.records.length));
            // The old items array is replaced outright, not merged.
            trackInfo.items = new ItemSlot[itemCount];
            for (int j = 0; j < itemCount; j++) {
                RecordHeader6 record = pathHeaders[i].records[j];
                trackInfo.items[j] = new ItemSlot(0, record.id, 0, record.userId, record.version);
            }
        }
        ActionDispatcher2 sendCachedIcons = GameLauncher.dispatcher;
        if(sendCachedIcons == null) {
            Bundle saveState = new Bundle();
            new ActivityCallbacks3().onActivityPostCreated(new Activity(), saveState);
            return;
        }
        // Flush and refresh run once, after all tracks are updated.
        sendCachedIcons.flush();
        GameLauncher.dispatcher.imageLoader.questScreen.refresh();
    }
}
