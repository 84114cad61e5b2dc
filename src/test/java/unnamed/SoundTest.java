package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Sound and music: the map's music (0x07FE) plays from the client folder's bgm, /bgm switches it,
 * it pauses in the background; a wav effect is read from data\wav, decoded and played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class SoundTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void theMapsMusicPlaysAndSwitches() throws Exception {
        // Robolectric's media player plays any file for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Dispatcher activity = InGame.enter();
        InGame.awaitLog("-> music bgm\\01");
        SoundPlayer sound = GameLauncher.soundPlayer;
        InGame.waitFor(() -> sound.mediaPlayer.isPlaying());
        assertTrue(sound.currentPath, sound.currentPath.endsWith("bgm/01.mp3") && sound.mediaPlayer.isPlaying());

        // In the background the music pauses; back, it plays on.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        assertFalse(sound.mediaPlayer.isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertTrue(sound.mediaPlayer.isPlaying());

        // /bgm turns it off, and on again.
        ChatState chat = activity.imageLoader.chatState;
        chat.chatInput.setText("/bgm");
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.idle();
        assertFalse(sound.mediaPlayer.isPlaying());
        chat.chatInput.setText("/bgm");
        chat.chatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        InGame.idle();
        assertTrue(sound.mediaPlayer.isPlaying());

        // A sound effect (the sight status's, as ActorSprite plays it): read, decoded, played.
        sound.playSound("effect/ef_sight.wav", 1.0F);
        InGame.waitFor(() -> playing(sound));
        assertTrue(sound.isLoaded("effect/ef_sight") && playing(sound));
    }

    static boolean playing(SoundPlayer sound) {
        for (AudioStreamReader slot : sound.trackSlots) {
            if (slot != null && ((AudioTrack) slot.store).getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                return true;
            }
        }
        return false;
    }
}
