/*
 * Receives a ready ImageOwner through onImageReady and completion through onDone.
 */
package unnamed;

public interface ScrollCallback {
    void onImageReady(ImageOwner imageData);
    void onDone();
}
