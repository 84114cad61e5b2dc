package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The action data of a sprite: its actions, each a list of frames. */
public final class ActData {
    public Instruction[] actions;

    /**
     * Reads a sprite's action file (from version 0x200): "AC", the version and the action count,
     * ten spare bytes; each action's frames, each with two spare rectangles, its layers (position,
     * image, mirror, colour, scales, angle, image kind and, from 0x205, size), its sound event and,
     * from 0x203, its attach points; then the sound names and, from 0x202, each action's delay.
     */
    public static ActData read(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (in.get() != 'A' || in.get() != 'C') {
            throw new IllegalArgumentException("not an action file");
        }
        int version = in.getShort();
        ActData act = new ActData();
        act.actions = new Instruction[in.getShort()];
        in.position(in.position() + 10);
        for (int a = 0; a < act.actions.length; a++) {
            Instruction action = act.actions[a] = new Instruction();
            action.frames = new AnimFrame[in.getInt()];
            for (int f = 0; f < action.frames.length; f++) {
                AnimFrame frame = action.frames[f] = new AnimFrame();
                in.position(in.position() + 32);
                frame.layers = new LayerSpec[in.getInt()];
                for (int l = 0; l < frame.layers.length; l++) {
                    LayerSpec layer = frame.layers[l] = new LayerSpec();
                    layer.pivotX = in.getInt();
                    layer.pivotY = in.getInt();
                    layer.spriteIndex = in.getInt();
                    layer.mirrorX = in.getInt();
                    layer.tint = in.getInt();
                    layer.scaleX = in.getFloat();
                    layer.scaleY = version >= 0x204 ? in.getFloat() : layer.scaleX;
                    layer.rotation = in.getInt();
                    layer.argb = in.getInt();
                    if (version >= 0x205) {
                        in.position(in.position() + 8);
                    }
                }
                in.getInt();
                frame.points = new AnimFrame.Anchor[version >= 0x203 ? in.getInt() : 0];
                for (int p = 0; p < frame.points.length; p++) {
                    AnimFrame.Anchor point = frame.points[p] = new AnimFrame.Anchor();
                    in.getInt();
                    point.x = in.getInt();
                    point.y = in.getInt();
                    point.originZ = in.getInt();
                }
            }
        }
        int events = version >= 0x201 ? in.getInt() : 0;
        in.position(in.position() + events * 40);
        for (Instruction action : act.actions) {
            action.duration = version >= 0x202 ? in.getFloat() : 4f;
        }
        return act;
    }
}
