package unnamed;

/** Counts the loads asked of it. */
public final class Preloader {
    public int loads;

    public void load() {
        loads++;
    }
}
