package unnamed;

import android.media.MediaPlayer;

/**
 * Told when the music player has a track ready. SoundPlayer starts the track itself right after
 * preparing it, so there is nothing more to do here.
 */
public final class PlaybackListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
    }
}
