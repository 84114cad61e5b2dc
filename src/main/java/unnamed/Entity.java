package unnamed;

/**
 * The camera over the map: the point it looks at, its turn about the vertical axis (yaw, degrees)
 * and its distance, with the values of the last full redraw, and the time of the current frame.
 */
public final class Entity {
    public float[] position = new float[3];
    public float[] prevPosition = new float[3];
    /** position as the view-projection puts it on screen. */
    public float[] viewPos = new float[4];
    public float yaw;
    public float prevYaw;
    public float distance;
    /** Set when the camera moved or turned since the last frame; the frame clears both. */
    public boolean moved;
    public boolean dirty;
    public long time;

    /** Starts a frame: the time that animations and effects are drawn at. */
    public void update() {
        time = System.currentTimeMillis();
    }

    /** Zooms: sets the distance from the looked-at point. */
    public void setX(float distance) {
        this.distance = distance;
        moved = true;
    }

    /** Turns the camera to yaw degrees. */
    public void setAngle(float yaw) {
        this.yaw = yaw;
        moved = true;
    }
}
