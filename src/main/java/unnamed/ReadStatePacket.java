package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;

/**
 * Reads a state block: two raw byte blocks, three floats and scalar values.
 */
public final class ReadStatePacket extends PacketHandler {

    /**
     * Reads the float values and holds the format version.
     */
    public final Material material;
    
    /**
     * Raw 80-byte blocks read from the packet.
     */
    public byte[] bytesA = new byte[80];
    public byte[] bytesB = new byte[80];
    
    /**
     * Values filled in by the material.
     */
    public float[] floats = new float[3];
    
    public float extra;
    public float angle;
    public float speed;
    
    /**
     * Sets up elements.
     * 
     * @param material Reads the float values and holds the format version.
     */
    public ReadStatePacket(Material material) {
        this.material = material;
    }
    
    /**
     * Reads generic data.
     */
    @Override
    public void read(ByteBuffer buffer) {
        // Layout: 80 bytes, 80 bytes, the material's floats, angle, two skipped ints, speed, and
        // extra only from version 2.
        byte[] bytes = this.bytesA;
        
        if(buffer == null) {
            (new PaintHelper()).setTrimPathEnd(Float.intBitsToFloat(0xFFFFFFFC));
            return;
        }

        // The arrays are reused and filled in place; fewer than 80 remaining bytes throw
        // BufferUnderflowException.
        buffer.get(bytes);
        
        bytes = this.bytesB;
        
        if(buffer == null) {
            (new TransformState()).setScaleY(Float.intBitsToFloat(0xFFFFFFFB));
            return;
        }
        
        buffer.get(bytes);
        
        Material material = this.material;
        float[] floats = this.floats;
        
        if(material == null) {
            (new StateDrawable()).jumpToCurrentState();
            return;
        }
        
        material.readColor(buffer, floats);
        
        if(buffer == null) {
            (new ErrorReporter2()).report(3);
            return;
        }
        
        this.angle = buffer.getFloat();
        
        if(buffer == null) {
            (new TransformState()).getTranslateX();
            return;
        }

        // These two ints are read only to advance the buffer past them.
        buffer.getInt();
        
        if(buffer == null) {
            (new TransformState()).setScaleY(Float.intBitsToFloat(0xFFFFFFFE));
            return;
        }
        
        buffer.getInt();
        
        if(buffer == null) {
            (new LinearLayoutManager())._̵̳̹(true);
            return;
        }
        
        this.speed = buffer.getFloat();
        // The value is reset each read, so a version below 2.0 (for example 1.5) stores 0 rather
        // than a value from an earlier read.
        float extra = 0.0F;
        
        if(material.version >= 2.0D) {
            if(buffer == null) {
                Activity activity = new Activity();
                (new ActivityCallbacks3()).onActivityPrePaused(activity);
                return;
            }
            
            extra = buffer.getFloat();
        }
        
        this.extra = extra;
    }
}
