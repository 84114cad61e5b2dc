package org.keplerproject.luajava;

import java.io.File;

/**
 * Stand-in for LuaJava's LuaStateFactory, handing the Lua work to luaj: makes Lua states and
 * keeps the folder that relative Lua file paths resolve against.
 */
public final class LuaStateFactory {
    /** Folder for relative Lua file paths; null means the process's working folder. */
    static File dir;

    private LuaStateFactory() {
    }

    /** A new state with no libraries opened. */
    public static LuaState newLuaState() {
        return new LuaState();
    }

    /** Sets the folder that relative Lua file paths (dofile, loadfile, require) resolve against. */
    public static void chdir(String path) {
        dir = new File(path);
    }
}
