package unnamed;

import android.app.Activity;
import android.opengl.GLES20;
import android.os.Bundle;

import java.nio.IntBuffer;

/**
 * Reads GL_MAX_TEXTURE_SIZE into TextureInfo.maxTextureSize. It then saves the value in
 * GameLauncher.passwordStore under that key and posts a DecorViewRemover to the queue. It must run on a
 * thread with a current GL context, since glGetIntegerv reads from that context.
 */
public final class OverlayHolder implements Runnable {
    public final TaskQueue queue;
    public final Runnable task;
    public final long delay;

    public OverlayHolder(TaskQueue taskQueue, long l, Runnable runnable) {
        queue = taskQueue;
        delay = l;
        task = runnable;
    }

    @Override
    public final void run() {
        int[] intData = new int[2];

        IntBuffer buffer = IntBuffer.wrap(intData);

        // Query GL_MAX_TEXTURE_SIZE
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, buffer);

        if (buffer == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();

            ActivityHelper activityHelper = new ActivityHelper();
            activityHelper.onActivitySaveInstanceState(activity, bundle);
        } else {
            int maxTextureSize = buffer.get(0);
            // Only TextureInfo instances constructed after this point pick up the new limit.
            TextureInfo.maxTextureSize = maxTextureSize;

            // Save to PasswordStore
            PasswordStore passwordStore = GameLauncher.passwordStore;
            int intArg = TextureInfo.maxTextureSize;

            if (passwordStore == null) {
                Activity activity = new Activity();

                ActivityLifecycle lifecycle = new ActivityLifecycle();
                lifecycle.onActivityPreDestroyed(activity);
            } else {
                passwordStore.put("GL_MAX_TEXTURE_SIZE", intArg);

                TaskQueue taskQueue = queue;
                DecorViewRemover decorViewRemover = new DecorViewRemover(this);

                if (taskQueue == null) {
                    FilterHelper filterHelper = new FilterHelper();
                    filterHelper.setFilterEnabled(true);
                } else {
                    taskQueue.post(decorViewRemover);
                }
            }
        }
    }
}
