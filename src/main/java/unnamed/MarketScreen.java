package unnamed;

/**
 * The market panel. The game screen makes one at start; nothing in the app opens
 * or reads it yet, so it holds nothing.
 */
public final class MarketScreen {
}
