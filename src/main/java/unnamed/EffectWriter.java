package unnamed;

/**
 * Receives a titled list of records (id, 24-byte name, 16-byte data, two flags) from the server;
 * the files give it no handler and nothing reads it, so it is taken and dropped.
 */
public final class EffectWriter {

    private EffectWriter() {
    }

    public static void write(String title, EffectState[] records) {
    }
}
