package unnamed;

/**
 * Records that a status was checked.
 */
public final class StatusChecker {
    public boolean checked;

    public void check() {
        checked = true;
    }
}
