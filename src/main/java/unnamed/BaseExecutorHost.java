package unnamed;

import android.content.Intent;
import android.graphics.Point;

import java.util.HashMap;

/**
 * Base of the app's hosts for background work: it takes the messages, errors and progress that
 * the work reports, and parses an activity's result. Its static helpers put item lists that
 * packets bring into the player's item map.
 */
public abstract class BaseExecutorHost {

    public void onMessage(String message) {
    }

    public void onError(String message) {
    }

    public void onProgress(long done, long total) {
    }

    /** Hands a line of progress text to the host. */
    public void publish(String text) {
        onMessage(text);
    }

    /** Shows the text on the host. */
    public void setText(String text) {
        onMessage(text);
    }

    /** The result of a started activity, as its code and data. */
    public ResultData parseResult(int resultCode, Intent data) {
        return new ResultData(resultCode, data);
    }

    /** Stores each item under its key, as a plain item list does. */
    public static void execute(GearProto[] gears) {
        PacketReceiver.processGears(gears);
    }

    public static void applyGears(GearProto[] gears) {
        PacketReceiver.processGears(gears);
    }

    /** Stores each equipment record in the player's item map under its index less 2. */
    public static void execute(FileHeader4[] headers) {
        HashMap<Integer, Gear> map = GameLauncher.dispatcher.session.gears;
        for (FileHeader4 header : headers) {
            map.put(header.type - 2, new Gear(header));
        }
    }

    public static void handle(FileHeader4[] headers) {
        execute(headers);
    }

    public static void applyHeaders(FileHeader4[] headers) {
        execute(headers);
    }

    /**
     * A skill's unit appears on the cell (x, y): it joins the map's units as a SKILL unit of the
     * given class, placed by creatorId, hidden unless visible.
     */
    public static void execute(int id, int creatorId, short x, short y, byte job, int range,
            boolean visible, int count) {
        RenderState2 state = new RenderState2();
        state.id = id;
        state.job = job & 0xFF;
        state.position = new Point(x, y);
        // Bit 0 of renderFlags hides the unit, as it does for a spawn record.
        state.renderFlags = visible ? 0 : 1;
        UnitValue unit = UnitValue.create(state);
        unit.kind = ActionKind.SKILL;
        unit.ownerId = creatorId;
        unit.range = range;
        GameLauncher.instance.addUnit(unit, false);
    }
}
