package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;


import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * main sound player - handles all audio playback
 * music goes through a single MediaPlayer, WAV effects through a pool of
 * 48 AudioTrack slots
 */
public final class SoundPlayer {
	
	// used for background music (single track only)
	public MediaPlayer mediaPlayer;
	
	// last looping music path, replayed when playMusic gets a null path
	public String lastPath;
	
	// master switch for music playback
	public static boolean playbackEnabled = true;
	
	// set when pause() actually paused the music
	public boolean wasPaused = false;
	
	// pool of 48 reusable AudioTrack slots for effects
	public AudioStreamReader[] trackSlots;
	
	// master switch for sound effects
	public static boolean effectsEnabled = true;
	
	/**
	 * Registered as the MediaPlayer's prepared listener in the constructor.
	 */
	public PlaybackListener preparedListener;
	
	// path currently loaded in mediaPlayer
	public String currentPath;
	
	// whether the current music loops
	public boolean currentLooping;
	
	// decoded sounds by name
	public HashMap<String, WavSound> sounds;
	
	/**
	 * constructor - setup mediaPlayer and slots
	 */
	public SoundPlayer() {
		mediaPlayer = new MediaPlayer();
		trackSlots = new AudioStreamReader[48];
		preparedListener = new PlaybackListener();
		wasPaused = false;
		sounds = new HashMap<>();
		
		// setup mediaPlayer for music
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(preparedListener);
	}
	
	/**
	 * play a music file (background music)
	 * 
	 * this plays one music track at a time. if called with the current path it
	 * only resumes playback. if path is null we replay lastPath.
	 * 
	 * path = path to music file, null means "replay last"
	 * loop = loop forever
	 */
	public final void playMusic(String path, boolean loop) {
		// A null path means "replay lastPath"; with nothing remembered the call does nothing.
		if(path == null) {
			if(lastPath == null) {
				return;  // nothing to replay
			}
			path = lastPath;
		}
		
		// Only looping paths are remembered, so a null path never brings back a one-shot track.
		if(loop) {
			lastPath = path;
		}
		
		// lastPath is updated before this check, so music requested while playback is off can
		// still be replayed with a null path later.
		if(!playbackEnabled) {
			return;
		}
		
		try {
			// only switch tracks if different
			if(!path.equals(currentPath)) {
				// A missing file leaves the current track playing and currentPath unchanged.
				if(!new File(path).exists()) {
					return;  // file doesn't exist, dont try to play
				}
				
				if(mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				
				// reset returns the player to idle, the only state where setDataSource is allowed.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(path);
				mediaPlayer.setLooping(loop);
				
				// prepare is synchronous and blocks until the file is ready, so start can follow
				// directly.
				mediaPlayer.prepare();
				mediaPlayer.start();
				
				// Recorded only after start succeeds; on an exception the previous path stays
				// recorded.
				currentPath = path;
				currentLooping = loop;
				
				mediaPlayer.setOnCompletionListener(new CompletionListener(this));
			}
			// same track, resume if paused
			else if(!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		} catch(IllegalArgumentException e) {
			if(e == null) {
				new StateDrawable().onStateChange(new int[6]);
				return;
			}
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		} catch(IllegalStateException e) {
			// mediaPlayer in wrong state
			e.printStackTrace();
		}
	}
	
	/**
	 * find the AudioTrack slot for playing a sound
	 * 
	 * returns a stopped or finished slot that already holds this sound, else
	 * the first empty slot, else the first stopped or finished slot, else -1.
	 */
	public final int findSlot(String name) {
		// Called from playEffect under its lock; the scan is not synchronized by itself.
		long currentTime = System.currentTimeMillis();
		int bestSlot = -1;
		int freeishSlot = -1;
		
		for(int i = 0; i < trackSlots.length; i++) {
			AudioStreamReader slot = trackSlots[i];
			
			if(slot == null) {
				// no sound in this slot, we can use it
				if(bestSlot == -1) {
					bestSlot = i;
				}
			} else {
				// playback length in ms from the PCM data size
				AudioConfig config = ((WavSound) slot.source).format;
				// Bytes per second is channels * sampleRate * bitsPerSample / 8. For example,
				// 88200 bytes of mono 16-bit 44100 Hz audio gives 88200 * 1000 / 88200 = 1000 ms.
				long totalDuration = (config.size * 1000) / (config.channels * config.sampleRate * config.bitsPerSample / 8);
				
				if(slot.store == null) {
					new StrokePath().setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
					return -4;
				} else if(((AudioTrack) slot.store).getPlayState() == AudioTrack.PLAYSTATE_STOPPED || slot.position + totalDuration < currentTime) {
					String slotSound = ((WavSound) slot.source).name;
					
					if(slotSound == null) {
						new AlphaView().getAlpha();
						return 0;
					} else if(slotSound.equals(name)) {
						// slot already has the sound we want
						return i;
					} else if(freeishSlot == -1) {
						freeishSlot = i;
					}
				}
			}
		}
		
		// prefer free slot, but return "used and finished" if nothing free
		return bestSlot != -1 ? bestSlot : freeishSlot;
	}

	/**
	 * play a loaded WAV effect
	 * 
	 * works by grabbing an AudioTrack slot and playing the pre-loaded sound data
	 */
	public final synchronized void playEffect(String name, float volume) {
		if(!effectsEnabled) {
			return;  // effects disabled
		}
		
		WavSound sound = sounds.get(name);
		if (sound == null)
			return;

		int bestSlot = findSlot(name);
		if (bestSlot == -1)
			return;

		// reuse if possible
		boolean reused = false;
		AudioStreamReader previous = trackSlots[bestSlot];
		// State 1 is AudioTrack.STATE_INITIALIZED. stop plus reloadStaticData rewinds the static
		// buffer, so the same sound plays again from the start without a new track.
		if (previous != null && ((WavSound) previous.source).name.equals(name) && ((AudioTrack) previous.store).getState() == 1) {
			try {
				((AudioTrack) previous.store).stop();
				((AudioTrack) previous.store).reloadStaticData();
				reused = true;
			} catch (IllegalStateException ignored) {
			}
		}

		AudioStreamReader audioStream;
		if (reused) {
			audioStream = previous;
		} else {
			// The old track is released before its slot is replaced, so its native resources are
			// freed.
			if (previous != null) {
				if (((AudioTrack) previous.store).getState() == 1) {
					try {
						((AudioTrack) previous.store).stop();
					} catch (IllegalStateException ignored) {
					}
				}
				try {
					((AudioTrack) previous.store).release();
				} catch (IllegalStateException ignored) {
				}
			}
			
			trackSlots[bestSlot] = new AudioStreamReader(sound);
			audioStream = trackSlots[bestSlot];
		}

		// setup and play
		((AudioTrack) audioStream.store).setVolume(volume);
		if (((AudioTrack) audioStream.store).getState() == 1) {
			try {
				((AudioTrack) audioStream.store).play();
			} catch (IllegalStateException ignored) {
			}
		}

		// The start time that findSlot adds the sound's duration to.
		audioStream.position = System.currentTimeMillis();
	}

	/**
	 * The first decoded copy of a path is kept and later loads are ignored. If decoding fails,
	 * nothing is cached.
	 */
	public final void load(String path, byte[] bytes) {
		if (sounds == null)
			new ValueRecorder().record(-12548L);
		else if (!sounds.containsKey(path)) {
			try {
				sounds.put(path, new WavSound(path, bytes));
			} catch (AudioException err) {}
		}
	}

	// plays a cached sound right away, otherwise queues a task for it
	public final void playSound(String path, float volume) {
		if (path == null) {
			LayoutState2 state = new LayoutState2();
			new LinearLayoutManager()._͗̽̃(state);
			return;
		}

		// "hit.wav" and "hit" name the same cached sound.
		if (path.endsWith(".wav")) {
			if (path == null) {
				Activity activity = new Activity();
				new ActivityCallbacks3().onActivityDestroyed(activity);
				return;
			}
			if (path == null) {
				new StrokePath().getFillColor();
				return;
			}
			path = path.substring(0, path.length() - 4);
			if (this == null) {
				new PathGroup().setPivotX(Float.intBitsToFloat(0xfffffffd));
				return;
			}
		}

		if (isLoaded(path)) {
			if (this == null) {
				new NumberSink().push(-5);
				return;
			}
			playEffect(path, volume);
		} else {
			// An uncached sound is handed to the task queue as a SoundTask together with its
			// volume.
			TaskQueueThread thread = GameLauncher.taskQueue;
			SoundTask task = new SoundTask(this, path, volume);
			if (thread == null) {
				Activity activity = new Activity();
				new ActivityWatcher().onActivityDestroyed(activity);
				return;
			}
			thread.post(task);
		}
	}

	/**
	 * wasPaused is set only when music was actually playing, and it is never cleared here.
	 */
	public final void pause() {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				wasPaused = true;
			}
		} catch (IllegalStateException err) {
		}
	}

	// true if the named sound is already decoded and cached
	public final boolean isLoaded(String name) {
		if (sounds == null) {
			new NativeResource().finalize();
			return false;
		}
		if (sounds.containsKey(name) && this != null) {
			return true;
		} else {
			return false;
		}
	}
}
