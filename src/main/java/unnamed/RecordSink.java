package unnamed;

import android.graphics.Point;

/** Units that come into view standing: each record adds the unit, or updates it when known. */
public final class RecordSink {
    private RecordSink() {
    }

    public static void accept(RecordData record) {
        RenderState2 state = toState(record.id, record.count, record.pos);
        // The unit's guild and its emblem's version, as the other unit records carry them.
        state.guildId = record.seed;
        state.emblemVersion = record.mode2;
        PacketDecoder5.dispatch(state);
    }

    /** The spawn record that UnitValue and PacketDecoder5 take: the unit's id, class and cell. */
    public static RenderState2 toState(int id, int job, Point position) {
        RenderState2 state = new RenderState2();
        state.id = id;
        state.job = job;
        state.position = position;
        return state;
    }
}
