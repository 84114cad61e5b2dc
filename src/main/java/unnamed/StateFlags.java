/*
 * Plain holder of three booleans and a mode, all starting false or 0.
 */
package unnamed;

public final class StateFlags {
    public boolean enabled;
    public boolean locked;
    public boolean visible;
    public int mode;
}
