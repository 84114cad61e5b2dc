package unnamed;

/**
 * The world camera's view: how far it stands from the point it looks at, and the aspect scale
 * that ViewportUpdater derives from the screen's aspect ratio.
 */
public class CameraView {
    public float aspectScale = 1;
    public float distance;

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
