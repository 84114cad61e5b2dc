package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Per observer class: whether it has methods marked with OnLifecycleEvent (callbackCache), and
 * the methods of those that have (methodCache).
 */
public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();

    public final HashMap<Class<?>, Boolean> callbackCache = new HashMap<>();
    public final HashMap<Class<?>, Method[]> methodCache = new HashMap<>();

    /** Keeps the methods of a class that has lifecycle callbacks, and marks it as having them. */
    public void storeMethods(Class<?> klass, Method[] methods) {
        methodCache.put(klass, methods);
        callbackCache.put(klass, Boolean.TRUE);
    }
}
