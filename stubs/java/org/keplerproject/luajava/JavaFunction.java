package org.keplerproject.luajava;

/**
 * Stand-in for LuaJava's JavaFunction, handing the Lua work to luaj: a Java function that Lua
 * code calls. While execute runs, index 1 of L's stack holds the function itself and the Lua
 * arguments start at index 2; execute pushes its results and returns how many it pushed.
 */
public abstract class JavaFunction {
    /** The state this function runs in. */
    protected LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    /** Runs the function; returns the number of results pushed on L's stack. */
    public abstract int execute();

    /** Makes this function the Lua global called name. */
    public void register(String name) {
        L.pushJavaFunction(this);
        L.setGlobal(name);
    }
}
