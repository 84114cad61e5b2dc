package unnamed;

/** An entry of an ObjectCache, kept under its unit id. */
public final class CachedItem {
}
