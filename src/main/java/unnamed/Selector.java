/*
 * Base type whose select and isEnabled both return false by default; subclasses may override
 * either.
 */
package unnamed;

public abstract class Selector {

    public boolean select(int[] positions) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
