package unnamed;

/**
 * A request for a downloadable font family from a font provider; name identifies the request and
 * keys the loaded typeface in TypefaceLoader's cache.
 */
public class ScriptContext {
    public String name;
}
