package unnamed;

import android.media.MediaPlayer;

/**
 * Told when a track that does not loop has ended: the player forgets it and goes back to the last
 * looping music, if there was one.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer player;

    public CompletionListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.currentPath = null;
        player.playMusic(null, true);
    }
}
