/*
 * Each run posts a new NoOpRunnable to GameLauncher.taskQueue.
 */
package unnamed;

public final class ResetTask implements Runnable {
  @Override
  public final void run() {
    GameLauncher.taskQueue.post(new NoOpRunnable());
  }
}
