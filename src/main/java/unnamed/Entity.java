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
    /** Starts where the player's unit and about forty cells around it show (a value of the app's own). */
    public float distance = 200;
    /** Set when the camera moved or turned since the last frame; the frame clears both. */
    public boolean moved;
    public boolean dirty;
    public long time;

    /**
     * Starts a frame: the time that animations and effects are drawn at; the camera follows the
     * player's unit, and the tiles around it are picked again when it has moved.
     */
    public void update() {
        time = System.currentTimeMillis();
        UnitInteractionHandler player = GameLauncher.selection.renderer.handler;
        Vector3 at = player != null ? player.position : null;
        if (at != null && (at.x != position[0] || at.y != position[1] || at.z != position[2])) {
            position = new float[] {at.x, at.y, at.z};
            dirty = true;
        }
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
