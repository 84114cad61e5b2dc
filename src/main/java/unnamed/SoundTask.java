package unnamed;

/**
 * Loads a sound effect that is not cached yet from the client folder (data\wav\ + path + .wav),
 * caches it in the player and plays it. A sound the folder lacks plays nothing.
 */
public final class SoundTask implements Runnable {
    public final SoundPlayer player;
    public final String path;
    public final float volume;

    public SoundTask(SoundPlayer player, String path, float volume) {
        this.player = player;
        this.path = path;
        this.volume = volume;
    }

    @Override
    public void run() {
        byte[] bytes;
        try {
            bytes = AppFlags.assetRoot.read("data\\wav\\" + path + ".wav");
        } catch (ResourceException e) {
            return;
        }
        player.load(path, bytes);
        if (player.isLoaded(path)) {
            player.playEffect(path, volume);
        }
    }
}
