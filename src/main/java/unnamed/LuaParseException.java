/*
 * Exception whose message is the Lua error at the top of the stack, and which releases the Lua
 * state through StringTable.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;

public final class LuaParseException extends Exception
{
    public LuaParseException(LuaState lua)
    {
        super("Failed to parse LUA file: " + lua.toString(-1));

        StringTable.release(lua);
    }
}
