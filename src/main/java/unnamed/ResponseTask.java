package unnamed;

import java.io.File;

/**
 * Plays, on the UI thread, the music file that the server named (ChatSendRunnable's message, a
 * path in the client folder), looping.
 */
public final class ResponseTask implements Runnable {
    public final ChatSendRunnable request;

    public ResponseTask(ChatSendRunnable request) {
        this.request = request;
    }

    @Override
    public final void run() {
        String path = new File(AppFlags.gameDir, request.message.replace('\\', '/')).getPath();
        GameLauncher.soundPlayer.playMusic(path, true);
    }
}
