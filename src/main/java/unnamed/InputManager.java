package unnamed;

/**
 * The keeper of the on-screen input. The game screen makes one at start; nothing in the app opens
 * or reads it yet, so it holds nothing.
 */
public final class InputManager {
}
