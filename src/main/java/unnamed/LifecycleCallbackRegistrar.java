package unnamed;

/**
 * The lifecycle callbacks that LifecycleCallbacks registers on each activity before it is
 * created; they belong to that LifecycleCallbacks.
 */
public final class LifecycleCallbackRegistrar extends ActivityCallbacks2 {
    public final LifecycleCallbacks callbacks;

    public LifecycleCallbackRegistrar(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
