package unnamed;

import java.nio.ByteBuffer;

/**
 * A light placed on the map by the RSW file (object kind 2): its name, where it is, its colour
 * (red, green, blue from 0 to 1) and how far it reaches.
 */
public final class RswEffect extends PacketHandler {
    public final Material material;
    public byte[] nameBytes = new byte[80];
    public float[] position = new float[3];
    public float[] color = new float[3];
    public float range;

    public RswEffect(Material material) {
        this.material = material;
    }

    /** Name (80 bytes), position, colour, then range. */
    @Override
    public void read(ByteBuffer buffer) {
        buffer.get(nameBytes);
        material.readColor(buffer, position);
        material.readColor(buffer, color);
        range = buffer.getFloat();
    }
}
