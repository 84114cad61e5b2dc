package unnamed;

/**
 * Finds the volume that follows the current one of a multi-volume archive, for the reader that
 * reached its end; null when none follows.
 */
public interface Store {
    Struct process(ChunkReader reader, Struct current);
}
