/*
 * Does the same deferred TypefaceLoader.load call as ResourceLoadTask, but turns any Throwable
 * from the load into a TypefaceResult with code -3. Callers therefore receive a result object
 * instead of an exception.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SafeResourceLoadTask implements Callable {
    public final String name;
    public final Context context;
    public final ScriptContext scriptContext;
    public final int flags;

    public SafeResourceLoadTask(String name, Context context, ScriptContext scriptContext, int flags) {
        this.name = name;
        this.context = context;
        this.scriptContext = scriptContext;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        TypefaceResult result;
        try {
            result = TypefaceLoader.load(this.name, this.context, this.scriptContext, this.flags);
        } catch (Throwable e) {
            result = new TypefaceResult(-3);
        }
        return result;
    }
}
