package org.keplerproject.luajava;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

/**
 * Stand-in for LuaJava's LuaState (LuaJava is not served by any registry), handing the Lua work
 * to luaj. It keeps LuaJava's stack interface: index 1 is the bottom of the stack, -1 its top.
 */
public class LuaState {
    private static final int LUA_MULTRET = -1;
    private static final int LUA_ERRRUN = 2;
    private static final int LUA_ERRSYNTAX = 3;

    private Globals globals;
    private ArrayList<LuaValue> stack = new ArrayList<>();

    LuaState() {
        globals = new Globals();
        LoadState.install(globals);
        LuaC.install(globals);
        globals.finder = this::openFile;
    }

    /**
     * Loads the Lua engine. LuaJava loads its native library here; in this stand-in the engine is
     * luaj, whose compiler is loaded and set up. The flag chooses nothing here.
     */
    public static void loadlibrary(boolean flag) {
        try {
            Class.forName("org.luaj.vm2.compiler.LuaC", true, LuaState.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new UnsatisfiedLinkError("luaj is not on the class path");
        }
    }

    /** Opens Lua's standard libraries in this state. */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        // The base library makes itself the file finder; relative paths go by LuaStateFactory.chdir.
        globals.finder = this::openFile;
    }

    /** Releases the state; it can't be used afterwards. */
    public void close() {
        stack.clear();
        globals = null;
    }

    private InputStream openFile(String name) {
        File file = new File(name);
        if (!file.isAbsolute() && LuaStateFactory.dir != null)
            file = new File(LuaStateFactory.dir, name);
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    // Loading and running chunks: 0 on success, else an error code with the message pushed.

    /** Loads a chunk of source or binary code and pushes it as a function. */
    public int LloadBuffer(byte[] buff, String name) {
        try {
            push(globals.load(new ByteArrayInputStream(buff), name, "bt", globals));
            return 0;
        } catch (LuaError e) {
            push(message(e));
            return LUA_ERRSYNTAX;
        }
    }

    /** Loads and runs a chunk of source code, leaving its results on the stack. */
    public int LdoString(String chunk) {
        int result = LloadBuffer(chunk.getBytes(StandardCharsets.UTF_8), "string");
        return result != 0 ? result : pcall(0, LUA_MULTRET, 0);
    }

    /**
     * Calls the function below the nArgs arguments on top of the stack, and replaces them with
     * nResults results (all of them for -1). On an error the message is pushed instead, passed
     * through the handler at index errFunc first unless that is 0.
     */
    public int pcall(int nArgs, int nResults, int errFunc) {
        LuaValue handler = errFunc == 0 ? null : at(errFunc);
        int base = stack.size() - nArgs - 1;
        LuaValue function = stack.get(base);
        Varargs args = LuaValue.varargsOf(stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]));
        stack.subList(base, stack.size()).clear();
        try {
            Varargs results = function.invoke(args);
            int n = nResults == LUA_MULTRET ? results.narg() : nResults;
            for (int i = 1; i <= n; i++)
                push(results.arg(i));
            return 0;
        } catch (LuaError e) {
            push(handler == null ? message(e) : handler.call(message(e)));
            return LUA_ERRRUN;
        }
    }

    private static LuaValue message(LuaError e) {
        LuaValue m = e.getMessageObject();
        return m != null ? m : LuaValue.valueOf(String.valueOf(e));
    }

    // Stack

    private LuaValue at(int index) {
        int i = index > 0 ? index : stack.size() + index + 1;
        return i >= 1 && i <= stack.size() ? stack.get(i - 1) : LuaValue.NIL;
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    /** The number of values on the stack, which is also the index of the top one. */
    public int getTop() {
        return stack.size();
    }

    /** Removes n values from the top. */
    public void pop(int n) {
        stack.subList(stack.size() - n, stack.size()).clear();
    }

    public void pushNil() {
        push(LuaValue.NIL);
    }

    public void pushNumber(double n) {
        push(LuaValue.valueOf(n));
    }

    public void pushInteger(int n) {
        push(LuaValue.valueOf(n));
    }

    public void pushString(String s) {
        push(LuaValue.valueOf(s));
    }

    /**
     * Pushes f as a value that Lua can call. On a call f runs on a stack of its own, holding f at
     * index 1 and the arguments from index 2, and Lua gets the results that f reports it pushed.
     */
    public void pushJavaFunction(JavaFunction f) {
        LuaTable meta = new LuaTable();
        meta.set(LuaValue.CALL, new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                return execute(f, args);
            }
        });
        push(LuaValue.userdataOf(f, meta));
    }

    private Varargs execute(JavaFunction f, Varargs args) {
        ArrayList<LuaValue> callers = stack;
        stack = new ArrayList<>();
        try {
            for (int i = 1; i <= args.narg(); i++)
                push(args.arg(i));
            int n = Math.max(0, Math.min(f.execute(), stack.size()));
            return LuaValue.varargsOf(stack.subList(stack.size() - n, stack.size()).toArray(new LuaValue[0]));
        } catch (LuaError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new LuaError(e);
        } finally {
            stack = callers;
        }
    }

    // Tables and globals

    /** Pushes the global called name. */
    public void getGlobal(String name) {
        push(globals.get(name));
    }

    /** Pops a value and makes it the global called name. */
    public void setGlobal(String name) {
        globals.set(name, popValue());
    }

    /** Pushes t[key] for the table t at index. */
    public void getField(int index, String key) {
        push(at(index).get(key));
    }

    /** Pops a key and pushes t[key] for the table t at index. */
    public void getTable(int index) {
        LuaValue table = at(index);
        push(table.get(popValue()));
    }

    /**
     * Pops a key and pushes the next key and value of the table at index, returning 1; at the end
     * of the table it pushes nothing and returns 0. A nil key starts the walk.
     */
    public int next(int index) {
        LuaValue table = at(index);
        Varargs entry = table.next(popValue());
        if (entry.arg1().isnil())
            return 0;
        push(entry.arg1());
        push(entry.arg(2));
        return 1;
    }

    // Reading values

    public boolean isNil(int index) {
        return at(index).isnil();
    }

    public boolean isTable(int index) {
        return at(index).istable();
    }

    /** The string at index, a number turned to a string, else null. */
    public String toString(int index) {
        LuaValue value = at(index);
        return value.isstring() ? value.tojstring() : null;
    }

    /** The number at index (or a string that reads as one), else 0. */
    public double toNumber(int index) {
        return at(index).tonumber().todouble();
    }

    /** Like toNumber, cut to an integer. */
    public int toInteger(int index) {
        return at(index).tonumber().toint();
    }

    /** false for nil and false, true for any other value. */
    public boolean toBoolean(int index) {
        return at(index).toboolean();
    }
}
