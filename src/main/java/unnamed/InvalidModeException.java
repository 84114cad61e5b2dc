package unnamed;

/** Thrown when a scene object is asked to render in a mode it has no way for. */
public final class InvalidModeException extends AppException {
}
