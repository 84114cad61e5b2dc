package unnamed;

import java.nio.ByteBuffer;

/**
 * An effect placed on the map by the RSW file (object kind 4): its name, where it plays, which
 * effect it is, how fast it emits and its four parameters.
 */
public final class StateDecoder extends PacketHandler {
    public final Material material;
    public byte[] nameBytes = new byte[80];
    public float[] position = new float[3];
    public int effectId;
    public float emitSpeed;
    public float[] params = new float[4];

    public StateDecoder(Material material) {
        this.material = material;
    }

    /** Name (80 bytes), position, effect id, emit speed, then the four parameters. */
    @Override
    public void read(ByteBuffer buffer) {
        buffer.get(nameBytes);
        material.readColor(buffer, position);
        effectId = buffer.getInt();
        emitSpeed = buffer.getFloat();
        for (int i = 0; i < params.length; i++) {
            params[i] = buffer.getFloat();
        }
    }
}
