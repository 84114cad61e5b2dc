/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback2 {
    void onCallback();
}
