/*
 * Deprecated abstract callback that declares a single no-argument onComplete hook.
 */
package unnamed;

@Deprecated
public abstract class Callback4 {

    public abstract void onComplete();
}
