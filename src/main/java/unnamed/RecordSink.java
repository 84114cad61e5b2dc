package unnamed;

import android.graphics.Point;

/** Units that come into view standing: each record adds the unit, or updates it when known. */
public final class RecordSink {
    private RecordSink() {
    }

    public static void accept(RecordData record) {
        PacketDecoder5.dispatch(toState(record.id, record.count, record.pos));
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
