package unnamed;

import java.nio.ByteBuffer;

/**
 * The party's members (0x0A44, 0x0AE5), titled with the party's name: each record's id, name
 * (params) and map (data), its type (0 the leader) and flags (0 online). The session's slot list
 * takes them as CommandDecoder takes one member, and an open party window shows them.
 */
public final class EffectWriter {

    private EffectWriter() {
    }

    public static void write(String title, EffectState[] records) {
        SlotList party = new SlotList();
        party.name = title;
        party.entries = new EntryData[records.length];
        for (int i = 0; i < records.length; i++) {
            party.entries[i] = new EntryData();
            party.entries[i].init(records[i].length, StringTable.readString(ByteBuffer.wrap(records[i].params), 24, 3),
                    StringTable.readString(ByteBuffer.wrap(records[i].data), 16, 3), records[i].type, records[i].flags);
        }
        GameLauncher.dispatcher.session.slots = party;
        PartyScreen screen = GameLauncher.dispatcher.imageLoader.partyScreen;
        if (screen != null && screen.isAttached()) {
            screen.refresh();
        }
    }
}
