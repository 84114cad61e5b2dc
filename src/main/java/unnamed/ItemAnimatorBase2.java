package unnamed;

public abstract class ItemAnimatorBase2 {

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onFinished() {
        // Intentionally left blank.
    }

}
