package unnamed;

/** An action put off until later; it has no work of its own. */
public class DeferredAction {
    public void perform() {
    }
}
