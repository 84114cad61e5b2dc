/*
 * Callable that defers TypefaceLoader.load with the stored name, context, script context and flags
 * until call runs, and returns the loader's result. Exceptions from the loader are not caught
 * here.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoadTask implements Callable {
    public final String name;
    public final Context context;
    public final ScriptContext scriptContext;
    public final int flags;

    public ResourceLoadTask(String name, Context context, ScriptContext scriptContext, int flags) {
        this.name = name;
        this.context = context;
        this.scriptContext = scriptContext;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        return TypefaceLoader.load(this.name, this.context, this.scriptContext, this.flags);
    }
}
