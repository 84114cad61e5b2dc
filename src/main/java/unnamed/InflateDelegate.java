package unnamed;

/**
 * The hooks that a TintManager asks about appcompat's own widget drawables; the app loads none of
 * those, so there is nothing here to hook.
 */
public class InflateDelegate {
}
