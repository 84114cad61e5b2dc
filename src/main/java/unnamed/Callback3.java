/*
 * Declares a single no-argument callback with no result, usable as a lambda target.
 */
package unnamed;

public interface Callback3 {
    void invoke();
}
