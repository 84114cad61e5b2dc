/*
 * Listener for a task's start, integer progress updates and completion.
 */
package unnamed;

public interface ProgressCallback {

    void onStart();

    void onProgress(int progress);

    void onDone();
}
