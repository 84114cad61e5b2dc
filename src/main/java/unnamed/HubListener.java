package unnamed;

/** Listens on an EventHub and keeps the last code it was handed; -1 for none. */
public final class HubListener {
    public int last = -1;

    public void onEvent(int code) {
        last = code;
    }
}
