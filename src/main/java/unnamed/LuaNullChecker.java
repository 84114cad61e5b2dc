package unnamed;

/** Made where a Lua value turned out null; a new checker holds no value, so check finds nothing. */
public final class LuaNullChecker {
    public void check() {
    }
}
