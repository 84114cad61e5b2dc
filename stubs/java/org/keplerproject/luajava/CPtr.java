package org.keplerproject.luajava;

/**
 * Stand-in for LuaJava's holder of a C pointer (LuaJava is not served by any registry). The Lua
 * work of this stand-in is done by luaj in plain Java, so no C pointer exists: the peer stays 0.
 */
public class CPtr {
    private long peer;

    /** The address held, 0 here. */
    public long getPeer() {
        return peer;
    }

    /** Two holders are equal when they hold the same address. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CPtr && ((CPtr) other).peer == peer;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(peer);
    }
}
