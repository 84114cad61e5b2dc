package unnamed;

/**
 * The companion (homunculus or mercenary) that the AI script functions work on: its page
 * header, the data holder with its settings, and its item data.
 */
public class AudioPlayer {
    public PageHeader header;
    public DataHolder config;
    public PageHeader data;

    /** Plays the companion's cue for the given kind. */
    public void play(ActionKind kind) {
    }
}
