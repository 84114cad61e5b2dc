package unnamed;

/**
 * A sound source of the map: its wave plays when the camera comes within radius of it, and again
 * each time its cycle (duration, in ms) has passed while it stays in range.
 */
public final class Tile {
    /** bounds[0..2] is the source's position. */
    public final TransformState2 shape = new TransformState2();
    public final float radius;
    public final long duration;
    public final String sound;
    public final float volume;
    /** When the wave last started; 0 while it has not. */
    public long startTime;

    /** source is the RSW sound: position, volume (angle), range (speed), cycle in s (extra). */
    public Tile(ReadStatePacket source) {
        System.arraycopy(source.floats, 0, shape.bounds, 0, 3);
        radius = source.speed;
        duration = (long) (source.extra * 1000.0F);
        volume = source.angle;
        sound = DigestHolder.decode(source.bytesB, source.bytesB.length, 1);
    }

    /** Starts the wave again from now. */
    public void reset() {
        startTime = System.currentTimeMillis();
        SoundPlayer player = GameLauncher.soundPlayer;
        if (player != null && !sound.isEmpty()) {
            player.playSound(sound, volume);
        }
    }
}
