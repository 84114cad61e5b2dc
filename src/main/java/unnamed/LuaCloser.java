package unnamed;

/** Made where a Lua state was missing; a new closer holds no state, so close has nothing to end. */
public final class LuaCloser {
    public void close() {
    }
}
