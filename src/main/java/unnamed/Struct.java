package unnamed;

/**
 * One volume (file) of a multi-volume archive.
 */
public interface Struct {
}
