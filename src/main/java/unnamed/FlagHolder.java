/*
 * A boolean that is set through setFlag or written directly through the public field.
 */
package unnamed;

/** Holds one flag. */
public final class FlagHolder {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
