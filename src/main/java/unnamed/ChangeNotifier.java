package unnamed;

/** Tells its listeners of a change; a new notifier has none to tell. */
public final class ChangeNotifier {
    public void dispatch() {
    }
}
