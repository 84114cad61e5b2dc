package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Decodes a listing packet and, unless the opcode was already read, replaces that listing's market
 * offers with the decoded records.
 */
public final class ListingPacket extends OpcodePacket {
    @Override
    public final void decode(ByteBuffer buffer, int recordCount, boolean opcodeWasRead, int remaining) {
        opcode = 0x8CA;

        if (buffer == null) {
            new VectorGroup().setScaleX(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        // The first short is read and dropped so the listing id is read from the next two bytes.
        buffer.getShort();
        if (buffer == null) {
            new VectorGroup().getLocalMatrix();
            return;
        }
        int listingId = buffer.getShort();
        // Exactly recordCount records are read from the buffer in order; a count of zero yields an
        // empty array.
        RecordHeader2 records[] = new RecordHeader2[recordCount];
        for (int i = 0; i < recordCount; i++) {
            records[i] = new RecordHeader2(buffer);
        }
        if (!opcodeWasRead) {
            updateListings(listingId, records);
        }
    }

    public static void updateListings(int listingId, RecordHeader2 records[]) {
        AbstractCollection offers = GameLauncher.dispatcher.imageLoader.offers;
        if (offers == null) {
            int[] state = new int[3];
            new StateDrawable().onStateChange(state);
            return;
        }

        // Old offers for this listing id are removed first, so a repeated update replaces them
        // instead of adding duplicates.
        Iterator it = offers.iterator();
        while (it.hasNext()) {
            BarterOffer offer = (BarterOffer)it.next();
            if (offer.listingId == listingId) {
                it.remove();
            }
        }

        GameLauncher.dispatcher.imageLoader.listingStore.count = 0;

        for (int i = 0; i < records.length; i++) {
            BarterOffer offer = new BarterOffer();
            offer.listingId = listingId;
            offer.itemId = records[i].recordId;
            offer.quantity = records[i].length;
            offers = GameLauncher.dispatcher.imageLoader.offers;
            if (offers != null) {
                offers.add(offer);
            } else {
                new VectorPath().setFillColor(-6);
                return;
            }
        }

        ListingStore store = GameLauncher.dispatcher.imageLoader.listingStore;
        if (store == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityStopped(activity);
            return;
        }
        store.refresh();
    }
}
