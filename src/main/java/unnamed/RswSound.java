package unnamed;

import java.nio.ByteBuffer;

/**
 * A model placed on the map by the RSW file: the RSM file it shows (nameBytes) and where, turned
 * by rotation (degrees) and scaled by scale.
 */
public final class RswSound extends PacketHandler {
    public final Material material;
    public byte[] nameBytes = new byte[80];
    public float[] position = new float[3];
    public float[] rotation = new float[3];
    public float[] scale = new float[3];

    public RswSound(Material material) {
        this.material = material;
    }

    /**
     * From version 1.3 an instance name (40 bytes), animation type, animation speed and block type
     * come first; then the model file (80 bytes), the node name (80 bytes) and the three vectors.
     */
    @Override
    public void read(ByteBuffer buffer) {
        if (material.version >= 1.3D) {
            buffer.position(buffer.position() + 40 + 4 + 4 + 4);
        }
        buffer.get(nameBytes);
        buffer.position(buffer.position() + 80);
        material.readColor(buffer, position);
        material.readColor(buffer, rotation);
        material.readColor(buffer, scale);
    }
}
